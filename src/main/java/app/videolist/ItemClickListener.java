/*
 * Plays a channel list entry in the row's player once the ad step finishes. The click passes the
 * adapter's context, cast to Activity, to AdsLoader twice, for the instance and for showAdThen.
 * The captured entry reaches holder.play only from the onReady callback, so the entry is fixed
 * when the listener is made.
 */
package app.videolist;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import app.media.downloader.data.entity.MediaEntry;

import ads.mediation.loader.AdsLoader;

/**
 * Same play path as DmVideoClickListener: video and videoAlias refer to one entry, which goes to
 * holder.play inside onReady().
 */
public class ItemClickListener implements View.OnClickListener {
    public final DailymotionVideoAdapter.ViewHolder holder;
    public final MediaEntry video;
    public final MediaEntry videoAlias;

    public ItemClickListener(DailymotionVideoAdapter.ViewHolder holder, final MediaEntry video) {
        this.holder = holder;
        this.video = video;
        this.videoAlias = video;
    }

    @Override
    public final void onClick(View view) {

        AdsLoader.getInstance((Activity) holder.adapter.context).showAdThen((Activity) holder.adapter.context, new AdsLoader.Callback() {

            @Override
            public void onReady() {
                Log.d("kkkkkkkk", ",..f$1...." + videoAlias);
                Log.d("kkkkkkkk", ",..dmVideodmVideodmVideo...." + video);
                holder.play(videoAlias);
            }
        });
    }
}
