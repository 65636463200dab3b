/*
 * Saves a search history entry as a bookmark whose name and url are both the entry's text. It then
 * tells the bookmark grid to reload by sending a BOOKMARKS_UPDATE broadcast.
 */
package app.channel.ui;

import android.content.Intent;
import android.view.View;

import app.database.DbManager;
import app.util.AppUtils;
import selbetec.xvideo.downloader.R;
import selbetec.xvideo.downloader.hd_video.downloader.entities.SearchHistoryEntry;
import selbetec.xvideo.downloader.hd_video.downloader.entities.VideoSiteEntry;

import java.sql.SQLException;
import java.util.List;

public class SaveHistoryClickListener implements View.OnClickListener {

    public final HistoryFragment.HistoryAdapter owner;
    public final SearchHistoryEntry entry;

    public SaveHistoryClickListener(HistoryFragment.HistoryAdapter ownerRef, SearchHistoryEntry entry) {
        this.owner = ownerRef;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        // failed lookups count as existing entries
        boolean exist;
        try {
            List<VideoSiteEntry> found = DbManager.getInstance(owner.fragment.hostContext).getVideoSiteDao().queryForEq("url", entry.str);
            exist = found != null && found.size() != 0;
        } catch (SQLException e) {
            e.printStackTrace();
            exist = true;
        }
        // The save is refused only when the text is found as a url and also as a name, and a
        // lookup error in either query counts as found. Saving the same history row twice is
        // refused, since the first save stored the text in both columns.
        if (exist) {
            boolean nameExist = false;
            try {
                List<VideoSiteEntry> found = DbManager.getInstance(owner.fragment.hostContext).getVideoSiteDao().queryForEq("name", entry.str);
                if (found != null && found.size() != 0) {
                    nameExist = true;
                }
            } catch (SQLException e) {
                e.printStackTrace();
                nameExist = true;
            }
            if (nameExist) {
                AppUtils.showToast(owner.fragment.hostContext, owner.fragment.getResources().getString(R.string.url_exist));
                return;
            }
        }

        VideoSiteEntry site = new VideoSiteEntry(entry.str, entry.str);
        try {
            // createOrUpdate inserts the row or updates it by its id. Errors are only printed, and
            // the toast and broadcast below follow in both cases.
            DbManager.getInstance(owner.fragment.hostContext).getVideoSiteDao().createOrUpdate(site);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        AppUtils.showToast(owner.fragment.hostContext, owner.fragment.getResources().getString(R.string.add_success));
        // BookmarkFragment's registered receiver reacts to this action by calling loadData.
        owner.fragment.hostContext.sendBroadcast(new Intent("BOOKMARKS_UPDATE"));

    }
}
