/*
 * Application subclass whose onCreate sets the log tag and turns debug logging off, records the
 * screen size and heap limit, builds AppComponent around an AppModule for this application, and
 * publishes itself as the static instance. It then assigns fields on v1 and a new builder. When
 * the builder already stored in v1.F has its flag i set, its display option is carried over.
 * Values read from the manifest meta-data are passed to v1.v, and any failure there is printed and
 * ignored.
 */
package selbetec.xvideo.downloader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.di.component.AppComponent;
import app.di.component.AppGraph;
import app.di.module.AppModule;
import app.log.AppLog;

import androidx.multidex.MultiDexApplication;

import h.i.v1;

public class MyApplication extends MultiDexApplication {

    /**
     * Set near the end of onCreate, after the component is built, so getInstance returns null
     * before that point.
     */
    public static MyApplication instance;

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public int screenWidth;
    public int screenHeight;
    public long maxMemory;

    public AppGraph appComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        AppLog.tag = "VideoDownloader";
        AppLog.debugEnabled = false;

        screenWidth  = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        maxMemory = Runtime.getRuntime().maxMemory();
        // Heap limit in mebibytes: 1 shifted left by 20 is 1048576, so 268435456 bytes logs as
        // 256, and integer division drops any remainder.
        AppLog.debug("最大申请内存:" + Long.toString(maxMemory / (1L << 20)) + "MB");

        AppComponent.Builder componentBuilder = new AppComponent.Builder(null);
        componentBuilder.appModule = new AppModule(this);
        appComponent = new AppComponent(componentBuilder, null);

        MyApplication.instance = this;

        v1.o_2 logLevel = v1.o_2.VERBOSE;
        v1.o_2 visualLevel = v1.o_2.NONE;
        v1.g = logLevel;
        v1.f = visualLevel;

        v1.f_2 oneSignalBuilder = new v1.f_2(this, null);
        v1.r displayOption = v1.r.Notification;
        oneSignalBuilder.i = false;
        oneSignalBuilder.j = displayOption;
        oneSignalBuilder.g = false;

        // Take over the display option of the previous builder when its flag is set
        v1.f_2 previousBuilder = v1.F;
        if (previousBuilder.i) {
            oneSignalBuilder.j = previousBuilder.j;
        }
        v1.F = oneSignalBuilder;

        Context builderContext = oneSignalBuilder.a;
        oneSignalBuilder.a = null;
        try {
            // Without GET_META_DATA, metaData is null.
            Bundle metaData = builderContext.getPackageManager().getApplicationInfo(builderContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A null project number, or one of four characters or fewer, is passed on unchanged. A
            // missing meta-data bundle throws, and the catch below prints it so start-up goes on.
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // The first four characters of the stored project number are dropped
            v1.v(builderContext, projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber,
                    metaData.getString("onesignal_app_id"), v1.F.b, v1.F.c);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
