/*
 * Lists the device's videos from the MediaStore in a vertical RecyclerView, with a native ad shown
 * in ads_nativ. onCreate sets up the toolbar and the list, then starts VideoScanTask. Its
 * background step fills videos from a MediaStore query. Its post-execute step runs on the main
 * thread and builds the VideoListAdapter over videos and the still-empty selectedVideos. The
 * toolbar's home button closes the screen.
 */
package selbetec.xvideo.downloader.act;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.model.VideoItem;
import app.videolist.VideoListAdapter;

import selbetec.xvideo.downloader.R;

import androidx.appcompat.app.AppCompatActivity;

import ads.mediation.loader.AdsLoader;

import java.util.ArrayList;

public class Video_storage_act extends AppCompatActivity {

    public VideoListAdapter videoAdapter;

    /**
     * Written by the scan's background thread, then handed to the adapter in onPostExecute;
     * entries are only ever appended.
     */
    public ArrayList<VideoItem> videos = new ArrayList<>();
    public ArrayList<VideoItem> selectedVideos = new ArrayList<>();

    public RecyclerView recyclerView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_storage_activity);

        Toolbar toolbarWA_Status = findViewById(R.id.toolbarWA_Status);
        setSupportActionBar(toolbarWA_Status);

        // getSupportActionBar is not null here because the toolbar was just set as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_navbar_back_n);

        recyclerView = findViewById(R.id.recycler_view1);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));


        VideoScanTask videoScanTask = new VideoScanTask(true, "/storage/emulated/0/");
        // execute runs doInBackground on a worker thread and onPostExecute back on the main
        // thread.
        videoScanTask.execute(new String[0]);

        AdsLoader.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.ads_nativ));

    }


    public class VideoScanTask extends AsyncTask {

        public VideoScanTask(boolean scanFlag, String rootPath) {
            new ArrayList<>();
        }

        @Override
        public Object doInBackground(Object[] params) {

            ContentResolver contentResolver = getContentResolver();
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            // Four columns are requested. Path, display name, size and duration are each read by
            // name with getColumnIndexOrThrow, which throws if a column is absent.
            String[] projection = new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.SIZE

            };

            // With no selection, arguments or sort order, every external video row comes back in
            // the provider's default order.
            String selection = null;
            String[] selectionArgs = null;
            String sortOrder = null;

            Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);

            while (cursor.moveToNext()) {
                String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                String size = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                String duration1 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));

                VideoItem videoItem = new VideoItem();
                videoItem.path = data;
                videoItem.name = title;
                // The file path is used as the thumbnail source as well as the path.
                videoItem.thumbnail = data;
                videoItem.duration = duration1;

                videos.add(videoItem);

            }
            // The cursor is closed after the last row. The task returns null because its results
            // go into the shared videos list.
            cursor.close();
            return null;

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Object result) {
            // The adapter is created only after the scan, so the list shows nothing until then.
            videoAdapter = new VideoListAdapter(Video_storage_act.this, videos, selectedVideos);
            recyclerView.setAdapter(videoAdapter);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home is the toolbar's back arrow. finish is called, and the item is still passed on to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
