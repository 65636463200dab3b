package app.channel.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import app.database.DbManager;
import selbetec.xvideo.downloader.hd_video.downloader.entities.SearchHistoryEntry;

/**
 * Asks for confirmation. Only the "Delete" choice touches the database and reloads the history
 * list, while "Cancel" runs an empty listener.
 */
public class DeleteHistoryClickListener implements View.OnClickListener {

    public final HistoryFragment.HistoryAdapter owner;
    public final SearchHistoryEntry entry;

    public DeleteHistoryClickListener(HistoryFragment.HistoryAdapter ownerRef, SearchHistoryEntry entry) {
        this.owner = ownerRef;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        d.b.k.g_2.a builder = new d.b.k.g_2.a(owner.fragment.getContext());
        builder.a.h = "Do you want to Delete?";
        builder.a.i = "Delete";
        builder.a.j = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                DbManager.getInstance(owner.fragment.hostContext).addSearchHistory(entry);
                Toast.makeText(owner.fragment.getContext(), "Delete Sucessfully..", Toast.LENGTH_SHORT).show();
                // The reload replaces the fragment's history list, so the adapter rebinds from the
                // database.
                owner.fragment.loadData();

            }
        };
        builder.a.k = "Cancel";
        builder.a.l = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        builder.b();
    }
}///////////////////// [DeleteHistoryClickListener.java END] /////////////////////
