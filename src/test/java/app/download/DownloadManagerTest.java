/*
 * Runs real downloads against a local HTTP server through DownloadManager and a DownloadService
 * set up by Robolectric. The server serves a fixed 200000-byte body, honours Range requests and
 * can hold "/slow" at its midpoint. Because Robolectric only records started services, run()
 * delivers those intents to the service by hand and then polls the manager until the entry reaches
 * a status. The tests cover confirming in the download dialog, clashing file names, pause and
 * resume by byte range, an unreachable host, and the downloads tab.
 */
package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.ComponentName;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;


import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.channel.ui.DownloadConfirmListener;
import app.channel.ui.DownloadManageFragment;
import app.channel.ui.DownloadServiceHolder;
import app.channel.ui.LocalVideoFragment;
import app.channel.ui.VideosFragment;
import app.database.DbManager;
import app.dialog.DownloadDialog;
import app.download.model.DownloadItem;
import app.download.model.DownloadRequest;
import app.download.observer.DownloadNotifier;
import selbetec.xvideo.downloader.R;
import selbetec.xvideo.downloader.hd_video.downloader.core.DownloadService;
import selbetec.xvideo.downloader.hd_video.downloader.entities.DownloadEntry;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    Application app;
    HttpServer server;
    String base;
    /**
     * Filled in setUp with a byte pattern that doesn't repeat with any short period, so a shifted
     * or duplicated range breaks the byte-for-byte comparison.
     */
    byte[] body = new byte[200000];
    // The /slow file stops after its first half until this opens
    CountDownLatch gate = new CountDownLatch(1);
    /**
     * Keeps the Range header of the latest request, or null, so the resume test can check the
     * offset asked for.
     */
    String lastRange;
    DownloadService service;
    DownloadManager manager;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        DbManager.instance = null;
        DownloadNotifier.instance = null;
        DownloadManager.instance = null;
        for (int i = 0; i < body.length; i++)
            body[i] = (byte) (i * 31 + i / 251);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String range = lastRange = exchange.getRequestHeaders().getFirst("Range");
            // Takes every digit in the header as the start offset, so "bytes=1000-" gives 1000.
            // Only open-ended ranges are handled, which is all the client sends here.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            exchange.sendResponseHeaders(range == null ? 200 : 206, body.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                // Worked example: for "/slow" with no Range, bytes 0 to 99999 are sent and
                // flushed, then the handler waits up to 10 s on the gate. A resume from 100000
                // sends nothing before the wait and the remaining 100000 bytes after it.
                int half = exchange.getRequestURI().getPath().equals("/slow") ? body.length / 2 : body.length;
                out.write(body, from, Math.max(half - from, 0));
                out.flush();
                if (half < body.length) {
                    gate.await(10, TimeUnit.SECONDS);
                    out.write(body, Math.max(half, from), body.length - Math.max(half, from));
                }
            } catch (Exception ignored) {
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        manager = DownloadManager.getInstance(app);
        service = Robolectric.setupService(DownloadService.class);
    }

    @After
    public void tearDown() {
        gate.countDown();
        server.stop(0);
        // Stops the service's worker threads, so downloads still running can't write into the next
        // test's storage.
        service.executor.shutdownNow();
    }

    // Hands the intents DownloadManager sent to the service, then waits for the entry to settle
    DownloadEntry run(String name, DownloadEntry.Status until) throws Exception {
        Intent intent;
        // Hands every recorded start intent to the service in the order it was sent.
        while ((intent = shadowOf(app).getNextStartedService()) != null)
            service.onStartCommand(intent, 0, 1);
        DownloadEntry entry = null;
        for (int i = 0; i < 500; i++) {
            entry = manager.findByName(name);
            // Re-queries by id so the status comes from the manager's current record and not from
            // a stale copy. The loop waits up to 500 rounds of 20 ms, about ten seconds.
            entry = entry == null ? null : manager.queryDownload(entry.id);
            if (entry != null && entry.status == until)
                return entry;
            Thread.sleep(20);
        }
        throw new AssertionError(name + " never " + until + ": " + entry);
    }

    void confirm(DownloadConfirmListener listener, String url, String name) {
        DownloadRequest request = new DownloadRequest();
        request.fileName = "default.mp4";
        for (String label : new String[]{"360p", "720p"}) {
            DownloadItem item = new DownloadItem();
            item.label = label;
            // Each quality gets a distinct URL, so the test can tell from the stored URL which
            // item was chosen.
            item.url = url + "?" + label;
            request.items.add(item);
        }
        DownloadDialog dialog = new DownloadDialog(app, request);
        dialog.show();
        // The callback is set after show(). The dialog reads it only when confirm is clicked,
        // further down.
        dialog.callback = listener;
        // Picks the second item, 720p, by passing its index as the radio button id.
        dialog.itemGroup.check(1);
        ((EditText) dialog.findViewById(R.id.download_name)).setText(name);
        dialog.findViewById(R.id.download_confirm).performClick();
        // Lets the confirm handler's posted work, which starts the download, run before the caller
        // goes on.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void dialogDownloadCompletesWithItsBytesBroadcastsAndTakenNameGetsTimePrefix() throws Exception {
        VideosFragment fragment = new VideosFragment();
        fragment.context = app;
        DownloadConfirmListener listener = new DownloadConfirmListener(fragment);
        confirm(listener, base + "/v", "a.mp4");
        DownloadEntry entry = run("a.mp4", DownloadEntry.Status.completed);
        assertEquals(base + "/v?720p", entry.url);
        assertArrayEquals(body, Files.readAllBytes(DownloadFileManager.getInstance().getFile("a.mp4").toPath()));
        assertEquals(body.length, entry.totalLength);
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> DownloadService.ACTION_DOWNLOAD_COMPLETE.equals(i.getAction())));

        long before = System.currentTimeMillis();
        confirm(listener, base + "/v", "a.mp4");
        // Reads the first of all entries, which the test takes to be the newest.
        DownloadEntry second = manager.getAllEntries().get(0);
        // Worked example: a clash on "a.mp4" gives a name such as "<millis>-a.mp4". Splitting on
        // the first dash yields the time prefix, which must not be earlier than the moment before
        // the second confirm.
        String[] parts = second.name.split("-", 2);
        assertEquals("a.mp4", parts[1]);
        assertTrue(Long.parseLong(parts[0]) >= before);
        assertEquals(DownloadFileManager.getInstance().getFilePath(second.name), second.path);
        run(second.name, DownloadEntry.Status.completed);
        // Both downloads end as separate completed rows.
        assertEquals(2, DbManager.getInstance(app).getDownloads().size());
    }

    @Test
    public void pausedDownloadResumesFromItsBytesToTheSameFileAndUnreachableEndsInError() throws Exception {
        String path = DownloadFileManager.getInstance().getFilePath("p.mp4");
        // Added straight to the manager with an empty id. The service takes the entry from there
        // and the test finds it by name.
        DownloadEntry entry = new DownloadEntry("", base + "/slow", path, "p.mp4", false, false, "video");
        manager.add(entry);
        run("p.mp4", DownloadEntry.Status.downloading);
        // The test polls the same entry object the download updates, and it waits until the first
        // half has arrived.
        while (entry.currentLength < body.length / 2)
            Thread.sleep(10);
        manager.pause(entry);
        gate.countDown();
        // After the gate opens, this waits up to a second to see whether the paused download keeps
        // reading. The assertions then require the paused status and a short file.
        for (int i = 0; i < 100 && entry.currentLength < body.length; i++)
            Thread.sleep(10);
        assertEquals(DownloadEntry.Status.paused, DbManager.getInstance(app).getDownloads().get(0).status);
        long kept = new java.io.File(path).length();
        assertTrue(kept < body.length);

        manager.resume(entry);
        run("p.mp4", DownloadEntry.Status.completed);
        // The resumed request must ask for exactly the bytes already on disk, and the file must
        // end up identical to the body with nothing repeated or missed.
        assertEquals("bytes=" + kept + "-", lastRange);
        assertArrayEquals(body, Files.readAllBytes(new java.io.File(path).toPath()));

        // Port 1 refuses connections, so this download has to settle in the error status.
        manager.add(new DownloadEntry("", "http://127.0.0.1:1/x", DownloadFileManager.getInstance().getFilePath("x.mp4"), "x.mp4", false, false, "video"));
        assertEquals(DownloadEntry.Status.error, run("x.mp4", DownloadEntry.Status.error).status);
    }

    @Test
    public void downloadsTabShowsProgressOfUnfinishedDownloadsAndSelectAllDeleteRemovesThem() throws Exception {
        // Makes a bind to DownloadService return this service's binder, which the downloads tab
        // needs.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.onBind(null));
        java.io.File file = DownloadFileManager.getInstance().getFile("q.mp4");
        Files.write(file.toPath(), new byte[10]);
        DownloadEntry entry = new DownloadEntry("q", base + "/v", file.getPath(), "q.mp4", false, false, "video");
        entry.status = DownloadEntry.Status.paused;
        DbManager.getInstance(app).updateDownload(entry);
        DownloadEntry done = new DownloadEntry("d", base + "/v", file.getPath(), "d.mp4", false, false, "video");
        Files.write(DownloadFileManager.getInstance().getFile("d.mp4").toPath(), new byte[10]);
        done.status = DownloadEntry.Status.completed;
        DbManager.getInstance(app).updateDownload(done);
        // Only the paused entry counts as unfinished, so the tab's list must show one row. The
        // completed entry is kept for the second page.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        DownloadServiceHolder holder = new DownloadServiceHolder();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, holder).commitNow();
        ShadowLooper.idleMainLooper();
        DownloadManageFragment page = (DownloadManageFragment) holder.getChildFragmentManager().getFragments().get(0);
        for (int i = 0; i < 200 && page.listView.getAdapter() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, page.listView.getAdapter().getCount());
        // Leaving the app twice keeps the page's receiver registered until it goes
        controller.pause().resume().pause().resume();
        entry.status = DownloadEntry.Status.downloading;
        entry.currentLength = 5;
        entry.totalLength = 10;
        DownloadNotifier.getInstance(app).postStatus(entry);
        ShadowLooper.idleMainLooper();
        TextView progress = page.listView.getChildAt(0).findViewById(R.id.text_progress);
        // 5 of 10 bytes is shown in byte units as "Downloading 5 B/10 B".
        assertEquals("Downloading 5 B/10 B", progress.getText().toString());

        // The delete icon enters selection mode, select-all marks every row, and the delete bar
        // removes them.
        page.deleteImage.performClick();
        page.selectAllButton.performClick();
        page.deleteLayout.performClick();
        assertEquals(0, page.adapter.getCount());
        assertTrue(!file.exists());
        // The paused row and its file are gone. The one row left in the database is the completed
        // entry.
        assertEquals(1, DbManager.getInstance(app).getDownloads().size());

        holder.viewPager.setCurrentItem(1);
        LocalVideoFragment downloaded = (LocalVideoFragment) holder.getChildFragmentManager().getFragments().get(1);
        // The second page loads its list only once selected, so this polls until its loading flag
        // drops, for up to 200 rounds.
        for (int i = 0; i < 200 && downloaded.isLoading; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("d.mp4", downloaded.videos.get(0).name);
    }
}
