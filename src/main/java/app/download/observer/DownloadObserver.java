/*
 * Adapts java.util.Observer so that subclasses receive only DownloadEntry payloads; notifications
 * carrying any other data object are dropped.
 */
package app.download.observer;

import selbetec.xvideo.downloader.hd_video.downloader.entities.DownloadEntry;

import java.util.Observable;
import java.util.Observer;

public abstract class DownloadObserver implements Observer {

    @Override
    public void update(Observable observable, Object data) {
        // A null payload also fails this check and is ignored.
        if (data instanceof DownloadEntry) {
            DownloadEntry downloadEntry = (DownloadEntry) data;
            onDownloadEntry(downloadEntry);
        }
    }

    // Called for every posted download status change
    protected abstract void onDownloadEntry(DownloadEntry downloadEntry);
}
