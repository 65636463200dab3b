// Stand-in for the ad SDK's network check task (ads.mediation.loader.AdsLoaderTask): shows the
// retry view when there is no network.
package ads.mediation.loader;

import android.view.View;

import com.pesonal.adsdk.ADS_SplashActivity;

public class AdsLoaderTask implements Runnable {
    public final ADS_SplashActivity activity;
    public final View retryButton;
    public final View retryView;

    public AdsLoaderTask(ADS_SplashActivity activity, View retryButton, View retryView) {
        this.activity = activity;
        this.retryButton = retryButton;
        this.retryView = retryView;
    }

    /** Shows the retry view. */
    public void showRetry() {
        activity.connected = false;
        retryView.setVisibility(View.VISIBLE);
    }

    @Override
    public void run() {
        if (!activity.isNetworkAvailable()) {
            showRetry();
        }
    }
}
