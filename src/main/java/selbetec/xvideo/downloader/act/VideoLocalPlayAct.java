package selbetec.xvideo.downloader.act;

import android.widget.ImageView;

import app.ui.base.PortraitActivity;

/**
 * While paused, g.a.d_2.u() is called; back only calls e.a() when g.a.d_2.b() returns false.
 */
public class VideoLocalPlayAct extends PortraitActivity {

    public ImageView thumbnailView;
    public ImageView playIconView;
    public String videoPath;

    @Override
    public void onPause() {
        super.onPause();
        g.a.d_2.u();
    }

    @Override
    public void onBackPressed() {
        if(!g.a.d_2.b())
            e.a();
    }
}
