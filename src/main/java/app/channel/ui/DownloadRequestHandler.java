/*
 * Turns fetched video links into a pending download on the fragment. The request gets an empty
 * title, a millisecond-timestamp .mp4 file name and one DownloadItem per label and URL pair. It is
 * then shown in a DownloadDialog, whose confirm goes to DownloadConfirmListener. A failed fetch
 * does nothing.
 */
package app.channel.ui;

import app.download.model.DownloadItem;
import app.download.model.DownloadRequest;
import app.dialog.DownloadDialog;
import app.network.VideoUrlFetcher;

import java.util.ArrayList;
import java.util.HashMap;

public class DownloadRequestHandler implements VideoUrlFetcher.UrlListener {
    public final VideosFragment videosFragment;

    public DownloadRequestHandler(VideosFragment videosFragment) {
        this.videosFragment = videosFragment;
    }

    @Override
    public void onUrlsFetched(HashMap<String, String> videoUrls, String thumbUrl, String title) {
        VideosFragment videosFragment = this.videosFragment;
        videosFragment.pendingDownload = new DownloadRequest();
        videosFragment.pendingDownload.title = "";
        videosFragment.pendingDownload.fileName = System.currentTimeMillis() + ".mp4";
        ArrayList<DownloadItem> list = new ArrayList<>();
        // The keys and values of one unchanged HashMap come out in matching order, so index i
        // pairs each label with its own URL.
        ArrayList<String> arrayList2 = new ArrayList(videoUrls.keySet());
        ArrayList<String> arrayList3 = new ArrayList(videoUrls.values());
        for (int i = 0; i < videoUrls.size(); i++) {
            DownloadItem downloadItem = new DownloadItem();
            downloadItem.label = (String) arrayList2.get(i);
            downloadItem.url = (String) arrayList3.get(i);
            list.add(downloadItem);
        }
        videosFragment.pendingDownload.items = list;
        DownloadDialog downloadDialog = new DownloadDialog(videosFragment.context, videosFragment.pendingDownload);
        downloadDialog.show();
        // The callback is set only after show, so the dialog must not call it before the user
        // presses a button.
        downloadDialog.callback = new DownloadConfirmListener(videosFragment);
    }

    @Override
    public void onFetchFailed() {
    }
}
