/*
 * Closes the local player screen: a click on the attached view finishes the given
 * VideoLocalPlayAct.
 */
package app.media.ui;

import android.view.View;

import selbetec.xvideo.downloader.act.VideoLocalPlayAct;

public class ClosePlayerListener implements View.OnClickListener {
    public final VideoLocalPlayAct activity;

    public ClosePlayerListener(VideoLocalPlayAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
