/*
 * Shares the video the player shows: the click treats activity.videoUrl as a file path, wraps it
 * in a FileProvider content URI and opens a chooser for a video/mp4 send intent.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import selbetec.xvideo.downloader.act.VideoLocalPlayAct;

import java.io.File;

public class ShareVideoListener implements View.OnClickListener {
    public final VideoLocalPlayAct activity;

    public ShareVideoListener(VideoLocalPlayAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String path = activity.videoUrl;
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("video/mp4");
            // If the path lies outside the roots of the provider for this authority, getUriForFile
            // throws, the catch prints the trace and no chooser appears.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", new File(path)));
            activity.startActivity(Intent.createChooser(intent, "Share Using"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
