/*
 * Shares a Dailymotion video link from a list row as plain text. The click reads the entry at this
 * row from the channel's cached list in AppCache and sends its page URL, with the title as
 * subject. A missing cache, channel or channel list shows a toast instead.
 */
package app.videolist;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.channel.ui.VideosFragment;
import app.cache.AppCache;
import app.media.AppConstants;

public class DailymotionShareClickListener implements View.OnClickListener {
    public final DailymotionVideoAdapter.ViewHolder holder;
    /**
     * index and position both hold the row index given at bind time; only position is read.
     */
    public final int index;
    public final int position;

    public DailymotionShareClickListener(DailymotionVideoAdapter.ViewHolder holder, final int index) {
        this.holder = holder;
        this.index = index;
        this.position = index;
    }

    @Override
    public final void onClick(View view) {
        VideosFragment.VideoItemListener listener = (VideosFragment.VideoItemListener) holder.adapter.listener;
        TextView view2 = holder.shareView;
        int pos = position;
        // The checks run left to right, so getChannel() is known to be non-null before its id is
        // used as the cache key.
        if (!(AppCache.getInstance().videosByChannel == null || listener.fragment.getChannel() == null || AppCache.getInstance().videosByChannel.get(listener.fragment.getChannel().id) == null)) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setAction("android.intent.action.SEND");
            // The text carries the page URL built from the video id, so receivers get a link rather
            // than a file.
            intent.putExtra("android.intent.extra.TEXT", AppConstants.dailymotionSiteBase + "/video/" + AppCache.getInstance().videosByChannel.get(listener.fragment.getChannel().id).get(pos).id);
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", AppCache.getInstance().videosByChannel.get(listener.fragment.getChannel().id).get(pos).title);
            // The intent starts straight from the fragment without a chooser, so the system picks
            // or asks for the receiving app.
            listener.fragment.startActivity(intent);
        }
        else {
            listener.fragment.showToast("Please try later!");
        }
    }
}
