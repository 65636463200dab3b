/*
 * Starts resolving a downloadable stream for a Dailymotion list row. The click finds the current
 * channel's cached video list in AppCache and builds the page URL of the entry at this row. It
 * then runs a VideoUrlFetcher that reports to a DownloadRequestHandler for the fragment. With no
 * cached list, a retry toast is shown instead.
 */
package app.videolist;

import android.view.View;

import app.channel.ui.DownloadRequestHandler;
import app.channel.ui.VideosFragment;
import app.network.VideoUrlFetcher;
import app.cache.AppCache;
import app.media.AppConstants;

public class DailymotionLinkClickListener implements View.OnClickListener {
    public final DailymotionVideoAdapter.ViewHolder holder;
    public final int index;
    public final int position;

    public DailymotionLinkClickListener(DailymotionVideoAdapter.ViewHolder holder, final int index) {
        this.holder = holder;
        this.index = index;
        this.position = index;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's listener must be a VideosFragment.VideoItemListener, or this cast throws
        // ClassCastException.
        VideosFragment.VideoItemListener listener = (VideosFragment.VideoItemListener) holder.adapter.listener;
        int pos = position;
        if (!(AppCache.getInstance().videosByChannel == null || AppCache.getInstance().videosByChannel.get(listener.fragment.getChannel().id) == null)) {
            // An entry with id "abc" yields dailymotionSiteBase + "/video/abc"; pos is the row
            // index captured at bind time.
            String url = AppConstants.dailymotionSiteBase + "/video/" + AppCache.getInstance().videosByChannel.get(listener.fragment.getChannel().id).get(pos).id;
            VideosFragment fragment = listener.fragment;
            new VideoUrlFetcher(fragment.context, url, false, new DownloadRequestHandler(fragment)).execute(new Void[0]);
        }
        else {
            listener.fragment.showToast("Please Try again!");
        }
    }
}
