// Stand-in for the ad SDK's base activity (com.pesonal.adsdk.ADS_SplashActivity), a plain
// AppCompatActivity that shows no ads: it holds the config URL and the retry state.
package com.pesonal.adsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import ads.mediation.loader.AdsLoaderTask;
import app.media.AppConstants;

public class ADS_SplashActivity extends AppCompatActivity {
    /** The config server's URL (setting AppConstants.configUrl). */
    public String baseUrl = AppConstants.configUrl;
    public boolean connected = true;
    public Handler handler;
    public AdsLoaderTask retryTask;

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
