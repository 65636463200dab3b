/*
 * Broadcasts download status changes to registered observers through java.util.Observable. Each
 * change is first recorded in memory by id and then persisted through DbManager. A single shared
 * instance is built from the first context passed in.
 */
package app.download.observer;

import android.content.Context;
import android.util.Log;

import selbetec.xvideo.downloader.hd_video.downloader.entities.DownloadEntry;

import app.database.DbManager;

import java.util.LinkedHashMap;
import java.util.Observable;

public class DownloadNotifier extends Observable {
    public static DownloadNotifier instance;
    public final Context context;
    /**
     * Holds the latest entry for each download id. Putting a repeated id replaces the value but
     * keeps the key's original insertion position.
     */
    public LinkedHashMap<String, DownloadEntry> entries = new LinkedHashMap<>();

    public DownloadNotifier(Context context) {
        this.context = context;
    }

    public static DownloadNotifier getInstance(Context context) {
        synchronized (DownloadNotifier.class) {
            if (instance == null)
                instance = new DownloadNotifier(context);
            return instance;
        }
    }

    public void postStatus(DownloadEntry downloadStatus) {
        entries.put(downloadStatus.id, downloadStatus);
        DbManager.getInstance(context).updateDownload(downloadStatus);
        // setChanged must come before notifyObservers, or Observable delivers nothing.
        setChanged();
        Log.e("kkkkkkkkkkkkkkk","responseCode:::postStatus:::::"+downloadStatus);
        notifyObservers(downloadStatus);
    }
}
