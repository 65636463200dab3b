package selbetec.xvideo.downloader;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import com.sun.net.httpserver.HttpServer;

import selbetec.xvideo.downloader.act.SplashAct;
import stubserver.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (host's part, not a test): starts the stand-in server with its sample data, launches
 * SplashAct as Android would, follows its start of Mainact, then prints the texts on screen and
 * writes target/main-screen.png. Run: mvn -B test -Dtest=AppStart (excluded from the test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        HttpServer server = StandInServer.start(new File("stubs/server/data.json"), new File("stubs/server/media"), 8080);
        // These properties are set before any activity is built, so code that reads them at
        // start-up already sees the local addresses.
        System.setProperty("app.configUrl", "http://127.0.0.1:8080/config");
        System.setProperty("app.dailymotionApiBase", "http://127.0.0.1:8080/api/");
        System.setProperty("app.dailymotionSiteBase", "http://127.0.0.1:8080/dmvid");
        // Both storage permissions are granted up front so no permission request holds the main
        // screen back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            Activity splash = Robolectric.buildActivity(SplashAct.class).setup().get();
            // Robolectric records the started Intent but does not open the activity itself, so the
            // next lines build it by hand with that same Intent and its extras.
            Intent next = shadowOf(splash).getNextStartedActivity();
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity main = Robolectric.buildActivity(type, next).setup().visible().get();
            // Forty rounds of 250 ms looper time plus 100 ms real sleep give 10 s of simulated
            // time and about 4 s of wall time. That lets background threads post their results
            // before the screen is captured.
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
                Thread.sleep(100);
            }
            View root = main.getWindow().getDecorView();
            System.out.println("== " + type.getSimpleName() + " ==");
            printTexts(root);
            // This relies on visible() above having attached and laid out the window, so the decor
            // view has a real width and height.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/main-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop(0);
        }
    }

    static void printTexts(View view) {
        // Depth-first walk. A hidden or fully transparent view ends the walk for its whole
        // subtree, so only text a user could see is printed.
        if (!view.isShown() || view.getAlpha() == 0) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
