/*
 * Opens the local player for a device video once the ad step is done. The click asks AdsLoader to
 * show an ad, and onReady starts VideoLocalPlayAct with the file path in the "URL" extra. The path
 * comes from adapter.videos at the bound position, read when the callback runs, not when the row
 * was bound.
 */
package app.videolist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import selbetec.xvideo.downloader.act.VideoLocalPlayAct;

import ads.mediation.loader.AdsLoader;

public class PlayVideoClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public PlayVideoClickListener(VideoListAdapter adapter,
                                  int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The context is cast to Activity, so the adapter must hold one; the player opens only
        // when onReady() is called.
        AdsLoader.getInstance((Activity) adapter.context).showAdThen(adapter.context, new AdsLoader.Callback() {

            @Override
            public void onReady() {
                Intent intent = new Intent(adapter.context, VideoLocalPlayAct.class);
                intent.putExtra("URL", adapter.videos.get(position).path);
                adapter.context.startActivity(intent);
            }
        });
    }
}
