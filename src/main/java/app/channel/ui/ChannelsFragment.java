/*
 * Shows a channel browser: two pagers that hold one VideosFragment per channel, plus tabs labelled
 * with the channel names. onCreateView inflates the views and starts the animated loader. It fills
 * the pagers at once if AppCache already holds channels, and in every case requests a fresh
 * channel list. ChannelObserver receives that answer on the main thread, stores it in AppCache and
 * calls populateChannels. populateChannels rebuilds both adapters from the cache, ties the tabs to
 * imagesPager and adds listeners that keep the two pagers on the same page.
 */
package app.channel.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.api.ChannelApi;
import app.api.model.Channel;
import app.cache.AppCache;
import app.media.AppConstants;
import app.video.core.common.model.ChannelsResponse;
import app.videolist.TabPagerAdapter;

import selbetec.xvideo.downloader.R;
import selbetec.xvideo.downloader.recycler.CustomViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.LinkedList;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChannelsFragment extends Fragment {
    public ViewPager imagesPager;
    public TextView msgText;
    public TextView pleaseText;
    public TabLayout tabLayout;
    public CustomViewPager videosPager;
    public ImageView waitImage;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.frag_test_videos, viewGroup, false);
        this.imagesPager = (ViewPager) inflate.findViewById(R.id.images_viewPager);
        this.tabLayout = (TabLayout) inflate.findViewById(R.id.tabLayoutVideosActivity_tags);
        this.videosPager = (CustomViewPager) inflate.findViewById(R.id.viewPagerVideosActivity);
        this.msgText = (TextView) inflate.findViewById(R.id.msg);
        this.pleaseText = (TextView) inflate.findViewById(R.id.please);
        this.waitImage = (ImageView) inflate.findViewById(R.id.iv_wait);
        // Animated loader image
        Glide.with(getContext()).asGif().load(R.drawable.loader).into(this.waitImage);
        // A non-empty cache is shown immediately, but the request below still runs, so
        // populateChannels can run a second time and replace these adapters with ones built from
        // the new list.
        if (!(AppCache.getInstance().channels == null || AppCache.getInstance().channels.size() == 0)) {
            populateChannels();
        }
        // Load the channel list from the Dailymotion API
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(AppConstants.dailymotionApiBase);
        builder.addConverterFactory(GsonConverterFactory.create());
        Scheduler scheduler = Schedulers.io();
        // createWithScheduler makes each call subscribe on the io scheduler, so the network work
        // runs off the main thread, and observeOn below brings the result back for the UI.
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler));
        ChannelApi dmChannelsService = builder.build().create(ChannelApi.class);
        // Asks only for the created_time, id and name fields, sorted by popularity, first page, 20
        // channels.
        HashMap<String, String> params = new HashMap<>();
        params.put("fields", "created_time,id,name");
        params.put("sort", "popular");
        params.put("page", "1");
        params.put("limit", "20");
        Observable<ChannelsResponse> request = dmChannelsService.getChannels(params);
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        // ChannelObserver handles both outcomes: success fills the cache and the pagers, failure
        // replaces the loader with the error text.
        request.observeOn(observeScheduler).subscribe(new ChannelObserver(this));
        return inflate;
    }

    @SuppressLint("WrongConstant")
    public void populateChannels() {
        // getContext is null once the fragment is detached, for example when the answer arrives
        // after the user has left, and in that case nothing is built.
        if (getContext() != null && getChildFragmentManager() != null) {
            TabPagerAdapter videosAdapter = new TabPagerAdapter(getContext(), getChildFragmentManager());
            TabPagerAdapter imagesAdapter = new TabPagerAdapter(getContext(), getChildFragmentManager());

            LinkedList<Channel> channels = AppCache.getInstance().channels;

            // Index i gets the same channel and page_position in both adapters, so page i means
            // the same channel in either pager; with 3 channels both pagers get pages 0, 1 and 2.
            for (int i = 0; i < channels.size(); i++) {
                Channel dmChannel = channels.get(i);
                Log.e("llllllllllllll", "i:::i::" + channels.size());
                videosAdapter.addFragment(VideosFragment.newInstance(dmChannel, i), dmChannel.name);
                Log.e("llllllllllllll", "dmChannel:::name::" + dmChannel.name);
                Bundle data = new Bundle();
                data.putSerializable("channel", dmChannel);
                data.putInt("page_position", i);
                VideosFragment frag = new VideosFragment();
                frag.setArguments(data);
                imagesAdapter.addFragment(frag, dmChannel.name);
            }
            this.videosPager.setAdapter(videosAdapter);
            this.imagesPager.setAdapter(imagesAdapter);
            // The tabs follow imagesPager only, and videosPager reaches the same page through the
            // listeners below.
            this.tabLayout.setupWithViewPager(this.imagesPager);
            // The loader and message are hidden once the pagers are filled.
            this.waitImage.setVisibility(View.GONE);
            this.msgText.setVisibility(View.GONE);
            for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
            }
            TabLayout.OnTabSelectedListener abc = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    imagesPager.setVisibility(View.VISIBLE);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    imagesPager.setVisibility(View.VISIBLE);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            };
            TabLayout tabLayout = this.tabLayout;
            tabLayout.addOnTabSelectedListener(abc);
            // This needs at least one channel, because with no tabs getTabAt(0) returns null.
            tabLayout.getTabAt(0).select();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels / 4;

            // With the limit equal to the channel count, every channel page stays alive once
            // created, so switching back does not rebuild it; with 20 channels all 20 are kept.
            this.videosPager.setOffscreenPageLimit(channels.size());
            this.videosPager.setCurrentItem(0);
            this.imagesPager.setCurrentItem(0);
            this.imagesPager.setClipToPadding(false);

            this.imagesPager.setOffscreenPageLimit(channels.size());
            // A 60 px padding on each side, with clipToPadding off, lets the neighbouring pages
            // show at the edges, 10 px apart.
            this.imagesPager.setPadding(60, 0, 60, 0);
            this.imagesPager.setPageMargin(10);
            imagesPager.setPageTransformer(true, NoOpPageTransformer.INSTANCE);
            // Keep both pagers on the same page
            this.imagesPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int i) {
                    videosPager.setCurrentItem(i);
                }

                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            this.videosPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int i) {
                    imagesPager.setCurrentItem(i);
                }

                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }
}
