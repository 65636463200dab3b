/*
 * Click handler that opens its stored url with ACTION_VIEW. On any exception it sends the same
 * intent a second time. Only ActivityNotFoundException from that second try is caught, so any
 * other failure on the retry propagates to the caller.
 */
package app.media.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import selbetec.xvideo.downloader.act.Mainact;

public class OpenUrlFallbackClickListener implements View.OnClickListener {
    public final Mainact activity;
    public final String url;

    public OpenUrlFallbackClickListener(Mainact activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        try {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.url)));
        } catch (Exception e) {
            try {
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.url)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
