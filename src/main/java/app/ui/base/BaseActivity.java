/*
 * Base activity that fixes the startup order for subclasses. Host fields are bound before the
 * superclass startup runs, the title bar is then dropped, and the data, view and listener hooks
 * that subclasses fill in run last.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.pesonal.adsdk.ADS_SplashActivity;

public abstract class BaseActivity extends ADS_SplashActivity {

    public Context context;
    public Activity activity;

    public void bindHost() {
        context = this;
        activity = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        bindHost();
        super.onCreate(savedInstanceState);
        // Runs before initViews, where subclasses can set their content, because window features
        // must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // initData runs before initViews, so views can be filled from data the subclass has
        // already loaded.
        initData();
        initViews();
        initListeners();
    }

    public abstract void initViews();

    public void initListeners() {
    }

    public abstract void initData();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
