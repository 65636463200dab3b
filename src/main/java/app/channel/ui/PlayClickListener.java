/*
 * Starts VideoLocalPlayAct with a downloaded file's absolute path when its row is tapped, but only
 * once the download status is completed.
 */
package app.channel.ui;

import android.content.Intent;
import android.view.View;

import selbetec.xvideo.downloader.act.VideoLocalPlayAct;
import selbetec.xvideo.downloader.hd_video.downloader.entities.DownloadEntry;

import java.io.File;

public class PlayClickListener implements View.OnClickListener
{
    public final LocalVideoFragment.VideoAdapter adapter;
    public final DownloadEntry entry;
    public final File file;

    public PlayClickListener(LocalVideoFragment.VideoAdapter adapter, DownloadEntry entry, File file)
    {
        this.adapter = adapter;
        this.entry = entry;
        this.file = file;
    }

    @Override
    public void onClick(View v)
    {
        // Taps on entries in any other status do nothing.
        if (this.entry.status == DownloadEntry.Status.completed)
        {
            Intent intent = new Intent(this.adapter.fragment.hostActivity,
                    VideoLocalPlayAct.class);

            // The player receives the path under the "URL" extra key.
            intent.putExtra("URL", this.file.getAbsolutePath());
            this.adapter.fragment.startActivity(intent);
        }
    }
}
