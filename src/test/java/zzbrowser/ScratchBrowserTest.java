package zzbrowser;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import app.media.AppConstants;
import selbetec.xvideo.downloader.act.*;
@RunWith(RobolectricTestRunner.class)
public class ScratchBrowserTest {
  @Test public void tab() {
    AppConstants.configUrl = "http://127.0.0.1:1/config";
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE");
    ActivityController<Mainact> mc = Robolectric.buildActivity(Mainact.class).setup();
    mc.pause().saveInstanceState(new android.os.Bundle()).stop();
    SearchAct act = Robolectric.buildActivity(SearchAct.class, new Intent().putExtra("URL","http://x.example/")).setup().get();
    act.targetView.performClick();
    Intent i = shadowOf(act).getNextStartedActivity();
    assertEquals(Mainact.class.getName(), i.getComponent().getClassName());
    assertTrue(act.isFinishing());
    mc.restart().start().resume();
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    assertEquals(View.VISIBLE, mc.get().frameLayout.getVisibility());
    System.out.println("DBG frag=" + mc.get().getSupportFragmentManager().findFragmentById(selbetec.xvideo.downloader.R.id.frame_layout));
    // back navigates the page first
    SearchAct b = Robolectric.buildActivity(SearchAct.class, new Intent().putExtra("URL","http://x.example/")).setup().get();
    b.webView.loadUrl("http://x.example/2");
    shadowOf(b.webView).setCanGoBack(true);
    b.onBackPressed();
    assertFalse(b.isFinishing());
  }
}
