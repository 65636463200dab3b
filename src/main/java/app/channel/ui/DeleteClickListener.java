/*
 * Click handler for a row's delete icon that keeps the adapter and the row's entry, and on click
 * asks the owning fragment to show its delete confirmation dialog.
 */
package app.channel.ui;

import android.view.View;

import selbetec.xvideo.downloader.hd_video.downloader.entities.DownloadEntry;

public class DeleteClickListener implements View.OnClickListener {
    public final LocalVideoFragment.VideoAdapter adapter;
    public final DownloadEntry entry;
    public DeleteClickListener(LocalVideoFragment.VideoAdapter adapter,DownloadEntry entry){
        this.adapter = adapter;
        this.entry = entry;

    }
    @Override
    public void onClick(View view) {
        adapter.fragment.showDeleteConfirm(entry);
    }
}
