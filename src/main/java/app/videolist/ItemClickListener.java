package app.videolist;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import app.media.util.entity.MediaEntry;

import h.k.a.f_2;

/**
 * Same play path as DmVideoClickListener: video and videoAlias refer to one entry, which goes to
 * holder.play inside a().
 */
public class ItemClickListener implements View.OnClickListener {
    public final ChannelVideoAdapter.ViewHolder holder;
    public final MediaEntry video;
    public final MediaEntry videoAlias;

    public ItemClickListener(ChannelVideoAdapter.ViewHolder holder, final MediaEntry video) {
        this.holder = holder;
        this.video = video;
        this.videoAlias = video;
    }

    @Override
    public final void onClick(View view) {

        // The adapter must hold an Activity context, or this cast throws ClassCastException.
        f_2.b((Activity) holder.adapter.context).k(holder.adapter.context, new f_2.g_2() {

            @Override
            public void a() {
                Log.d("kkkkkkkk", ",..f$1...." + videoAlias);
                Log.d("kkkkkkkk", ",..dmVideodmVideodmVideo...." + video);
                holder.play(videoAlias);
            }
        });
    }
}
