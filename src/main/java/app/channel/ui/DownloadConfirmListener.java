/*
 * Handles the buttons of the download dialog. Confirm closes the dialog and removes every colon
 * from the chosen file name. It prefixes a timestamp when DownloadManager already has an entry by
 * that name. It then queues a video-category DownloadEntry, whose path comes from
 * DownloadFileManager, and shows a toast. Cancel only closes the dialog.
 */
package app.channel.ui;

import android.app.Dialog;
import android.widget.Toast;

import app.dialog.DownloadDialog;
import app.download.DownloadFileManager;
import app.download.DownloadManager;
import app.media.AppConstants;

import selbetec.xvideo.downloader.hd_video.downloader.entities.DownloadEntry;

public class DownloadConfirmListener implements DownloadDialog.DownloadDialogCallback {
    public final VideosFragment fragment;

    public DownloadConfirmListener(VideosFragment videosFragment) {
        this.fragment = videosFragment;
    }

    @Override
    public void onConfirm(Dialog dialog, String title, String fileName) {
        dialog.dismiss();
        // For example "a:b.mp4" becomes "ab.mp4".
        if (fileName.contains(":")) {
            fileName = fileName.replaceAll(":", "");
        }
        DownloadEntry downloadEntry;
        // Prefix a timestamp when an entry with this name already exists
        if (DownloadManager.getInstance(this.fragment.context).findByName(fileName) != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(System.currentTimeMillis());
            sb.append("-");
            sb.append(fileName);
            String newFileName = sb.toString();
            downloadEntry = new DownloadEntry("", title, DownloadFileManager.getInstance().getFilePath(newFileName), newFileName, false, false, AppConstants.videoCategory);
        } else {
            downloadEntry = new DownloadEntry("", title, DownloadFileManager.getInstance().getFilePath(fileName), fileName, false, false, AppConstants.videoCategory);
        }
        DownloadManager.getInstance(this.fragment.context).add(downloadEntry);
        Toast.makeText(this.fragment.context, "Downloading...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(Dialog dialog, String str) {
        dialog.dismiss();
    }
}
