/*
 * Click handler that opens its stored url with an ACTION_VIEW intent. If no app can handle the
 * url, the ActivityNotFoundException is swallowed and the click has no effect.
 */
package app.media.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import selbetec.xvideo.downloader.act.Mainact;

public class OpenUrlClickListener implements View.OnClickListener {
    public final Mainact activity;
    public final String url;

    public OpenUrlClickListener(Mainact activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        try {
            // Uri.parse does not check the url, so a malformed link only fails when the intent is
            // resolved.
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.url)));
        } catch (ActivityNotFoundException e) {
        }
    }
}
