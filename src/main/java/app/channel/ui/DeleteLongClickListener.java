/*
 * Long-click handler for a video row that opens the owning fragment's delete confirmation for the
 * row's entry.
 */
package app.channel.ui;

import android.view.View;

import selbetec.xvideo.downloader.hd_video.downloader.entities.DownloadEntry;

public class DeleteLongClickListener  implements View.OnLongClickListener{
    public final LocalVideoFragment.VideoAdapter adapter;
    public final DownloadEntry entry;
    public  DeleteLongClickListener(LocalVideoFragment.VideoAdapter adapter,DownloadEntry entry){
        this.adapter = adapter;
        this.entry = entry;
    }
    @Override
    public boolean onLongClick(View view) {
        adapter.fragment.showDeleteConfirm(entry);
        // Returning false reports the long click as not consumed, so other long-click handling on
        // the view can still run.
        return false;
    }
}
