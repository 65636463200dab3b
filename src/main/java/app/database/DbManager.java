package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import selbetec.xvideo.downloader.hd_video.downloader.entities.DownloadEntry;
import selbetec.xvideo.downloader.hd_video.downloader.entities.SearchHistoryEntry;
import selbetec.xvideo.downloader.hd_video.downloader.entities.VideoSiteEntry;

import h.h.a.b.e_2;
import h.h.a.b.f_2;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Holds one open helper and one writable database for the whole process. The first Context passed
 * to getInstance is the one kept.
 */
public class DbManager {
    public DbOpenHelper dbHelper;
    public SQLiteDatabase database;
    public static DbManager instance;
    public e_2<VideoSiteEntry, Integer> VideoSiteDao;

    public DbManager(Context context) {
        this.dbHelper = new DbOpenHelper(context);
        // The writable database is opened in the constructor, so the first getInstance call does
        // this work on the calling thread.
        database = this.dbHelper.getWritableDatabase();
    }

    public static DbManager getInstance(Context context) {
        if (instance == null)
            instance = new DbManager(context);
        return instance;
    }

    public void addSearchHistory(SearchHistoryEntry searchHistoryEntry) {
        try {
            e_2<SearchHistoryEntry, Integer> dao = f_2.b(dbHelper.a(), SearchHistoryEntry.class);
            dao.Q(searchHistoryEntry);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public e_2<VideoSiteEntry, Integer> getVideoSiteDao() {
        // The result is cached only after it is obtained. If the call throws, null is returned and
        // the next call tries again.
        if (VideoSiteDao == null) {
            try {
                VideoSiteDao = f_2.b(dbHelper.a(), VideoSiteEntry.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return VideoSiteDao;
    }

    /**
     * These methods are synchronized on this instance, so no two synchronized methods here run at
     * once on one DbManager.
     */
    public synchronized void updateDownload(DownloadEntry entry) {
        try {
            e_2<DownloadEntry, Integer> downloadDao = f_2.b(dbHelper.a(), DownloadEntry.class);
            downloadDao.R(entry);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    synchronized public void updateSearchHistory(SearchHistoryEntry historyEntry) {
        try {
            e_2<SearchHistoryEntry, Integer> searchDao = f_2.b(dbHelper.a(), SearchHistoryEntry.class);
            searchDao.R(historyEntry);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public synchronized ArrayList<DownloadEntry> getDownloads() {
        ArrayList<DownloadEntry> arrayList = null;

        try {
            e_2<DownloadEntry, Integer> downloadDao = f_2.b(dbHelper.a(), DownloadEntry.class);
            arrayList = (ArrayList<DownloadEntry>) downloadDao.Z(downloadDao.l().k());
        } catch (SQLException e) {
            // On SQLException this returns null, not an empty list.
            Log.e("mira", e.getMessage());
        }

        return arrayList;
    }


    public synchronized ArrayList<SearchHistoryEntry> getSearchHistory() {

        ArrayList<SearchHistoryEntry> arrayList = null;

        try {
            e_2<SearchHistoryEntry, Integer> historyEntry = f_2.b(dbHelper.a(), SearchHistoryEntry.class);
            // If the query throws SQLException, the method returns null rather than an empty list.
            arrayList = (ArrayList<SearchHistoryEntry>) historyEntry.Z(historyEntry.l().k());
            // Only the five most recent entries, newest first
            if (arrayList.size() >= 5) {
                ArrayList<SearchHistoryEntry> lastTwo = new ArrayList<>();
                // With five or more rows, this copies the last five rows from the end backwards.
                // For example, rows 0..7 give 7, 6, 5, 4, 3. With fewer than five rows, the list
                // comes back in stored order.
                for (int i = arrayList.size() - 1; i >= arrayList.size() - 5; i--) {
                    lastTwo.add(arrayList.get(i));
                }
                return lastTwo;
            }
        } catch (SQLException e) {
            Log.e("mira", e.getMessage());
        }

        return arrayList;
    }
}
