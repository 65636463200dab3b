package app.media.ui;

import android.view.View;

import app.database.DbManager;
import selbetec.xvideo.downloader.act.SearchAct;
import selbetec.xvideo.downloader.hd_video.downloader.entities.SearchHistoryEntry;

/**
 * A click passes the entry to deleteSearchHistory, then reloads the whole history list and hands it
 * to the adapter.
 */
public class SearchHistoryRemoveListener implements View.OnClickListener {
    public final SearchAct.SearchHistoryAdapter owner;
    public final SearchHistoryEntry entry;

    public SearchHistoryRemoveListener(SearchAct.SearchHistoryAdapter owner, SearchHistoryEntry entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        DbManager.getInstance(owner.activity.context).deleteSearchHistory(entry);
        // The list is re-read rather than edited in place, so the adapter shows what the database
        // now holds.
        owner.activity.historyList = DbManager.getInstance(owner.activity.context).getSearchHistory();
        owner.activity.historyAdapter.setNewData(owner.activity.historyList);
    }
}
