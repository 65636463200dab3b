/*
 * Shows one channel's videos in a single-column list. The channel is read lazily from the fragment
 * arguments. onAttach stores the context and gets a VideoLookup from the application's component.
 * onViewCreated uses the videos cached in AppCache under the channel id if there are any.
 * Otherwise it fetches up to 100 of the channel's most visited videos, maps them through
 * ItemMergeFunction and hands them on the main thread to ListCacheSubscriber. The adapter's player
 * view is paused when the page is hidden or its view is destroyed.
 */
package app.channel.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiTag;
import app.api.ChannelApi;
import app.api.model.Channel;
import app.cache.AppCache;
import app.di.component.AppComponent;
import app.download.model.DownloadRequest;
import app.media.AppConstants;
import app.media.database.VideoLookup;
import app.video.core.common.model.MediaResult;
import app.videolist.DailymotionVideoAdapter;

import selbetec.xvideo.downloader.MyApplication;
import selbetec.xvideo.downloader.R;

import com.dailymotion.android.player.sdk.PlayerWebView;

import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideosFragment extends Fragment {
    public Channel channel;
    public Context context;
    public VideoLookup repository;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public DailymotionVideoAdapter adapter;
    public TextView msgText;
    public DownloadRequest pendingDownload;
    public TextView pleaseText;

    /**
     * It uses the same "channel" and "page_position" keys that ChannelsFragment writes by hand for
     * its images pager.
     */
    public static Fragment newInstance(Channel channel2, int position) {
        Bundle data = new Bundle();
        data.putSerializable("channel", channel2);
        data.putInt("page_position", position);
        Fragment frag = new VideosFragment();
        frag.setArguments(data);
        return frag;
    }

    @Override
    public void onAttach(Context context2) {
        super.onAttach(context2);
        this.context = context2;
        // A new VideoLookup is taken from the component's provider on each attach.
        this.repository = ((AppComponent) ((MyApplication) context2.getApplicationContext()).appComponent).videoLookupProvider.get();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View rootView = layoutInflater.inflate(R.layout.frag_videos, viewGroup, false);
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerVideoFragment);
        this.msgText = (TextView) rootView.findViewById(R.id.msg);
        this.pleaseText = (TextView) rootView.findViewById(R.id.please);
        this.progressBar = (ProgressBar) rootView.findViewById(R.id.iv_wait);
        new Handler(new PauseMessageHandler(this));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        DailymotionVideoAdapter adapter = this.adapter;
        if (adapter != null) {
            PlayerWebView view = adapter.getPlayerView();
            if (view != null) {
                // The blank page replaces the loaded player content before the WebView is paused,
                // so playback does not go on after the list is gone.
                view.loadUrl("about:blank");
                view.onPause();
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The cache lives outside the fragment, so a recreated page for a channel that was already
        // loaded skips the network.
        if (AppCache.getInstance().videosByChannel.containsKey(getChannel().id)) {
            setupAdapter();
        } else {
            // Load the channel's videos from the Dailymotion API
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(AppConstants.dailymotionApiBase);
            builder.addConverterFactory(GsonConverterFactory.create());
            Scheduler scheduler = Schedulers.io();
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler));
            ChannelApi channelApi = builder.build().create(ChannelApi.class);
            // Asks for the listed fields, sorted by visits, first page, up to 100 videos of this
            // channel.
            HashMap<String, String> params = new HashMap<>();
            params.put("fields",
                    "channel,country,created_time,duration,id,language,likes_total,thumbnail_480_url,title,views_total");
            params.put("sort", "visited");
            params.put("page", "1");
            params.put("limit", "100");
            Observable<MediaResult> request = channelApi.getChannelVideos(getChannel().id, params);
            ItemMergeFunction mapper = new ItemMergeFunction(this);
            Observable<Object> mapped = request.map(mapper);
            Scheduler observeScheduler = AndroidSchedulers.mainThread();
            mapped.observeOn(observeScheduler).subscribe(new ListCacheSubscriber(this));
        }
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // The player is acted on only when the page stops being visible, as when the pager moves
        // to another channel.
        if (!z) {
            DailymotionVideoAdapter adapter = this.adapter;
            if (adapter != null) {
                PlayerWebView view = adapter.getPlayerView();
                if (view != null) {
                    view.d();
                }
            }
        }
    }

    /**
     * This needs arguments holding a "channel" entry, which both ways of building the fragment
     * supply.
     */
    public Channel getChannel() {
        if (this.channel == null) {
            this.channel = (Channel) getArguments().getSerializable("channel");
        }
        return this.channel;
    }

    public void setupAdapter() {
        // The adapter is given the list cached for this channel id, and a grid of span 1 gives a
        // single vertical column.
        DailymotionVideoAdapter adapter2 = new DailymotionVideoAdapter(context, AppCache.getInstance().videosByChannel.get(getChannel().id), new VideoItemListener(), "video_fragment_ada");
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = adapter2;
        recyclerView.setAdapter(adapter);
    }

    /**
     * Nothing is shown when the fragment is not attached, and any failure while making the toast
     * is only printed.
     */
    public void showToast(String str) {
        try {
            if (this.context != null) {
                Toast.makeText(this.context, str, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the context saved in onAttach, so it is null until the fragment is first attached.
     */
    @Override
    public Context getContext() {
        return context;
    }

    public class VideoItemListener implements ApiTag {
        public final VideosFragment fragment = VideosFragment.this;
    }
}
