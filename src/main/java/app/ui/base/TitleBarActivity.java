/*
 * Activity base that locks portrait orientation and exposes the title bar's back, title and action
 * views once bindTitleViews is called. While registered is true, it keeps each live instance in
 * ActivityStack.activities. Its bindHost override runs first from BaseActivity.onCreate, filling
 * the extra host fields and reading the screen width from the application object. finish and both
 * startActivity calls go through public helpers that call the inherited versions.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import selbetec.xvideo.downloader.MyApplication;
import selbetec.xvideo.downloader.R;

import app.video.core.common.stack.ActivityStack;

public abstract class TitleBarActivity extends BaseActivity {

  public Context activityContext;
  public Activity hostActivity;
  public int screenWidth;
  
  public ImageButton titleBack;
  public TextView titleText;
  public ImageView titleActionLeft;
  public TextView titleAction;

  public boolean registered = true;

  @Override
  public void bindHost() {
    context = this;
    activity = this;
    activityContext = this;
    hostActivity = this;
    int screenHeight = MyApplication.getInstance().screenHeight;
    screenWidth = MyApplication.getInstance().screenWidth;
  }

  public void finishActivity() {
    super.finish();
  }

  /**
   * Call only after the layout containing these ids has been set, because findViewById returns
   * null before then.
   */
  public void bindTitleViews() {
    titleBack = (ImageButton) findViewById(R.id.title_back);
    titleText = (TextView) findViewById(R.id.title_text);
    titleActionLeft = (ImageView) findViewById(R.id.title_action_left);
    titleAction = (TextView) findViewById(R.id.title_action);
  }

  public void launchActivity(Intent intent) {
    super.startActivity(intent);
  }

  public void launchActivityForResult(Intent intent, int requestCode) {
    super.startActivityForResult(intent, requestCode);
  }

  @Override
  public void finish() {
    finishActivity();
  }

  @Override
  public void startActivity(Intent intent) {
    launchActivity(intent);
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode) {
    launchActivityForResult(intent, requestCode);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    // This check runs after BaseActivity.onCreate has already called initData, initViews and
    // initListeners, so a subclass can clear registered in those hooks to stay out of the stack.
    // onDestroy reads the same flag to decide removal, so it should not change in between.
    if (registered) {
      ActivityStack.activities.add(this);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (registered) {
      ActivityStack.activities.remove(this);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }
}
