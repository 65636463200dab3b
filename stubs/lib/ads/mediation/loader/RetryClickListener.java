// Stand-in for the ad SDK's retry button listener (ads.mediation.loader.RetryClickListener): with
// network the callback's e() runs (the app restarts its screen), without it a toast says so.
package ads.mediation.loader;

import android.view.View;
import android.widget.Toast;

import com.pesonal.adsdk.ADS_SplashActivity;

import h.k.a.w;

public class RetryClickListener implements View.OnClickListener {
    public final ADS_SplashActivity activity;
    public final w callback;

    public RetryClickListener(ADS_SplashActivity activity, w callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (activity.isNetworkAvailable()) {
            callback.e();
        } else {
            Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}
