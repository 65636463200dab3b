/*
 * Sets up a full-screen local video player when the activity is created. It fills
 * PortraitActivity's host fields, inflates the player layout, wires the share and back buttons,
 * and starts playing the URL taken from the launching intent. onCreate casts the instance to both
 * PortraitActivity and VideoLocalPlayAct, so it works only for an activity that is both.
 */
package app.ui.base;

import android.os.Bundle;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import selbetec.xvideo.downloader.MyApplication;
import selbetec.xvideo.downloader.R;
import selbetec.xvideo.downloader.act.VideoLocalPlayAct;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import androidx.appcompat.app.AppCompatActivity;

import app.media.ui.ClosePlayerListener;
import app.media.ui.ShareVideoListener;

import java.util.LinkedHashMap;

public abstract class VideoPlayBaseActivity extends AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    PortraitActivity portraitActivity = (PortraitActivity) this;
    portraitActivity.hostContext = portraitActivity;
    portraitActivity.hostActivity = portraitActivity;
    int screenHeight = MyApplication.getInstance().screenHeight;
    int screenWidth = MyApplication.getInstance().screenWidth;
    super.onCreate(savedInstanceState);
    // Sets up the local player screen for the video passed in the "URL" extra
    VideoLocalPlayAct playAct = (VideoLocalPlayAct) this;
    // Window flags are set before setContentView, so the content is inflated into a full-screen
    // window.
    playAct.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    playAct.setContentView(R.layout.act_video_local_play);
    playAct.shareButton = (ImageView) playAct.findViewById(R.id.share);
    playAct.backButton = (ImageView) playAct.findViewById(R.id.back);
    // getStringExtra returns null when the intent has no "URL" extra, and that null is what the
    // player receives.
    playAct.videoUrl = playAct.getIntent().getStringExtra("URL");
    playAct.shareButton.setOnClickListener(new ShareVideoListener(playAct));
    playAct.backButton.setOnClickListener(new ClosePlayerListener(playAct));
    JZVideoPlayerStandard player = (JZVideoPlayerStandard) playAct.findViewById(R.id.videoplayer);
    String videoUrl = playAct.videoUrl;
    Object[] extras = {""};
    // The player takes its sources as maps, so the single URL is stored under "URL_KEY_DEFAULT"
    // in the first (and only) map.
    LinkedHashMap map = new LinkedHashMap<>();
    map.put("URL_KEY_DEFAULT", videoUrl);
    player.setUp(new Object[]{map}, 0, 0, extras);
    player.startVideo();
    // The player's own back button is hidden; the activity's back view, wired to
    // ClosePlayerListener, takes its place.
    player.backButton.setVisibility(View.GONE);
    // These are static fields of JZVideoPlayer, so the landscape-on-full-screen and
    // portrait-on-exit settings apply to every player in the process, not just this one.
    JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    return super.onKeyDown(keyCode, event);
  }
}
