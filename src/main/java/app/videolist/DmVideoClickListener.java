package app.videolist;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import app.media.util.entity.MediaEntry;

import h.k.a.f_2;

/**
 * Plays the bound channel entry through the holder once the f_2 callback a() runs; video and
 * videoAlias hold the same entry.
 */
public class DmVideoClickListener implements View.OnClickListener {
    public final ChannelVideoAdapter.ViewHolder holder;
    public final MediaEntry video;
    public final MediaEntry videoAlias;

    public DmVideoClickListener(ChannelVideoAdapter.ViewHolder holder, final MediaEntry video) {
        this.holder = holder;
        this.video = video;
        this.videoAlias = video;
    }

    @Override
    public final void onClick(View view) {
        // The adapter context is cast to Activity, so any other kind of context throws
        // ClassCastException here.
        f_2.b((Activity) holder.adapter.context).k(holder.adapter.context, new f_2.g_2() {

            @Override
            public void a() {
                Log.d("kkkkkkkk", ",..dmVideo...." + video);
                Log.d("kkkkkkkk", ",..f$1f$1f$1f$1...." + videoAlias);
                holder.play(videoAlias);
            }
        });
    }
}
