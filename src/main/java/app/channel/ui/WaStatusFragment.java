/*
 * Lists status media files found directly in a folder passed in the fragment arguments. It shows
 * images when mediaType is 0 and .mp4 videos for any other value, in a vertical RecyclerView.
 * onCreateView reads the arguments, shows a native ad and fades a top view after one second.
 * onViewCreated builds the save directory path and starts a background scan task. On the main
 * thread the task's result replaces mediaItems, and updateMediaList toggles the empty view and
 * installs a new MediaAdapter.
 */
package app.channel.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.mediation.loader.AdsLoader;
import app.media.model.MediaItem;
import app.media.util.FileUtils;
import app.videolist.MediaAdapter;
import selbetec.xvideo.downloader.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class WaStatusFragment extends Fragment {
    private static final String ARG_PARAM1 = "args_arg1";

    private static final String ARG_PARAM2 = "args_arg2";

    /**
     * External storage root plus "/", the app_name string and "wp". It is set in onViewCreated
     * before either task starts, and each item's savePath is built from it.
     */
    public String mediaDir;
    public RecyclerView recyclerView;
    public ArrayList<MediaItem> mediaItems;
    public Context context;

    public TextView emptyView;
    /**
     * 0 selects the image scan; any other value selects the video scan.
     */
    public int mediaType;
    public String currentFileName;
    /**
     * Uses 1024-based units, and the MB and GB values come from the truncated KB count. 1536 bytes
     * gives kb 1 and so "1 KB". 5242880 bytes gives kb 5120 and mb 5.0, which is whole, so "5 MB".
     * 1572864 bytes gives mb 1.5, so "1.50 MB".
     */
    public static String formatFileSize(long size) {
        try {
            long kb = size / 1024;
            double mb = kb / (double) 1024;
            double gb = mb / (double) 1024;
            DecimalFormat dec = new DecimalFormat("#.00");
            DecimalFormat decm = new DecimalFormat("#");

            // Sizes under 1024 bytes, and also negative sizes, are shown in bytes.
            if (kb < 1)
                return size + " B";
            else if (kb >= 1 && kb < 1024)
                return kb + " KB";
            else if (kb >= 1024 && mb < 1024) {
                if (mb % 1 == 0) {
                    return decm.format(mb) + " MB";
                }
                return dec.format(mb) + " MB";
            } else if (mb >= 1024) {
                if (gb % 1 == 0) {
                    return decm.format(gb) + " GB";
                }
                return dec.format(gb) + " GB";
            }
        } catch (Exception e) {
        }
        // The branches above cover every size, so this fallback is reached only when a step
        // throws.
        return "1 MB";
    }

    /**
     * Stays empty when ARG_PARAM1 is absent, and the scan then runs on File.separator alone.
     */
    public String folderPath = "";

    /**
     * param1 is the folder to scan; param2 is the media type (0 for images).
     */
    public static Fragment newInstance(String param1, int param2) {
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        Fragment fragment = new WaStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context1) {
        super.onAttach(context1);
        context = context1;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_wastatus, container, false);
        LinearLayout ads_nfb = rootView.findViewById(R.id.ads_nfb);
        AdsLoader.getInstance(getActivity()).showNativeAd(ads_nfb);
        recyclerView = rootView.findViewById(R.id.recyclerWAStatusFragment);
        emptyView = rootView.findViewById(R.id.tvNothingFoundWA_Status);

        // The arguments are read here, before onViewCreated starts the task that reads folderPath
        // and mediaType.
        if (getArguments() != null) {
            if (getArguments().containsKey(ARG_PARAM1)) {
                folderPath = getArguments().getString(ARG_PARAM1);
            }
            if (getArguments().containsKey(ARG_PARAM2)) {
                mediaType = getArguments().getInt(ARG_PARAM2);
            }
        }

       // The Handler is bound to the thread running onCreateView. After one second it fades top_bg
       // to fully transparent, using the captured rootView.
       new Handler().postDelayed(new Runnable() {
           @Override
           public void run() {
               View top_bg = (View) rootView.findViewById(R.id.top_bg);
               top_bg.animate().alpha(0.0f);
           }
       },1000);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // mediaDir must be set before a task starts, because each item's savePath reads it.
        String path = Environment.getExternalStorageDirectory().toString();
        String appName = "/" + this.getResources().getString(R.string.app_name) + "wp";
        mediaDir = path + appName;

        if (mediaType == 0) {
            new ImageLoadTask().execute();
        } else {
            new VideoLoadTask().execute();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // detach and re-attach so the view is rebuilt when the page becomes visible
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.detach(this);
            fragmentTransaction.attach(this);
            fragmentTransaction.commit();
        }

    }

    /**
     * Scans folderPath without recursing. It skips subdirectories and keeps files whose name ends
     * with ".mp4"; the check is case-sensitive.
     */
    public class VideoLoadTask extends AsyncTask<Void, Void, ArrayList<MediaItem>> {
        @Override
        public ArrayList<MediaItem> doInBackground(Void... voids) {
            File directory = new File(folderPath + File.separator);
            // The result is built in a list of this task's own and handed to the shared mediaItems
            // field on the main thread, which updateMediaList reads after this task finishes.
            ArrayList<MediaItem> mediaItems = new ArrayList<>();
            // listFiles returns null when the path is not a readable directory, and the task then
            // returns an empty list.
            File[] files = directory.listFiles();
            Log.e("oooooo", directory.toString());
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        continue;
                    }

                    currentFileName = file.getName();
                    Log.e("oooooooooo", "fileNames..." + currentFileName);
                    if (currentFileName.endsWith(".mp4")) {
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.fileName = file.getName();
                        String date = DateUtils.getRelativeTimeSpanString(file.lastModified(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
                        mediaItem.fileDetails = FileUtils.getFileDetails(file);
                        mediaItem.filePath = file.getAbsolutePath();
                        long size = file.length();
                        mediaItem.fileSize = formatFileSize(size);
                        // The target path keeps the source file name but sits under mediaDir.
                        mediaItem.savePath = mediaDir + File.separator + file.getName();
                        mediaItems.add(mediaItem);
                    }
                }
            }
            return mediaItems;
        }

        @Override
        public void onPostExecute(ArrayList<MediaItem> mediaItems) {
            super.onPostExecute(mediaItems);
            // onPostExecute runs on the main thread, so the field is replaced before
            // updateMediaList reads it.
            WaStatusFragment.this.mediaItems = mediaItems;
            updateMediaList();
        }
    }

    /**
     * Works like VideoLoadTask but keeps .jpg, .jpeg, .png and .gif names, matched
     * case-sensitively.
     */
    public class ImageLoadTask extends AsyncTask<Void, Void, ArrayList<MediaItem>> {
        @Override
        public ArrayList<MediaItem> doInBackground(Void... voids) {
            File directory = new File(folderPath + File.separator);
            ArrayList<MediaItem> mediaItems = new ArrayList<>();
            File[] files = directory.listFiles();
            Log.e("oooooo", directory.toString());
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        continue;
                    }

                    // This shared field is written from the background thread for each file
                    // scanned.
                    currentFileName = file.getName();
                    Log.e("oooooooooo", "fileNames..." + currentFileName);
                    if (currentFileName.endsWith(".jpg") || currentFileName.endsWith(".jpeg") || currentFileName.endsWith(".png") || currentFileName.endsWith(".gif")) {
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.fileName = file.getName();
                        String date = DateUtils.getRelativeTimeSpanString(file.lastModified(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
                        mediaItem.fileDetails = FileUtils.getFileDetails(file);
                        mediaItem.filePath = file.getAbsolutePath();
                        long size = file.length();
                        mediaItem.fileSize = formatFileSize(size);
                        mediaItem.savePath = mediaDir + File.separator + file.getName();
                        mediaItems.add(mediaItem);
                    }
                }
            }
            return mediaItems;
        }

        @Override
        public void onPostExecute(ArrayList<MediaItem> mediaItems) {
            super.onPostExecute(mediaItems);
            // The task always returns a non-null list, so updateMediaList can call size() on it.
            WaStatusFragment.this.mediaItems = mediaItems;
            updateMediaList();
        }
    }


    /**
     * Each call makes a new layout manager and a new adapter over the current mediaItems. An empty
     * list shows the "No media found" text, and a non-empty list hides it.
     */
    public void updateMediaList() {
        if (mediaItems.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("No media found");
        } else {
            emptyView.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        MediaAdapter mediaAdapter = new MediaAdapter(context, mediaItems, folderPath, mediaType);
        recyclerView.setAdapter(mediaAdapter);

    }

    /**
     * Returns the context saved in onAttach instead of asking the host.
     */
    @Override
    public Context getContext() {
        return context;
    }

}
