/*
 * Handles the main activity's popup menu. Bookmarks and settings start their screens only after
 * AdsLoader calls onReady(). Rate-us opens the store listing, and share-app saves the banner image
 * and shares it once the permission step calls back. Each id is tested by its own if, and the
 * method always returns false.
 */
package app.media.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;

import ads.mediation.loader.AdsLoader;

import selbetec.xvideo.downloader.R;
import selbetec.xvideo.downloader.act.BookmarkAndHistoryAct;
import selbetec.xvideo.downloader.act.Mainact;
import selbetec.xvideo.downloader.act.SettingAct;

import app.util.AppUtils;
import androidx.appcompat.widget.PopupMenu;

import java.util.ArrayList;

public class MainMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final Mainact activity;

    public MainMenuClickListener(Mainact activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int i = item.getItemId();
        // The ids are tested one after another rather than with else-if; each menu item has a
        // single id, so only one branch acts per click.
        if (i == R.id.btn_bookmarks) {
            // The activity starts only if the callback's onReady() is invoked.
            AdsLoader.getInstance(this.activity).showAdThen(this.activity, new AdsLoader.Callback() {
                @Override
                public void onReady() {
                    MainMenuClickListener.this.activity.startActivity(new Intent(MainMenuClickListener.this.activity.context, BookmarkAndHistoryAct.class));
                }
            });
        }
        if (i == R.id.setting) {
            AdsLoader.getInstance(this.activity).showAdThen(this.activity, new AdsLoader.Callback() {
                @Override
                public void onReady() {
                    MainMenuClickListener.this.activity.startActivity(new Intent(MainMenuClickListener.this.activity.context, SettingAct.class));
                }
            });
        }
        if (i == R.id.rate_us) {
            try {
                // Tries the market: scheme first. If no installed app handles it, the
                // ActivityNotFoundException leads to the https store page in a browser.
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.activity.getPackageName())));
            } catch (ActivityNotFoundException e) {
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
            }
        }
        if (i == R.id.share_app) {
            // The share work sits in b(); a(), which receives a list, is left empty, so nothing
            // happens on that path.
            Mainact.requestStoragePermission(this.activity, new h.j.a.b() {
                @Override
                public void b() {
                    Bitmap icon = BitmapFactory.decodeResource(MainMenuClickListener.this.activity.getResources(), R.drawable.xnx_banne);
                    // insertImage writes the bitmap into MediaStore and returns its content URI
                    // string, or null if the write fails. The title gets the current millis as a
                    // prefix, for example "123title", so repeated shares don't reuse a title.
                    AppUtils.shareApp(MainMenuClickListener.this.activity, MediaStore.Images.Media.insertImage(MainMenuClickListener.this.activity.getContentResolver(), icon, System.currentTimeMillis() + "title", null));
                }

                @Override
                public void a(ArrayList<String> arrayList) {
                }
            });
        }
        // Returning false reports the click as not consumed.
        return false;
    }
}
