/*
 * Tests the storage layer: DbManager's search history, downloads, video sites and the upgrade from
 * an old schema, plus the VideoLookup the application's AppComponent provides over the DmVideo
 * table. setUp drops the cached DbManager so each test opens the database against its own
 * application. The upgrade and fresh-install tests share one body, so both start points must end
 * with the same working tables.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.database.repo.VideoSiteRepository;
import app.di.component.AppComponent;
import app.media.database.VideoLookup;
import app.media.downloader.data.entity.MediaEntry;
import selbetec.xvideo.downloader.MyApplication;
import selbetec.xvideo.downloader.hd_video.downloader.entities.DownloadEntry;
import selbetec.xvideo.downloader.hd_video.downloader.entities.SearchHistoryEntry;
import selbetec.xvideo.downloader.hd_video.downloader.entities.VideoSiteEntry;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
    Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Without the reset, the singleton could keep an open helper from an earlier test's
        // application.
        DbManager.instance = null;
    }

    @Test
    public void searchHistoryKeepsFiveNewestNewestFirstAndRemoveDeletes() {
        DbManager db = DbManager.getInstance(context);
        for (int i = 0; i < 7; i++)
            db.updateSearchHistory(new SearchHistoryEntry("u" + i));
        // Seven entries go in, but only the five newest come back, newest first.
        assertEquals("u6 u5 u4 u3 u2", strs(db.getSearchHistory()));
        db.deleteSearchHistory(db.getSearchHistory().get(0));
        // Worked example: after u6 is deleted, u1 comes back as the fifth entry, so the older rows
        // stay stored and the limit of five is applied when reading.
        assertEquals("u5 u4 u3 u2 u1", strs(db.getSearchHistory()));
    }

    @Test
    public void downloadsHistoryAndBookmarksWorkAfterUpgradeFromVersion1() throws Exception {
        File file = context.getDatabasePath("DB_NAME");
        file.getParentFile().mkdirs();
        // Creates an empty database file under the name DbManager opens and marks it version 1.
        // DbManager's upgrade path must then create every table the shared checks use.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.setVersion(1);
        old.close();
        checkDownloadsHistoryAndBookmarks();
    }

    @Test
    public void downloadsHistoryAndBookmarksWorkOnFreshInstall() throws Exception {
        checkDownloadsHistoryAndBookmarks();
    }

    void checkDownloadsHistoryAndBookmarks() throws Exception {
        DbManager db = DbManager.getInstance(context);
        DownloadEntry entry = new DownloadEntry("d1", "http://h/v.mp4", "/p/v.mp4", "v.mp4", false, false, "video");
        entry.status = DownloadEntry.Status.downloading;
        // The same entry is written twice, first as downloading and then completed with a length.
        // The single row read back shows that the second write updates in place rather than adding
        // a row.
        db.updateDownload(entry);
        entry.status = DownloadEntry.Status.completed;
        entry.totalLength = 42;
        db.updateDownload(entry);
        ArrayList<DownloadEntry> downloads = db.getDownloads();
        assertEquals(1, downloads.size());
        assertEquals(DownloadEntry.Status.completed, downloads.get(0).status);
        assertEquals(42, downloads.get(0).totalLength);

        db.updateSearchHistory(new SearchHistoryEntry("http://a"));
        assertEquals("http://a", strs(db.getSearchHistory()));

        VideoSiteRepository sites = new VideoSiteRepository(context);
        sites.saveVideoSite(new VideoSiteEntry("Site", "http://site"));
        // Looks the site up through the DAO directly, so the repository's save is checked to reach
        // the same table DbManager reads.
        List<VideoSiteEntry> found = db.getVideoSiteDao().queryForEq("url", "http://site");
        assertEquals("Site", found.get(0).name);
        assertEquals(1, sites.getVideoSites().size());
    }

    @Test
    public void videoLookupFromAppGraphFindsRowWrittenThroughDmVideoDb() throws Exception {
        AppComponent graph = (AppComponent) ((MyApplication) context).appComponent;
        graph.databaseProvider.get().getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO DmVideo VALUES(?,?,?,?,?)", new Object[]{"x1", "t.jpg", "Title", 1, 0});
        VideoLookup lookup = graph.videoLookupProvider.get();
        // Room refuses queries on the main thread, which Robolectric's test thread is.
        MediaEntry hit = Executors.newSingleThreadExecutor().submit(() -> lookup.findById("x1")).get();
        assertEquals("Title", hit.title);
        assertEquals(true, hit.favorite);
        assertEquals(false, hit.watchLater);
        // An id with no row yields null rather than an exception.
        assertNull(Executors.newSingleThreadExecutor().submit(() -> lookup.findById("none")).get());
    }

    static String strs(List<SearchHistoryEntry> list) {
        StringBuilder sb = new StringBuilder();
        for (SearchHistoryEntry e : list)
            sb.append(sb.length() == 0 ? "" : " ").append(e.str);
        return sb.toString();
    }
}
