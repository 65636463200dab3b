/*
 * Deletes the bookmark at a captured list position through the video site DAO, then shows a toast
 * and reloads the bookmark grid. ItemCallback invokes it directly rather than as a dialog button.
 */
package app.channel.ui;

import android.widget.Toast;

import app.database.DbManager;
import app.database.repo.VideoSiteRepository;
import selbetec.xvideo.downloader.hd_video.downloader.entities.VideoSiteEntry;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.sql.SQLException;

public class DeleteBookmarkListener implements MaterialDialog.SingleButtonCallback {
    public final BookmarkFragment.BookmarkMenu.ItemCallback owner;
    public final int position;

    public DeleteBookmarkListener(BookmarkFragment.BookmarkMenu.ItemCallback ownerRef, int positionRef) {
        owner = ownerRef;
        position = positionRef;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        BookmarkFragment fragment = owner.menu.fragment;
        VideoSiteRepository store = fragment.bookmarkStore;
        // Resolves the position against the fragment's current entries list.
        VideoSiteEntry entry = fragment.entries.get(position);
        try {
            DbManager.getInstance(store.context).getVideoSiteDao().delete(entry);
        } catch (SQLException e) {
            e.printStackTrace();
            // On a database error nothing is shown and the list is not reloaded.
            return;
        }
        // This runs only when the delete did not raise SQLException.
        Toast.makeText(owner.menu.fragment.getContext(), "Delete Sucessfully", Toast.LENGTH_SHORT).show();
        owner.menu.fragment.loadData();
    }
}
