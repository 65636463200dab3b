package app.videolist;

import android.view.View;

import app.channel.ui.DownloadRequestHandler;
import app.channel.ui.VideosFragment;
import app.network.VideoUrlFetcher;
import app.media.util.AppCache;

/**
 * Builds a Dailymotion page URL from the cached channel video at this position and passes it to
 * VideoUrlFetcher with a DownloadRequestHandler.
 */
public class DailymotionLinkClickListener implements View.OnClickListener {
    public final ChannelVideoAdapter.ViewHolder holder;
    public final int index;
    public final int position;

    public DailymotionLinkClickListener(ChannelVideoAdapter.ViewHolder holder, final int index) {
        this.holder = holder;
        this.index = index;
        this.position = index;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's listener must be a VideosFragment.VideoItemListener, or this cast throws.
        VideosFragment.VideoItemListener listener = (VideosFragment.VideoItemListener) holder.adapter.listener;
        int pos = position;
        // With no cache, or no cached list for this channel, a toast asks the user to retry
        // instead.
        if (!(AppCache.getInstance().channelVideos == null || AppCache.getInstance().channelVideos.get(listener.fragment.getChannel().channelId) == null)) {
            String url = "https://www.dailymotion.com/video/" + AppCache.getInstance().channelVideos.get(listener.fragment.getChannel().channelId).get(pos).videoId;
            VideosFragment fragment = listener.fragment;
            new VideoUrlFetcher(fragment.context, url, false, new DownloadRequestHandler(fragment)).execute(new Void[0]);
        }
        else {
            listener.fragment.showToast("Please Try again!");
        }
    }
}
