/*
 * Receives the label-to-url map a fetch produces for the current page. It marks the search
 * activity's download controls as available and builds a DownloadRequest with one item per map
 * entry. It then shows a DownloadDialog. On confirm, the chosen url is queued in DownloadManager
 * under a file path from DownloadFileManager, and the activity's handler gets message 2.
 */
package app.media.ui;

import android.app.Dialog;
import android.util.Log;

import selbetec.xvideo.downloader.act.SearchAct;
import selbetec.xvideo.downloader.hd_video.downloader.entities.DownloadEntry;

import app.media.AppConstants;
import app.dialog.DownloadDialog;
import app.download.DownloadFileManager;
import app.download.DownloadManager;
import app.network.VideoUrlFetcher;
import app.download.model.DownloadItem;
import app.download.model.DownloadRequest;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Callback that forwards fetched urls to the local downloader.
 */
public class SearchResultHandler implements VideoUrlFetcher.UrlListener {
    public final SearchAct activity;
    /**
     * When false, every fetched result is ignored and the UI is left untouched.
     */
    public final boolean enabled;

    public SearchResultHandler(SearchAct activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void onUrlsFetched(HashMap<String, String> stringStringHashMap, String titleText, String thumbnail) {
        if (!enabled) {
            return;
        }
        // Null or empty maps return before any UI change, so the download button is not selected
        // for a page with no urls.
        if (stringStringHashMap == null || stringStringHashMap.isEmpty()) {
            return;
        }
        // The view changes are posted with runOnUiThread so they run on the UI thread whatever
        // thread delivers the callback.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.downloadButton.setSelected(true);
                activity.showDownloadAvailable();
                activity.downloadText.setSelected(true);
            }
        });
        Log.e("yyyyyyyyyyyy", "hashMap.1111....." + stringStringHashMap.values());
        Log.e("yyyyyyyyyyyy", "hashMap.22222....." + stringStringHashMap.size());
        Log.e("yyyyyyyyyyyy", "hashMap.333333....." + stringStringHashMap.keySet());

        // Replaces any request left on the activity from an earlier page.
        activity.downloadRequest = new DownloadRequest();
        activity.downloadRequest.source = activity.pageSource;
        long currentTimeMillis = System.currentTimeMillis();
        // The file name is the current time in millis, for example "123.mp4".
        activity.downloadRequest.fileName = currentTimeMillis + ".mp4";
        ArrayList<DownloadItem> listq = new ArrayList<>();

        // The keySet and values views of one unmodified HashMap iterate in the same order, so
        // index i of both lists comes from the same entry. For example, {"720p"->u1, "480p"->u2}
        // yields items (720p, u1) and (480p, u2) in map order.
        ArrayList<String> key = new ArrayList<>(stringStringHashMap.keySet());
        ArrayList<String> value = new ArrayList<>(stringStringHashMap.values());
        for (int i1 = 0; i1 < stringStringHashMap.size(); i1++) {
            DownloadItem e = new DownloadItem();
            e.label = key.get(i1);
            e.url = value.get(i1);
            listq.add(e);
        }
        activity.downloadRequest.items = listq;
        DownloadDialog dialog = new DownloadDialog(activity.context, activity.downloadRequest);
        dialog.show();
        dialog.callback = new DownloadDialog.DownloadDialogCallback() {
            @Override
            public void onConfirm(Dialog dialog, String url, String videoName) {
                dialog.dismiss();
                // Strips every colon, for example "a:b" becomes "ab", before the name is looked up
                // so the duplicate check and the stored name agree.
                if (videoName.contains(":")) {
                    videoName = videoName.replaceAll(":", "");
                }
                DownloadEntry entry;
                // Looks up an existing download entry with the same name; a non-null result means
                // the name is taken.
                DownloadEntry byId = DownloadManager.getInstance(activity.context).findByName(videoName);
                // A download with this name already exists, so prefix the current time
                if (byId != null) {
                    // Prefixes the current millis, so "clip" becomes "123-clip". Apart from this
                    // name change, both branches build and add the same entry.
                    videoName = System.currentTimeMillis() + "-" + videoName;
                    entry = new DownloadEntry("", url, DownloadFileManager.getInstance().getFilePath(videoName), videoName, false, false, AppConstants.videoCategory);
                    DownloadManager.getInstance(activity.context).add(entry);
                } else {
                    entry = new DownloadEntry("", url, DownloadFileManager.getInstance().getFilePath(videoName), videoName, false, false, AppConstants.videoCategory);
                    DownloadManager.getInstance(activity.context).add(entry);
                }
                // Sends what=2 to the activity's handler only after the entry has been added.
                activity.handler.sendEmptyMessage(2);
            }

            @Override
            public void onCancel(Dialog dialog, String s) {
                dialog.dismiss();
            }
        };
        Log.e("yyyyyyyyyyyy", "onSuccess.1111....." + listq.size());
        Log.e("yyyyyyyyyyyy", "hashMap.1111....." + stringStringHashMap.values());
    }

    @Override
    public void onFetchFailed() {
        // A failed fetch is only logged; the download controls keep their previous state.
        Log.e("yyyyyyyyyyyy", "onFailure.1111.....");
    }
}
