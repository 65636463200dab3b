/*
 * Defines the database that ORMLite works on: its file name, schema version 2 and four entity
 * tables. onCreate builds all four tables on a fresh database, and onUpgrade adds any of them that
 * are missing when an older version is opened. Each method wraps its four calls in one try block,
 * so an SQL error is written to AppLog and the tables after the failing one are skipped for that
 * call.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import selbetec.xvideo.downloader.hd_video.downloader.db.entry.StatusDownloadEntry;
import selbetec.xvideo.downloader.hd_video.downloader.entities.DownloadEntry;
import selbetec.xvideo.downloader.hd_video.downloader.entities.SearchHistoryEntry;
import selbetec.xvideo.downloader.hd_video.downloader.entities.VideoSiteEntry;

import app.log.AppLog;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DbOpenHelper extends OrmLiteSqliteOpenHelper {

    public DbOpenHelper(Context context) {
        // Raising the version number above 2 makes the platform call onUpgrade on existing
        // installs.
        super(context, "DB_NAME", (SQLiteDatabase.CursorFactory) null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            // onCreate runs only when the database file is new, so plain createTable is enough
            // here.
            TableUtils.createTable(connectionSource, DownloadEntry.class);
            TableUtils.createTable(connectionSource, SearchHistoryEntry.class);
            TableUtils.createTable(connectionSource, VideoSiteEntry.class);
            TableUtils.createTable(connectionSource, StatusDownloadEntry.class);
        } catch (SQLException sqlException) {
            AppLog.log("SQLException===" + sqlException.getMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Tables that an older version already made keep their rows; the missing ones are made.
        try {
            TableUtils.createTableIfNotExists(connectionSource, DownloadEntry.class);
            TableUtils.createTableIfNotExists(connectionSource, SearchHistoryEntry.class);
            TableUtils.createTableIfNotExists(connectionSource, VideoSiteEntry.class);
            TableUtils.createTableIfNotExists(connectionSource, StatusDownloadEntry.class);
        } catch (SQLException sqlException) {
            AppLog.log("SQLException===" + sqlException.getMessage());
        }
    }
}
