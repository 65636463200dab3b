// Stand-in for the ad SDK's config error listener (ads.mediation.loader.ConfigErrorListener): a
// failed config request shows the activity's retry view.
package ads.mediation.loader;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pesonal.adsdk.ADS_SplashActivity;

public class ConfigErrorListener implements Response.ErrorListener {
    public final ADS_SplashActivity activity;

    public ConfigErrorListener(ADS_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (activity.retryTask != null) {
            activity.retryTask.showRetry();
        }
    }
}
