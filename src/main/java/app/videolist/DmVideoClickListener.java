/*
 * Plays a Dailymotion list entry in the row's own player after an ad step. The click gets the
 * AdsLoader for holder.adapter.context and asks it to show an ad. holder.play gets the entry only
 * from onReady, so if the loader never calls back nothing plays. The adapter's context must be an
 * Activity, since it is cast twice.
 */
package app.videolist;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import app.media.downloader.data.entity.MediaEntry;

import ads.mediation.loader.AdsLoader;

/**
 * Plays the bound channel entry through the holder once the ad callback onReady() runs; video and
 * videoAlias hold the same entry.
 */
public class DmVideoClickListener implements View.OnClickListener {
    public final DailymotionVideoAdapter.ViewHolder holder;
    public final MediaEntry video;
    public final MediaEntry videoAlias;

    public DmVideoClickListener(DailymotionVideoAdapter.ViewHolder holder, final MediaEntry video) {
        this.holder = holder;
        this.video = video;
        this.videoAlias = video;
    }

    @Override
    public final void onClick(View view) {
        AdsLoader.getInstance((Activity) holder.adapter.context).showAdThen((Activity) holder.adapter.context, new AdsLoader.Callback() {

            @Override
            public void onReady() {
                Log.d("kkkkkkkk", ",..dmVideo...." + video);
                Log.d("kkkkkkkk", ",..f$1f$1f$1f$1...." + videoAlias);
                holder.play(videoAlias);
            }
        });
    }
}
