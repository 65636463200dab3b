package selbetec.xvideo.downloader.act;

import android.widget.ImageView;

import cn.jzvd.JZVideoPlayer;

import app.ui.base.PortraitActivity;

/**
 * While paused, the player pauses; back leaves the screen only when the player's backPress()
 * returns false.
 */
public class VideoLocalPlayAct extends PortraitActivity {

    public ImageView thumbnailView;
    public ImageView playIconView;
    public ImageView shareButton;
    public ImageView backButton;
    public String videoUrl;

    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.goOnPlayOnPause();
    }

    @Override
    public void onBackPressed() {
        if(!JZVideoPlayer.backPress())
            super.onBackPressed();
    }
}
