/*
 * Fetches a JSON description of a video page on a background thread and turns its stream fields
 * into a map from quality label to stream URL, along with a title. onPreExecute cancels the task
 * unless the URL contains "video", and a task cancelled this way never reaches onPostExecute or
 * the listener. doInBackground rewrites the URL, reads the response and fills urlsByQuality and
 * title. onPostExecute dismisses the progress dialog and reports the result to the listener.
 */
package app.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONObject;

public class VideoUrlFetcher extends AsyncTask<Void, Void, Void> {
    public Context context;
    /**
     * Maps a quality label to a stream URL; it is cleared in onPreExecute and filled in
     * doInBackground.
     */
    public HashMap<String, String> urlsByQuality = new HashMap<>();
    public String url = "";
    public String title = "";
    /**
     * Passed unchanged to the listener; nothing in this class assigns it after initialization.
     */
    public String tag = "";
    public ProgressDialog progressDialog;
    /**
     * When true, no progress dialog is shown and an empty result is reported as a failure.
     */
    public boolean silent;
    public VideoUrlFetcher.UrlListener callback;

    public VideoUrlFetcher(Context context, String url, boolean silent, VideoUrlFetcher.UrlListener callback) {
        this.context = context;
        this.url = url;
        this.silent = silent;
        this.callback = callback;
        // The dialog is created on the caller's thread and only shown in onPreExecute;
        // setCancelable(false) stops the user from dismissing it.
        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setMessage("Fetching video...");
        this.progressDialog.setCancelable(false);
    }

    @Override
    public Void doInBackground(Void... voids) {
        if (this.url.contains("playlist") && this.url.contains("?")) {
            // Keeps everything before the first "?". A playlist URL without one is kept whole.
            this.url = this.url.substring(0, this.url.indexOf("?"));
        }

        // Builds the request URL by inserting "/json/" at character offset 27 of the page URL and
        // appending a field list. That list does not name stream_h264_ld_url or
        // stream_h264_hd1080_url, although both are still checked below.
        StringBuilder sb = new StringBuilder(this.url);
        sb.insert(27, "/json/");
        sb.append("?fields=title,stream_h264_sd_url,stream_h264_hq_url,stream_h264_url,stream_h264_hd_url");
        String Url = new String(sb);

        StringBuilder response = new StringBuilder();
        URL url1 = null;

        try {
            url1 = new URL(Url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url1.openConnection();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // Any status other than HTTP_OK leaves the response empty, which leads to the else branch
            // below.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // Lines are appended without separators, which leaves the JSON text parseable.
                BufferedReader input = new BufferedReader(new InputStreamReader(connection.getInputStream()), 8192);
                String strLine = null;
                while ((strLine = input.readLine()) != null) {
                    response.append(strLine);
                }
                input.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        String jsonOutput = response.toString();
        // toString never returns null, so in practice this tests for an empty body, a non-OK
        // status or a read error.
        if (jsonOutput != null && !jsonOutput.isEmpty()) {
            Log.e("hhhhhhhhhh","sb:::;"+sb.toString());
            try {
                JSONObject json = new JSONObject(jsonOutput);

                // Each stream field is mapped only when present and not the literal text "null",
                // which is what getString returns for a JSON null. The SD stream goes under the
                // label "Download". Example:
                // {"title":"T","stream_h264_url":"u1","stream_h264_hd_url":null} yields
                // {"380p"="u1"} with title "T".
                if (json.has("stream_h264_sd_url")) {
                    if (!json.getString("stream_h264_sd_url").equalsIgnoreCase("null")) {
                        VideoUrlFetcher.this.urlsByQuality.put("Download", json.getString("stream_h264_sd_url"));
                    }
                }

                if (json.has("stream_h264_ld_url")) {
                    if (!json.getString("stream_h264_ld_url").equalsIgnoreCase("null")) {
                        VideoUrlFetcher.this.urlsByQuality.put("240p", json.getString("stream_h264_ld_url"));
                    }
                }

                if (json.has("stream_h264_url")) {
                    if (!json.getString("stream_h264_url").equalsIgnoreCase("null")) {
                        VideoUrlFetcher.this.urlsByQuality.put("380p", json.getString("stream_h264_url"));
                    }
                }

                if (json.has("stream_h264_hq_url")) {
                    if (!json.getString("stream_h264_hq_url").equalsIgnoreCase("null")) {
                        VideoUrlFetcher.this.urlsByQuality.put("480p", json.getString("stream_h264_hq_url"));
                    }
                }

                if (json.has("stream_h264_hd_url")) {
                    if (!json.getString("stream_h264_hd_url").equalsIgnoreCase("null")) {
                        VideoUrlFetcher.this.urlsByQuality.put("720p", json.getString("stream_h264_hd_url"));
                    }
                }

                if (json.has("stream_h264_hd1080_url")) {
                    if (!json.getString("stream_h264_hd1080_url").equalsIgnoreCase("null")) {
                        VideoUrlFetcher.this.urlsByQuality.put("1080p", json.getString("stream_h264_hd1080_url"));
                    }
                }

                // If title is missing, getString throws. The catch below keeps any URLs already
                // added and leaves title as it was.
                VideoUrlFetcher.this.title = json.getString("title");
            } catch (Exception e) {
                Log.e("hhhhhhhhhh", "sb:eeeee::;" + e);
                e.printStackTrace();
            }
        } else {
            Log.d("videourl", "null");
        }

        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }

        // When not silent, the listener always gets onUrlsFetched, even with an empty map. When
        // silent, an empty map becomes onFetchFailed instead.
        if (!this.silent) {
            this.callback.onUrlsFetched(this.urlsByQuality, this.title, this.tag);
        } else if (this.urlsByQuality != null && this.urlsByQuality.size() > 0) {
            this.callback.onUrlsFetched(this.urlsByQuality, this.title, this.tag);
        } else {
            this.callback.onFetchFailed();
        }

    }

    @Override
    public void onPreExecute() {
        if (!this.url.contains("video")) {
            this.cancel(true);
        } else {
            if (!this.silent) {
                this.progressDialog.show();
            }

            this.urlsByQuality.clear();
            super.onPreExecute();
        }
    }

    /**
     * Both callbacks run on the UI thread, from onPostExecute.
     */
    public interface UrlListener {
        void onUrlsFetched(HashMap<String, String> urls, String title, String tag);

        void onFetchFailed();
    }
}
