/*
 * Applies the name and url typed in the shared url dialog to an existing bookmark chosen by list
 * position. It rejects the change when the url and the name are each found in the table. Otherwise
 * it loads the row by id, overwrites both fields, saves it through the repository and reloads the
 * fragment.
 */
package app.channel.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import app.database.DbManager;
import app.database.repo.VideoSiteRepository;
import app.media.dialog.UrlDialog;
import app.util.AppUtils;
import selbetec.xvideo.downloader.R;
import selbetec.xvideo.downloader.hd_video.downloader.entities.VideoSiteEntry;

import java.sql.SQLException;
import java.util.List;

public class EditBookmarkListener implements UrlDialog.Callback {

    public final BookmarkFragment.BookmarkMenu.ItemCallback owner;
    public final int position;


    public EditBookmarkListener(BookmarkFragment.BookmarkMenu.ItemCallback ownerRef, int positionRef) {
        owner = ownerRef;
        position = positionRef;
    }


    @Override
    public void onConfirm(Dialog dialog, String name, String url) {

        Context context = owner.menu.fragment.hostContext;
        // failed lookups count as existing entries
        boolean exist;
        try {
            List<VideoSiteEntry> found = DbManager.getInstance(context).getVideoSiteDao().queryForEq("url", url);
            exist = found != null && found.size() != 0;
        } catch (SQLException e) {
            e.printStackTrace();
            exist = true;
        }
        // A url match alone is allowed; the edit is refused only when the name is also found, on
        // any row. For example, renaming a bookmark while keeping its url passes, but confirming
        // with both values unchanged matches the row itself twice and is refused.
        if (exist) {
            // Starts true, so a failed name lookup also refuses the edit.
            boolean nameExist = true;
            try {
                List<VideoSiteEntry> found = DbManager.getInstance(owner.menu.fragment.hostContext).getVideoSiteDao().queryForEq("name", name);
                if (found == null || found.size() == 0) {
                    nameExist = false;
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            if (nameExist) {
                AppUtils.showToast(owner.menu.fragment.hostContext, owner.menu.fragment.getResources().getString(R.string.url_exist));
                // Returning here leaves the dialog open.
                return;
            }
        }
        BookmarkFragment fragment = owner.menu.fragment;
        VideoSiteRepository store = fragment.bookmarkStore;
        // The row is looked up by the id of the entry at the captured position, not by the values
        // typed.
        String id = fragment.entries.get(position).id;
        VideoSiteEntry videoSite = null;
        try {
            List<VideoSiteEntry> found = DbManager.getInstance(store.context).getVideoSiteDao().queryForEq("id", id);
            if (found != null && found.size() != 0) {
                videoSite = found.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        videoSite.name = name;
        videoSite.url = url;
        owner.menu.fragment.bookmarkStore.saveVideoSite(videoSite);

        // The dialog closes only on this path, after the save.
        dialog.dismiss();
        Toast.makeText(owner.menu.fragment.getContext(), "Add bookmark", Toast.LENGTH_SHORT).show();
        owner.menu.fragment.loadData();
    }
}
