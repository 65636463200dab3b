// Stand-in for the ad SDK's ad helper (ads.mediation.loader.AdsLoader): a plain stand-in that
// shows no ads. Ads are off (adEnabled 0); an ad shown before an action is none, so the action
// runs at once; native ad containers stay as they are.
package ads.mediation.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import java.util.ArrayList;

public class AdsLoader {
    public static AdsLoader instance;
    /** The config file the app and this helper share (set by the app). */
    public static SharedPreferences prefs;
    /** 0 = ads off. */
    public static int adEnabled = 0;
    public static int adCounter = 0;
    public ArrayList<String> platforms = new ArrayList<>();
    public final Context context;

    public interface Callback {
        void onReady();
    }

    public AdsLoader(Context context) {
        this.context = context;
    }

    public static AdsLoader getInstance(Context context) {
        if (instance == null) {
            instance = new AdsLoader(context.getApplicationContext());
        }
        return instance;
    }

    /** Shows the ad before an action (none here), then runs the action. */
    public void showAdThen(Context activity, Callback callback) {
        callback.onReady();
    }

    /** Loads a native ad of this platform into the container: no ads here, it stays empty. */
    public void loadAd(String platform, ViewGroup container) {
    }

    /** Shows a native ad in the container: no ads here, it stays empty. */
    public void showNativeAd(ViewGroup container) {
    }
}
