/*
 * Lazily creates a single holder of the private app_prefs file; the application context is used,
 * so the first caller's Activity is not retained, and later contexts are ignored.
 */
package app.media.main.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's shared preferences, one instance per process. */
public class AppPreferences {
    public static AppPreferences instance;
    public SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized AppPreferences get(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context.getApplicationContext());
        }
        return instance;
    }
}
