/*
 * Opens SearchAct for one history row and passes its text as the "URL" extra, the same way the
 * bookmark grid does for bookmarks.
 */
package app.channel.ui;

import android.content.Intent;
import android.view.View;

import selbetec.xvideo.downloader.act.SearchAct;
import selbetec.xvideo.downloader.hd_video.downloader.entities.SearchHistoryEntry;

public class OpenHistoryClickListener implements View.OnClickListener {

    public final HistoryFragment.HistoryAdapter owner;
    public final SearchHistoryEntry entry;

    public OpenHistoryClickListener(HistoryFragment.HistoryAdapter ownerRef, SearchHistoryEntry entry) {
        this.owner = ownerRef;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.fragment.hostActivity, SearchAct.class);
        // The stored search text is sent as it is, without checking that it is a url.
        intent.putExtra("URL", entry.str);
        owner.fragment.startActivity(intent);
    }
}
