/*
 * Static log helpers: log writes at error level always, while debug writes at debug level only
 * after debugEnabled is set true, as it starts false.
 */
package app.log;

import android.util.Log;

/**
 * The app's log: every message goes out under tag; debug messages only while debugEnabled.
 */
public class AppLog {
    public static String tag = "AppLog";
    public static boolean debugEnabled;

    public static void debug(String msg) {
        if (debugEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void log(String msg) {
        Log.e(tag, msg);
    }
}
