// Stand-in for the permission helper library's request (minified name h.j.a.a, kept as the code
// calls it). a() checks each permission with ContextCompat: all granted -> listener b() at once;
// else the missing ones are asked for with ActivityCompat, and when the activity comes back from
// the system prompt (its next pause + resume) they are checked again: b() if now all granted,
// else a(list) with those still missing.
package h.j.a;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class a {
    public static final int REQUEST_CODE = 2;
    public final Activity activity;
    public final ArrayList<String> permissions;
    public final h.j.a.b listener;

    public a(b builder, Object unused) {
        this.activity = builder.c;
        this.permissions = builder.a;
        this.listener = builder.b;
    }

    public ArrayList<String> missing() {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    public void a() {
        ArrayList<String> missing = missing();
        if (missing.isEmpty()) {
            listener.b();
            return;
        }
        final Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            boolean paused;

            @Override
            public void onActivityPaused(Activity act) {
                paused |= act == activity;
            }

            @Override
            public void onActivityResumed(Activity act) {
                if (act == activity && paused) {
                    application.unregisterActivityLifecycleCallbacks(this);
                    ArrayList<String> denied = missing();
                    if (denied.isEmpty()) {
                        listener.b();
                    } else {
                        listener.a(denied);
                    }
                }
            }

            @Override
            public void onActivityDestroyed(Activity act) {
                if (act == activity) {
                    application.unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity act, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity act) {
            }

            @Override
            public void onActivityStopped(Activity act) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity act, Bundle state) {
            }
        });
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /** The request's builder: a = permissions, b = listener. */
    public static class b {
        public final Activity c;
        public ArrayList<String> a = new ArrayList<>();
        public h.j.a.b b;

        public b(Activity activity) {
            this.c = activity;
        }
    }
}
