/*
 * Saves and lists video site entries through the shared DbManager's cached video site DAO. The
 * manager is looked up from the stored context on each call, and SQL errors are printed or logged
 * and swallowed.
 */
package app.database.repo;

import android.content.Context;
import android.util.Log;

import selbetec.xvideo.downloader.hd_video.downloader.entities.VideoSiteEntry;

import app.database.DbManager;

import java.sql.SQLException;
import java.util.List;

public class VideoSiteRepository {

    public Context context;

    public VideoSiteRepository(Context context) {
        this.context = context;
    }

    /**
     * Inserts a new site, or updates the row that has the same id.
     */
    public void saveVideoSite(VideoSiteEntry siteEntry) {
        try {
            DbManager.getInstance(context).getVideoSiteDao().createOrUpdate(siteEntry);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every stored site, or null when the query fails.
     */
    public List<VideoSiteEntry> getVideoSites() {
        List<VideoSiteEntry> videoSiteEntries = null;
        try {
            videoSiteEntries = DbManager.getInstance(context).getVideoSiteDao().queryForAll();
        } catch (SQLException e) {
            Log.e("mira", e.getMessage());
        }

        return videoSiteEntries;
    }
}
