/*
 * Asks for confirmation before removing one search history row, then shows a toast and reloads the
 * history list.
 */
package app.channel.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.database.DbManager;
import selbetec.xvideo.downloader.hd_video.downloader.entities.SearchHistoryEntry;

public class DeleteHistoryClickListener implements View.OnClickListener {

    public final HistoryFragment.HistoryAdapter owner;
    /**
     * Entry bound when the row was drawn, so the deletion targets this object rather than a list
     * position.
     */
    public final SearchHistoryEntry entry;

    public DeleteHistoryClickListener(HistoryFragment.HistoryAdapter ownerRef, SearchHistoryEntry entry) {
        this.owner = ownerRef;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.fragment.getContext());
        builder.setMessage("Do you want to Delete?");
        builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Runs only for the Delete button; DbManager removes the row, and loadData
                // re-reads the remaining history.
                DbManager.getInstance(owner.fragment.hostContext).deleteSearchHistory(entry);
                Toast.makeText(owner.fragment.getContext(), "Delete Sucessfully..", Toast.LENGTH_SHORT).show();
                owner.fragment.loadData();

            }
        });
        // Cancel does nothing beyond closing the dialog.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }
}
