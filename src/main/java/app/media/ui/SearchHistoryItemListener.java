/*
 * Runs a search from a tapped history row. The entry's text becomes the activity's query, is
 * turned into a URL and is written back into the search box. The suggestions list is hidden, and
 * search is called with that URL.
 */
package app.media.ui;

import android.util.Log;
import android.view.View;

import selbetec.xvideo.downloader.act.SearchAct;
import selbetec.xvideo.downloader.hd_video.downloader.entities.SearchHistoryEntry;

public class SearchHistoryItemListener implements View.OnClickListener {
    public final SearchAct.SearchHistoryAdapter owner;
    public final SearchHistoryEntry entry;

    public SearchHistoryItemListener(SearchAct.SearchHistoryAdapter owner, SearchHistoryEntry entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        owner.activity.query = entry.str;

        final String str;

        // Text containing "http" anywhere is used as a full URL as is; other text is appended to
        // baseUrl, so "cats" becomes baseUrl + "cats".
        if (owner.activity.query.contains("http")) {
            str = owner.activity.query;
        } else {
            str = owner.activity.baseUrl + owner.activity.query;
        }

        owner.activity.searchInput.setText(owner.activity.query);
        owner.activity.suggestionsView.setVisibility(View.GONE);
        Log.e("kkkkkkkkkkk",  "str::::::22222" + str);
        owner.activity.search(str);
    }
}
