// Stand-in for the push SDK's entry class (minified name h.i.v1, kept as MyApplication calls it).
// No push service runs here: v(...) keeps what it is given, so the app's set-up can be checked.
package h.i;

import android.content.Context;

public class v1 {
    /** Log levels. */
    public enum o_2 { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    /** How a push received while the app is open is shown. */
    public enum r { None, InAppAlert, Notification }

    /** Log level and visual log level. */
    public static o_2 g = o_2.WARN;
    public static o_2 f = o_2.NONE;

    /** The current init builder. */
    public static f_2 F = new f_2(null, null);

    /** What the last v(...) was given. */
    public static Context context;
    public static String projectNumber;
    public static String appId;
    public static Object openedHandler;
    public static Object receivedHandler;

    public static void v(Context ctx, String googleProjectNumber, String appIdentifier, Object opened, Object received) {
        context = ctx;
        projectNumber = googleProjectNumber;
        appId = appIdentifier;
        openedHandler = opened;
        receivedHandler = received;
    }

    /** Init builder: a = context, b / c = opened / received handlers, g, i = flags, j = display. */
    public static class f_2 {
        public Context a;
        public Object b;
        public Object c;
        public boolean g;
        public boolean i;
        public r j = r.InAppAlert;

        public f_2(Context context, Object unused) {
            this.a = context;
        }
    }
}
