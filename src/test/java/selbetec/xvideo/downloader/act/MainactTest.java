/*
 * Robolectric tests for Mainact and the screens it opens, each run against a fresh local HTTP
 * server that answers /config with the current value of the config field. setUp starts the server
 * on a free port, points AppConstants at it and clears the DbManager singleton. Each test then
 * sets the config or permissions, launches Mainact through launch, and drives the UI. waitFor
 * pumps the main looper until the config reply or background work has been applied. Together the
 * tests cover the tab colours, the config query, hot sites, update and retry views, permission
 * handling, back navigation, the URL box and the downloads list.
 */
package selbetec.xvideo.downloader.act;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.mediation.loader.AdsLoader;
import app.channel.ui.BookmarkFragment;
import app.channel.ui.ChannelsFragment;
import app.channel.ui.DownloadManageFragment;
import app.channel.ui.DownloadServiceHolder;
import app.database.DbManager;
import app.database.repo.VideoSiteRepository;
import app.download.DownloadFileManager;
import app.download.DownloadManager;
import app.media.AppConstants;
import selbetec.xvideo.downloader.R;
import selbetec.xvideo.downloader.hd_video.downloader.core.DownloadService;
import selbetec.xvideo.downloader.hd_video.downloader.entities.DownloadEntry;
import selbetec.xvideo.downloader.hd_video.downloader.entities.VideoSiteEntry;

@RunWith(RobolectricTestRunner.class)
public class MainactTest {
    /**
     * Permission strings passed to launch; granting only some of them selects the permission path
     * a test exercises.
     */
    static final String READ = "android.permission.READ_EXTERNAL_STORAGE", WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
    HttpServer server;
    /**
     * Query strings of every /config request, in arrival order. The list is written on the server
     * thread and read by the test thread, hence a thread-safe list.
     */
    final List<String> queries = new CopyOnWriteArrayList<>();
    /**
     * Body served by /config. It is volatile because tests replace it on the test thread before
     * launch and the server thread reads it per request; the default gives an empty hot-site list.
     */
    volatile String config = "{\"Hot_Sites\":[]}";

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, so parallel or repeated runs don't collide;
        // the real port is read back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config", ex -> {
            queries.add(ex.getRequestURI().getQuery());
            byte[] body = config.getBytes("UTF-8");
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Rewriting these static fields before any launch makes Mainact's config request and the
        // API base go to this server.
        AppConstants.configUrl = base + "config";
        AppConstants.dailymotionApiBase = base;
        // Clears the singleton an earlier test left, so the next DbManager.getInstance call builds
        // a new one.
        DbManager.instance = null;
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Grants exactly the permissions given. Called with no arguments, the storage permissions stay
     * missing, which drives the permission tests below.
     */
    Mainact launch(String... granted) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        return Robolectric.buildActivity(Mainact.class).setup().get();
    }

    /**
     * Polls for up to 10 s of wall time. Each round runs the queued main-looper tasks and then
     * sleeps 20 ms so server and worker threads can progress; past the deadline the assertion
     * fails with "timed out".
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    int color(Mainact main, int id) {
        return main.getResources().getColor(id);
    }

    /**
     * SplashAct must start Mainact and finish itself. Mainact must then open on the home tab, with
     * the accent colour on home, the grey colour on downloads, and a ChannelsFragment in
     * relative_layout.
     */
    @Test
    public void splashOpensMainOnHomeTabWithChannels() {
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Mainact.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing()); // back from Mainact leaves the app
        Mainact main = Robolectric.buildActivity(Mainact.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(color(main, R.color.colorAccent), main.homeTab.getCurrentTextColor());
        assertEquals(color(main, R.color.Gray6), main.downloadTab.getCurrentTextColor());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.relative_layout) instanceof ChannelsFragment);
    }

    @Test
    public void dayCounterIsSentAsAppDownload() throws Exception {
        launch();
        waitFor(() -> queries.size() == 1);
        launch();
        waitFor(() -> queries.size() == 2);
        // Overwriting the stored "date" preference before the third launch is what turns its
        // appDownload value into 2. The first two launches send 1 and then 3.
        AdsLoader.prefs.edit().putString("date", "01-Jan-2000").apply();
        launch();
        waitFor(() -> queries.size() == 3);
        assertTrue(queries.get(0), queries.get(0).startsWith("packageName=selbetec.xvideo.downloader&apikey="));
        assertTrue(queries.get(0).endsWith("&appDownload=1&debug=false"));
        assertTrue(queries.get(1).endsWith("&appDownload=3&debug=false"));
        assertTrue(queries.get(2).endsWith("&appDownload=2&debug=false"));
    }

    @Test
    public void hotSitesFromConfigFillTheGridAndOpenSearch() throws Exception {
        // Two sites in the config, so the grid adapter must hold two items once the reply has been
        // applied.
        config = "{\"Hot_Sites\":[" + site("One", "http://one.example/") + "," + site("Two", "http://two.example/") + "]}";
        Mainact main = launch(READ, WRITE);
        waitFor(() -> main.hotSitesRecycler.getAdapter() != null);
        RecyclerView.Adapter adapter = main.hotSitesRecycler.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // The holder is created and bound by hand at position 1, so its name and click can be
        // checked without a layout pass. Clicking it must open SearchAct with the site's link as
        // the URL extra.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(main.hotSitesRecycler, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals("Two", ((TextView) holder.itemView.findViewById(R.id.name_tv)).getText().toString());
        holder.itemView.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchAct.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://two.example/", opened.getStringExtra("URL"));
    }

    static String site(String name, String link) {
        return "{\"name\":\"" + name + "\",\"link\":\"" + link + "\",\"text_color\":\"#FFFFFF\",\"bg_color_1\":\"#000000\",\"bg_color_2\":\"#444444\"}";
    }

    @Test
    public void updateLinkShowsUpdateDialog() throws Exception {
        // A config that holds app_updateLink must bring up a dialog. Its update button then starts
        // an Intent whose data is that same link.
        config = "{\"app_updateLink\":\"http://127.0.0.1/new.apk\",\"Hot_Sites\":[]}";
        Mainact main = launch(READ, WRITE);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.update_text_en)).getText().toString().startsWith("Please update the "));
        dialog.findViewById(R.id.update).performClick();
        assertEquals("http://127.0.0.1/new.apk", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void configErrorShowsRetryView() throws Exception {
        // Stopping the server before launch makes the config request fail, which must show the
        // retry view. Retry restarts Mainact with a new Intent and finishes the current one.
        server.stop(0);
        Mainact main = launch();
        waitFor(() -> main.retryView.getVisibility() == View.VISIBLE);
        main.retryButton.performClick();
        assertEquals(Mainact.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void offlineStartShowsRetryViewAtOnce() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without an active network the retry view is visible right after launch, so no waitFor is
        // needed, and connected stays false.
        shadowOf(network).setActiveNetworkInfo(null);
        Mainact main = launch();
        assertEquals(View.VISIBLE, main.retryView.getVisibility());
        assertFalse(main.connected);
    }

    @Test
    public void splashLiftsOnceTheMissingStoragePermissionIsGranted() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        for (boolean grant : new boolean[]{false, true}) {
            // The toast record is cleared each round so that, in the granted round, the latest
            // toast is null rather than the previous round's message.
            ShadowToast.reset();
            ActivityController<Mainact> c = Robolectric.buildActivity(Mainact.class).setup();
            Mainact main = c.get();
            waitFor(() -> shadowOf(main).getLastRequestedPermission() != null);
            assertArrayEquals(new String[]{READ}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
            if (grant) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
            }
            // Pausing and resuming stands in for coming back from the system permission prompt,
            // which is when Mainact checks the permission again.
            c.pause().resume();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            // Denied round: the splash stays at alpha 1 and the storage toast is shown. Granted
            // round: after one second of looper time the splash is at alpha 0 and no toast
            // appears.
            assertEquals(grant ? 0f : 1f, main.splashScreen.getAlpha(), 0f);
            assertEquals(grant ? null : "Storage Permission is necessary..", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void drawerBookmarksOpenTheTappedSiteBelowTheHeader() {
        // Two bookmarks are saved before launch so the bookmark list has rows once
        // BookmarkAndHistoryAct is built from the Intent that navBookmark started.
        new VideoSiteRepository(RuntimeEnvironment.getApplication()).saveVideoSite(new VideoSiteEntry("A", "http://a.test"));
        new VideoSiteRepository(RuntimeEnvironment.getApplication()).saveVideoSite(new VideoSiteEntry("B", "http://b.test"));
        Mainact main = launch(READ, WRITE);
        main.navBookmark.performClick();
        BookmarkAndHistoryAct act = Robolectric.buildActivity(BookmarkAndHistoryAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((BookmarkFragment) act.fragments[0]).recyclerView;
        // Child 0 is the header and must start nothing. Child 1 is the first saved site, "A", and
        // must open its URL.
        tap(list, list.getChildAt(0));
        assertNull(shadowOf(act).getNextStartedActivity());
        tap(list, list.getChildAt(1));
        assertEquals("http://a.test", shadowOf(act).getNextStartedActivity().getStringExtra("URL"));
    }

    /**
     * Sends a down and, 20 ms later, an up at 5 px inside the row through the RecyclerView itself.
     * A touch listener on the list therefore sees a full tap, which performClick on the row would
     * bypass.
     */
    static void tap(RecyclerView list, View row) {
        long t = SystemClock.uptimeMillis();
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void drawerDownloadsWithoutPermissionAsksAndStaysHome() {
        // Without storage permission the downloads entry must only request READ with request code
        // 1. The download frame stays hidden and the home tab stays selected.
        Mainact main = launch();
        main.navDownloads.performClick();
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{READ}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertNotEquals(View.VISIBLE, main.frameLayout.getVisibility());
        assertEquals(color(main, R.color.colorAccent), main.homeTab.getCurrentTextColor());
    }

    @Test
    public void deniedPermissionDialogs() {
        Mainact main = launch();
        // Each call below reports WRITE as denied (-1 is PackageManager.PERMISSION_DENIED). With
        // the rationale on, the first denial shows no dialog, the second shows the "You need to
        // allow permission" dialog and the third adds none.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        int shown = ShadowDialog.getShownDialogs().size();
        main.onRequestPermissionsResult(1, new String[]{WRITE}, new int[]{-1});
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        main.onRequestPermissionsResult(1, new String[]{WRITE}, new int[]{-1});
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("You need to allow permission"));
        main.onRequestPermissionsResult(1, new String[]{WRITE}, new int[]{-1});
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        // Never ask again: no rationale and still denied -> the settings dialog.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, false);
        main.onRequestPermissionsResult(1, new String[]{WRITE}, new int[]{-1});
        assertTrue(main.neverAskDialog.isShowing());
    }

    /**
     * From the all-videos tab, the first back press returns to home and hides contentContainer.
     * The second opens the exit dialog, and its exit button must finish Mainact and stop
     * DownloadService.
     */
    @Test
    public void backWalksAllVideosToHomeThenExitStopsDownloads() {
        Mainact main = launch(READ, WRITE);
        main.allVideoTab.performClick();
        assertEquals(View.VISIBLE, main.contentContainer.getVisibility());
        main.onBackPressed();
        assertNotEquals(View.VISIBLE, main.contentContainer.getVisibility());
        assertEquals(color(main, R.color.colorAccent), main.homeTab.getCurrentTextColor());
        main.onBackPressed();
        assertTrue(main.exitDialog.isShowing());
        main.exitDialog.findViewById(R.id.exitapp).performClick();
        assertTrue(main.isFinishing());
        assertEquals(DownloadService.class.getName(), shadowOf(main.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void urlBoxOpensSearchAndKeepsHistory() {
        Mainact main = launch(READ, WRITE);
        // An empty box shows a toast and starts nothing. A bare address is passed on unchanged as
        // the URL extra. A word becomes a search URL, and the box is cleared afterwards.
        main.urlEdit.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Please enter url", ShadowToast.getTextOfLatestToast());
        main.urlEdit.setText("example.com");
        main.urlEdit.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("example.com", shadowOf(main).getNextStartedActivity().getStringExtra("URL"));
        main.urlEdit.setText("cats");
        main.urlEdit.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("", main.urlEdit.getText().toString());
        String history = DbManager.getInstance(main).getSearchHistory().get(0).str + " " + DbManager.getInstance(main).getSearchHistory().get(1).str;
        assertEquals("https://www.google.com/search?num=20&q=cats http://example.com", history); // newest first
    }

    /**
     * Saves a download row with status error, so it shows as unfinished in the downloads list. Its
     * URL points to port 1 on the local host.
     */
    static void saveFailedDownload(String name) {
        DownloadEntry entry = new DownloadEntry(name, "http://127.0.0.1:1/" + name, DownloadFileManager.getInstance().getFilePath(name), name, false, false, "video");
        entry.status = DownloadEntry.Status.error;
        DbManager.getInstance(RuntimeEnvironment.getApplication()).updateDownload(entry);
    }

    @Test
    public void downloadsTabEditModeShowsEveryRowsBoxAndDeletesOnlyThePickedRow() throws Exception {
        // The binder of a service set up here is registered for bindService, so when the app binds
        // to DownloadService it gets this instance rather than nothing.
        DownloadManager.instance = null;
        DownloadService service = Robolectric.setupService(DownloadService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), DownloadService.class), service.onBind(null));
        for (String name : new String[]{"a.mp4", "b.mp4", "c.mp4"}) {
            saveFailedDownload(name);
        }
        Mainact main = launch(READ, WRITE);
        main.downloadTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadServiceHolder holder = (DownloadServiceHolder) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        DownloadManageFragment page = (DownloadManageFragment) holder.getChildFragmentManager().getFragments().get(0);
        // The list is filled asynchronously, so the test waits until at least two rows exist
        // before entering edit mode.
        waitFor(() -> page.listView.getChildCount() > 1);
        // The first delete-icon click enters edit mode, and every visible row must show its check
        // box. Picking row 0 sets the count to "(1)" and selects only that box.
        page.deleteImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < page.listView.getChildCount(); i++)
            assertEquals(View.VISIBLE, page.listView.getChildAt(i).findViewById(R.id.checkBox1).getVisibility());
        page.listView.getChildAt(0).findViewById(R.id.checkBox1).performClick();
        assertEquals("(1)", page.deleteCountText.getText().toString());
        assertTrue(page.listView.getChildAt(0).findViewById(R.id.checkBox1).isSelected());
        assertFalse(page.listView.getChildAt(1).findViewById(R.id.checkBox1).isSelected());
        // Deleting removes only the picked a.mp4. b.mp4 and c.mp4 remain both in the adapter and
        // in the database.
        page.deleteLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, page.adapter.getCount());
        assertEquals("b.mp4 c.mp4", ((TextView) page.listView.getChildAt(0).findViewById(R.id.text_name)).getText() + " "
                + ((TextView) page.listView.getChildAt(1).findViewById(R.id.text_name)).getText());
        assertEquals(2, DbManager.getInstance(main).getDownloads().size());
        // A second delete-icon click leaves edit mode, so the check boxes go back to GONE.
        page.deleteImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.listView.getChildAt(0).findViewById(R.id.checkBox1).getVisibility());

        // every row done: the reload shows the no-data view; a new download brings the edit icon back
        for (DownloadEntry e : DbManager.getInstance(main).getDownloads()) {
            e.status = DownloadEntry.Status.completed;
            DbManager.getInstance(main).updateDownload(e);
        }
        // This broadcast makes the page reload from the database. With every row completed the
        // page shows the no-data view with no edit icon; one new failed row brings the icon and a
        // one-item list back.
        main.sendBroadcast(new Intent("com.xvideo.downloader.photoediting.DOWNLOAD_COMPLETE"));
        waitFor(() -> page.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.deleteImage.getVisibility());
        assertEquals(0, page.listView.getAdapter().getCount());
        saveFailedDownload("d.mp4");
        main.sendBroadcast(new Intent("com.xvideo.downloader.photoediting.DOWNLOAD_COMPLETE"));
        waitFor(() -> page.deleteImage.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.noDataLayout.getVisibility());
        assertEquals(1, page.listView.getAdapter().getCount());
    }
}
