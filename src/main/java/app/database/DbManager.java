/*
 * Keeps one shared SQLite database, opened writable through DbOpenHelper, and uses ORMLite DAOs on
 * its connection source to save and read download entries, search history and video sites.
 * getInstance builds the manager from the first context it is given and returns that same object
 * on every later call. Most methods build a fresh DAO on each call; only the video site DAO is
 * kept in a field after it is first created. SQL errors are printed or logged and swallowed, so
 * callers get either no effect or a null result.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import selbetec.xvideo.downloader.hd_video.downloader.entities.DownloadEntry;
import selbetec.xvideo.downloader.hd_video.downloader.entities.SearchHistoryEntry;
import selbetec.xvideo.downloader.hd_video.downloader.entities.VideoSiteEntry;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;

public class DbManager {
    /**
     * Every DAO made in this class is built on this helper's connection source.
     */
    public DbOpenHelper dbHelper;
    /**
     * Opened in the constructor, so schema creation or upgrade happens the moment the manager is
     * built rather than on the first query.
     */
    public SQLiteDatabase database;
    /**
     * Once set, later getInstance calls ignore their context argument.
     */
    public static DbManager instance;
    /**
     * Filled by getVideoSiteDao and left null until a DAO is created without error.
     */
    public Dao<VideoSiteEntry, Integer> VideoSiteDao;

    public DbManager(Context context) {
        this.dbHelper = new DbOpenHelper(context);
        database = this.dbHelper.getWritableDatabase();
    }

    public static DbManager getInstance(Context context) {
        if (instance == null)
            instance = new DbManager(context);
        return instance;
    }

    /**
     * Deletes the row whose id matches the entry; a failure is only printed.
     */
    public void deleteSearchHistory(SearchHistoryEntry searchHistoryEntry) {
        try {
            Dao<SearchHistoryEntry, Integer> dao = DaoManager.createDao(dbHelper.getConnectionSource(), SearchHistoryEntry.class);
            dao.delete(searchHistoryEntry);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the cached DAO and creates it on first use. If creation throws, null is returned and
     * the next call tries again.
     */
    public Dao<VideoSiteEntry, Integer> getVideoSiteDao() {
        if (VideoSiteDao == null) {
            try {
                VideoSiteDao = DaoManager.createDao(dbHelper.getConnectionSource(), VideoSiteEntry.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return VideoSiteDao;
    }

    /**
     * createOrUpdate inserts the entry when its id is not stored yet and updates that row
     * otherwise, so one call handles both new and changed downloads.
     */
    public synchronized void updateDownload(DownloadEntry entry) {
        try {
            Dao<DownloadEntry, Integer> downloadDao = DaoManager.createDao(dbHelper.getConnectionSource(), DownloadEntry.class);
            downloadDao.createOrUpdate(entry);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same insert-or-update rule as updateDownload, applied to search history rows.
     */
    synchronized public void updateSearchHistory(SearchHistoryEntry historyEntry) {
        try {
            Dao<SearchHistoryEntry, Integer> searchDao = DaoManager.createDao(dbHelper.getConnectionSource(), SearchHistoryEntry.class);
            searchDao.createOrUpdate(historyEntry);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads every download row. It returns null, not an empty list, when the query fails.
     */
    public synchronized ArrayList<DownloadEntry> getDownloads() {
        ArrayList<DownloadEntry> arrayList = null;

        try {
            Dao<DownloadEntry, Integer> downloadDao = DaoManager.createDao(dbHelper.getConnectionSource(), DownloadEntry.class);
            arrayList = (ArrayList<DownloadEntry>) downloadDao.query(downloadDao.queryBuilder().prepare());
        } catch (SQLException e) {
            Log.e("mira", e.getMessage());
        }

        return arrayList;
    }


    /**
     * Returns the rows in reverse of the order the query gives them. It returns null when the
     * query fails.
     */
    public synchronized ArrayList<SearchHistoryEntry> getSearchHistory() {

        ArrayList<SearchHistoryEntry> arrayList = null;

        try {
            Dao<SearchHistoryEntry, Integer> searchDao = DaoManager.createDao(dbHelper.getConnectionSource(), SearchHistoryEntry.class);
            arrayList = (ArrayList<SearchHistoryEntry>) searchDao.query(searchDao.queryBuilder().prepare());
            // Only the five most recent entries, newest first
            if (arrayList.size() >= 5) {
                ArrayList<SearchHistoryEntry> lastFive = new ArrayList<>();
                // With five or more rows, this copies the last five rows from the end backwards.
                // For example, rows 0..7 give 7, 6, 5, 4, 3. Fewer than five rows are reversed
                // whole.
                for (int i = arrayList.size() - 1; i >= arrayList.size() - 5; i--) {
                    lastFive.add(arrayList.get(i));
                }
                return lastFive;
            }
            Collections.reverse(arrayList);
        } catch (SQLException e) {
            Log.e("mira", e.getMessage());
        }

        return arrayList;
    }
}
