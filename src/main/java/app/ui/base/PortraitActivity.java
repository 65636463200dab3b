/*
 * Activity base that locks the screen to portrait after the superclass has built the player
 * screen. finish, startActivity and startActivityForResult are routed through public Direct
 * methods that call the inherited versions. The hostContext and hostActivity fields are filled in
 * by VideoPlayBaseActivity.onCreate.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

public abstract class PortraitActivity extends VideoPlayBaseActivity {

  public Context hostContext;
  public Activity hostActivity;

  @Override
  public void finish() {
    // finishDirect calls super.finish, so a subclass that overrides finish can still reach the
    // inherited behavior through it.
    finishDirect();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void startActivity(Intent intent) {
    startActivityDirect(intent);
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode) {
    startActivityForResultDirect(intent, requestCode);
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  public void finishDirect() {
    super.finish();
  }

  public void startActivityDirect(Intent intent) {
    super.startActivity(intent);
  }

  public void startActivityForResultDirect(Intent intent, int requestCode) {
    super.startActivityForResult(intent,requestCode);
  }
}
