/*
 * Runnable that marks the search activity's download button and text as selected and shows its
 * download-available state. Because it touches views, it has to run on the UI thread.
 */
package app.media.ui;

import selbetec.xvideo.downloader.act.SearchAct;

public class SearchSelectRunnable implements Runnable {
    public final SearchAct activity;

    public SearchSelectRunnable(SearchAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.downloadButton.setSelected(true);
        this.activity.showDownloadAvailable();
        this.activity.downloadText.setSelected(true);
    }
}
