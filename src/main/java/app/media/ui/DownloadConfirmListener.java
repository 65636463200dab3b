/*
 * Handles the two buttons of the download dialog. On confirm it dismisses the dialog, picks a
 * media type from the extension, and renames the file if DownloadManager already has an entry by
 * that name. It then builds a DownloadEntry with the path from DownloadFileManager, queues it,
 * shows a toast and notifies the activity's handler. On cancel it only dismisses the dialog.
 */
package app.media.ui;

import android.app.Dialog;
import android.widget.Toast;

import app.media.AppConstants;
import app.dialog.DownloadDialog;
import app.download.DownloadFileManager;
import app.download.DownloadManager;
import selbetec.xvideo.downloader.act.SearchAct;
import selbetec.xvideo.downloader.hd_video.downloader.entities.DownloadEntry;

public class DownloadConfirmListener implements DownloadDialog.DownloadDialogCallback {
    public final SearchAct activity;

    public DownloadConfirmListener(SearchAct activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Dialog dialog, String url, String fileName) {
        dialog.dismiss();

        DownloadEntry existingEntry = DownloadManager.getInstance(activity.context).findByName(fileName);
        // The type is decided before any renaming, and endsWith is case-sensitive: "song.mp3"
        // gives "music", while "song.MP3" or "clip.mp4" give AppConstants.videoCategory.
        String mediaType = fileName.endsWith(".mp3") ? "music" : AppConstants.videoCategory;

        DownloadEntry entry;

        if (existingEntry != null) {
            // The name is already taken, so a timestamp prefix keeps it unique
            fileName = System.currentTimeMillis() + "-" + fileName;
            // The path comes from the prefixed name, so "clip.mp4" becomes "<current
            // millis>-clip.mp4" in both the entry name and its file path.
            String filePath = DownloadFileManager.getInstance().getFilePath(fileName);
            entry = new DownloadEntry("", url, filePath, fileName, false,
                    false, mediaType);
        } else {
            String filePath = DownloadFileManager.getInstance().getFilePath(fileName);
            entry = new DownloadEntry("", url, filePath, fileName, false,
                    false, mediaType);
        }

        DownloadManager.getInstance(activity.context).add(entry);

        Toast.makeText(activity.context, "Downloading...", Toast.LENGTH_SHORT).show();

        // Message code 2 is sent only after the entry has been added, so whatever the handler does
        // already sees the queued download.
        activity.handler.sendEmptyMessage(2);
    }

    @Override
    public void onCancel(Dialog dialog, String url) {
        dialog.dismiss();
    }
}
