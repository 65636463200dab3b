// Stand-in for the web video player view (com.dailymotion.android.player.sdk.PlayerWebView): a
// WebView that loads a video's player page from the site base (AppConstants.dailymotionSiteBase,
// path /embed/video/ID), runs commands on the page's <video> element, and hands the events the
// page sends through its "player" bridge (player.event(name)) to the listener.
package com.dailymotion.android.player.sdk;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.media.AppConstants;

import h.e.a.a.a.e.l_2;
import h.e.a.a.a.e.w;

import java.util.ArrayList;
import java.util.Map;

public class PlayerWebView extends WebView {
    public boolean fullscreenButton;
    public d_2 eventListener;
    public boolean pageLoaded;
    public final ArrayList<String> pendingCommands = new ArrayList<>();

    /** Receives the player's events. */
    public interface d_2 {
        void a(w event);
    }

    public PlayerWebView(Context context) {
        this(context, null);
    }

    public PlayerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        addJavascriptInterface(this, "player");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                pageLoaded = true;
                for (String command : pendingCommands) {
                    e(command);
                }
                pendingCommands.clear();
            }
        });
    }

    /** Loads the player page of this video, with the given parameters as its query. */
    public void c(String videoId, Map<String, ?> params) {
        Uri.Builder uri = Uri.parse(AppConstants.dailymotionSiteBase + "/embed/video/" + videoId).buildUpon();
        for (Map.Entry<String, ?> param : params.entrySet()) {
            uri.appendQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        uri.appendQueryParameter("fullscreen-button", String.valueOf(fullscreenButton));
        pageLoaded = false;
        loadUrl(uri.build().toString());
    }

    /** Runs a player command ("play", "pause") on the page's video, once the page is loaded. */
    public void e(String command) {
        if (!pageLoaded) {
            pendingCommands.add(command);
            return;
        }
        evaluateJavascript("var v = document.querySelector('video'); if (v) v." + command + "();", null);
    }

    /** Pauses the video. */
    public void d() {
        e("pause");
    }

    public void setFullscreenButton(boolean show) {
        this.fullscreenButton = show;
    }

    public void setPlayerEventListener(d_2 listener) {
        this.eventListener = listener;
    }

    /** Called by the page (on the bridge thread): the event reaches the listener on the UI thread. */
    @JavascriptInterface
    public void event(final String name) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) {
                    eventListener.a(l_2.NAME.equals(name) ? new l_2() : new w(name));
                }
            }
        });
    }
}
