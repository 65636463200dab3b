/*
 * Drives the channel home screen against a local HTTP server that answers for both the video API
 * and the video site. setUp points AppConstants at that server and records every request it gets.
 * open() hosts a ChannelsFragment in a bare activity, and waitFor() pumps the main looper while
 * background loads finish. The tests check the channel tabs, video rows merged with stored DmVideo
 * flags, the play, share and download-with-quality row actions, the error shown when the server is
 * gone, and a direct VideoUrlFetcher run.
 */
package app.channel.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.cache.AppCache;
import app.dialog.DownloadDialog;
import app.di.component.AppComponent;
import app.download.DownloadManager;
import app.download.model.DownloadItem;
import app.media.AppConstants;
import app.media.downloader.data.entity.MediaEntry;
import app.network.VideoUrlFetcher;
import app.videolist.DailymotionVideoAdapter;
import app.videolist.TabPagerAdapter;
import selbetec.xvideo.downloader.MyApplication;
import selbetec.xvideo.downloader.R;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    HttpServer server;
    String base;
    /**
     * Holds each request as "path?query" so asked() can match it. A request with no query is
     * stored with "?null". The list is copy-on-write because the server's threads add to it while
     * the test thread reads it.
     */
    final List<String> asked = new CopyOnWriteArrayList<>();
    AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the base
        // URLs.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath(), q = ex.getRequestURI().getQuery();
            asked.add(path + "?" + q);
            // Picks the reply by path. "/channels" gets two channels with Music (c2) first, any
            // "/videos" path gets two videos with only x1 carrying a duration, and every other
            // path gets the stream URLs of one video, with the SD stream null and the HQ and HD
            // streams pointing back at this server.
            String body = path.equals("/channels") ? "{\"list\":[{\"id\":\"c2\",\"name\":\"Music\"},{\"id\":\"c1\",\"name\":\"News\"}]}"
                    : path.endsWith("/videos") ? "{\"list\":[{\"id\":\"x1\",\"title\":\"First\",\"duration\":75},{\"id\":\"x2\",\"title\":\"Second\"}]}"
                    : "{\"title\":\"First\",\"stream_h264_sd_url\":null,\"stream_h264_hq_url\":\"" + base + "/hq.mp4\",\"stream_h264_hd_url\":\"" + base + "/hd.mp4\"}";
            byte[] b = body.getBytes("UTF-8");
            // The length is sent up front from the UTF-8 bytes, so the client sees a fixed-length
            // body rather than a chunked one.
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(b); }
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        // VideoUrlFetcher inserts "/json/" at offset 27: the site base is padded to that length
        base = host + "/ssssss".substring(0, 27 - host.length());
        AppConstants.dailymotionApiBase = host + "/";
        AppConstants.dailymotionSiteBase = base;
        // Clears the shared cache so that a previous test's channels or videos can't satisfy the
        // fragment without any request reaching this test's server.
        AppCache.getInstance().channels = null;
        AppCache.getInstance().videosByChannel.clear();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Runs up to 150 rounds of draining the main looper and sleeping 20 ms, about three seconds in
     * all, and stops early once done holds. It never fails on timeout; the assertions that follow
     * do. The final idle delivers anything posted during the last sleep.
     */
    void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    ChannelsFragment open() {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        activity = c.get();
        activity.setTheme(R.style.AppTheme);
        c.setup();
        ChannelsFragment f = new ChannelsFragment();
        // commitNow attaches the fragment synchronously, so its views exist when the caller starts
        // waiting on them.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    VideosFragment firstPage() throws Exception {
        ChannelsFragment f = open();
        waitFor(() -> f.tabLayout.getTabCount() == 2);
        VideosFragment page = (VideosFragment) ((TabPagerAdapter) f.videosPager.getAdapter()).getItem(0);
        // Waits until row 0 has a view holder, because the row tests click widgets inside that
        // holder.
        waitFor(() -> page.adapter != null && page.recyclerView.findViewHolderForAdapterPosition(0) != null);
        return page;
    }

    @Test
    public void channelsAsTabsAndVideosMergedWithDmVideo() throws Exception {
        AppComponent graph = (AppComponent) ((MyApplication) RuntimeEnvironment.getApplication()).appComponent;
        // Stores x1 as a local DmVideo row. The assertions below read the last two values as the
        // favorite and watchLater flags that the fetched list must pick up.
        graph.databaseProvider.get().getOpenHelper().getWritableDatabase()
                .execSQL("INSERT OR REPLACE INTO DmVideo VALUES (?,?,?,?,?)", new Object[]{"x1", null, "First", 1, 1});
        ChannelsFragment f = open();
        waitFor(() -> f.tabLayout.getTabCount() == 2);
        // The tab order follows the server's reply, Music then News, so no sorting by name is
        // applied.
        assertEquals("Music", f.tabLayout.getTabAt(0).getText().toString());
        assertEquals("News", f.tabLayout.getTabAt(1).getText().toString());
        assertEquals(View.GONE, f.waitImage.getVisibility());
        // The channel request must carry each listed parameter, in any order.
        assertTrue(asked("/channels?", "fields=created_time,id,name", "sort=popular", "page=1", "limit=20"));

        VideosFragment page = (VideosFragment) ((TabPagerAdapter) f.videosPager.getAdapter()).getItem(0);
        waitFor(() -> page.adapter != null);
        List<MediaEntry> videos = page.adapter.videos;
        assertEquals(Arrays.asList("x1", "x2"), Arrays.asList(videos.get(0).id, videos.get(1).id));
        assertTrue(videos.get(0).favorite && videos.get(0).watchLater);
        assertFalse(videos.get(1).favorite || videos.get(1).watchLater);
        // The first tab's page asks for the videos of c2, the channel the server listed first.
        assertTrue(asked("/channel/c2/videos?", "sort=visited", "page=1", "limit=100",
                "fields=channel,country,created_time,duration,id,language,likes_total,thumbnail_480_url,title,views_total"));
    }

    boolean asked(String start, String... params) {
        // Matches a request that starts with the given prefix and contains every param as a whole
        // "&"-separated piece. Worked example: "/channels?sort=popular&page=1" becomes
        // "&sort=popular&page=1&", which contains "&page=1&", while "page=10" would not match
        // "page=1".
        return asked.stream().anyMatch(a -> a.startsWith(start) && Arrays.stream(params).allMatch(p -> ("&" + a.substring(start.length()) + "&").contains("&" + p + "&")));
    }

    @Test
    public void rowPlaysSharesAndDownloadsTheFoundQualities() throws Exception {
        VideosFragment page = firstPage();
        DailymotionVideoAdapter.ViewHolder row = (DailymotionVideoAdapter.ViewHolder) page.recyclerView.findViewHolderForAdapterPosition(0);
        // The server gives x1 a duration of 75 seconds, shown as 1:15.
        assertEquals("1:15", row.duration.getText().toString());

        row.thumbnail.performClick();
        // Tapping the thumbnail makes this row's WebView the adapter's single shared player and
        // loads the embed page for x1 into it.
        assertSame(row.player, DailymotionVideoAdapter.playerWebView);
        assertEquals(View.VISIBLE, row.player.getVisibility());
        assertTrue(shadowOf(row.player).getLastLoadedUrl().startsWith(base + "/embed/video/x1"));

        row.shareView.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(base + "/video/x1", share.getStringExtra(Intent.EXTRA_TEXT));

        row.downloadView.performClick();
        // The download tap fetches the stream URLs in the background, so the request is ready only
        // once pendingDownload is set.
        waitFor(() -> page.pendingDownload != null);
        HashSet<String> labels = new HashSet<>();
        for (DownloadItem item : page.pendingDownload.items) labels.add(item.label);
        // Only the two non-null streams turn into items, HQ as 480p and HD as 720p, so the null SD
        // stream adds nothing.
        assertEquals(new HashSet<>(Arrays.asList("480p", "720p")), labels);
        // Worked example: with base ending in "/ssss", the fetcher's insert turns
        // ".../ssss/video/x1" into the path "/ssss/json//video/x1", which gives the doubled slash.
        assertTrue(asked(base.substring(base.lastIndexOf('/')) + "/json//video/x1?", "fields=title,stream_h264_sd_url,stream_h264_hq_url,stream_h264_url,stream_h264_hd_url"));

        DownloadDialog dialog = (DownloadDialog) ShadowDialog.getLatestDialog();
        // The order of the items isn't fixed, so the index of 720p is looked up and passed to
        // check as the radio button id. The test relies on each button's id being its item's
        // index.
        int hd = page.pendingDownload.items.get(0).label.equals("720p") ? 0 : 1;
        ((RadioGroup) dialog.findViewById(R.id.download_items)).check(hd);
        dialog.findViewById(R.id.download_confirm).performClick();
        assertEquals(base + "/hd.mp4", DownloadManager.getInstance(activity).findByName(page.pendingDownload.fileName).url);
    }

    @Test
    public void withoutAnAnswerTheLoaderGivesWayToTheError() throws Exception {
        // Stopping the server first makes the channel request fail outright.
        server.stop(0);
        ChannelsFragment f = open();
        waitFor(() -> f.waitImage.getVisibility() == View.GONE);
        assertEquals(0, f.tabLayout.getTabCount());
        assertEquals(View.GONE, f.waitImage.getVisibility());
        assertTrue(f.msgText.getText().toString().startsWith("Error! "));
    }

    @Test
    public void playlistUrlWithoutQueryIsFetchedWhole() {
        VideoUrlFetcher fetcher = new VideoUrlFetcher(RuntimeEnvironment.getApplication(), base + "/video/x1/playlist", true, null);
        // Runs the fetch synchronously on the test thread. A playlist URL with no query must still
        // resolve to the video's stream URLs.
        fetcher.doInBackground();
        assertEquals(base + "/hq.mp4", fetcher.urlsByQuality.get("480p"));
    }
}
