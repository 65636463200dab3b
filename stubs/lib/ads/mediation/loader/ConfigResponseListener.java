// Stand-in for the ad SDK's config listener (ads.mediation.loader.ConfigResponseListener). The
// config server answers with one JSON object (see stubs/server/data.json): the ad keys
// app_howShowAd, app_adPlatformSequence and app_alernateAdShow are kept in AdsLoader.prefs, a
// non-empty app_updateLink / app_newAppLink is handed to the callback's a(url) / c(url), then the
// whole config goes to d(json) and b() ends the start-up.
package ads.mediation.loader;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;

import h.k.a.w;

import org.json.JSONObject;

public class ConfigResponseListener implements Response.Listener<JSONObject> {
    public final Context context;
    public final Activity activity;
    public final w callback;
    public final int mode;

    public ConfigResponseListener(Context context, Activity activity, w callback, int mode) {
        this.context = context;
        this.activity = activity;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void onResponse(JSONObject config) {
        AdsLoader.prefs.edit().putInt("app_howShowAd", config.optInt("app_howShowAd", 0))
                .putString("app_adPlatformSequence", config.optString("app_adPlatformSequence", ""))
                .putString("app_alernateAdShow", config.optString("app_alernateAdShow", "")).apply();
        String updateLink = config.optString("app_updateLink", "");
        String newAppLink = config.optString("app_newAppLink", "");
        if (!updateLink.isEmpty()) {
            callback.a(updateLink);
        }
        if (!newAppLink.isEmpty()) {
            callback.c(newAppLink);
        }
        callback.d(config);
        callback.b();
    }
}
