package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import selbetec.xvideo.downloader.hd_video.downloader.db.entry.StatusDownloadEntry;
import selbetec.xvideo.downloader.hd_video.downloader.entities.DownloadEntry;
import selbetec.xvideo.downloader.hd_video.downloader.entities.SearchHistoryEntry;
import selbetec.xvideo.downloader.hd_video.downloader.entities.VideoSiteEntry;

import app.log.AppLog;

import h.h.a.h.c_2;
import h.h.a.i.d_2;

import java.sql.SQLException;

public class DbOpenHelper extends h.h.a.a.e.a {

    public DbOpenHelper(Context context) {
        super(context, "DB_NAME", (SQLiteDatabase.CursorFactory) null, 2);
    }

    @Override
    public void c(SQLiteDatabase sqLiteDatabase, c_2 connectionSource) {
        try {
            // All four classes share one try block. An SQLException on one class skips the classes
            // after it, and the failure is only logged, never rethrown.
            d_2.b(connectionSource, DownloadEntry.class);
            d_2.b(connectionSource, SearchHistoryEntry.class);
            d_2.b(connectionSource, VideoSiteEntry.class);
            d_2.b(connectionSource, StatusDownloadEntry.class);
        } catch (SQLException sqlException) {
            AppLog.log("SQLException===" + sqlException.getMessage());
        }
    }
}
