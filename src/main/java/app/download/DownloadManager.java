/*
 * Keeps two views of downloads: the in-memory entries map of this process and the rows DbManager
 * stores. Queue, pause and delete change the live entry's status through live() and post it, and
 * start passes only the id to DownloadService. The listing methods read the database instead, so
 * they also see downloads from earlier runs.
 */
package app.download;

import android.content.Context;
import android.content.Intent;

import com.j256.ormlite.dao.DaoManager;

import app.database.DbManager;
import app.download.observer.DownloadNotifier;
import selbetec.xvideo.downloader.hd_video.downloader.core.DownloadService;
import selbetec.xvideo.downloader.hd_video.downloader.entities.DownloadEntry;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Queues, pauses, resumes and deletes downloads. The transfers run in DownloadService; every
 * status change goes out through DownloadNotifier, which also stores it.
 */
public class DownloadManager {
    public static DownloadManager instance;
    public final Context context;
    // The live entries of this process by id; DownloadService transfers these very objects
    public final ConcurrentHashMap<String, DownloadEntry> entries = new ConcurrentHashMap<>();

    public DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null)
            instance = new DownloadManager(context);
        return instance;
    }

    public void postStatus(DownloadEntry entry) {
        DownloadNotifier.getInstance(context).postStatus(entry);
    }

    // The stored downloads that have not completed: the in-progress page lists these
    public ArrayList<DownloadEntry> getAllEntries() {
        ArrayList<DownloadEntry> all = DbManager.getInstance(context).getDownloads();
        // A null result from DbManager is passed on as null, not as an empty list.
        if (all == null)
            return null;
        ArrayList<DownloadEntry> list = new ArrayList<>();
        for (DownloadEntry entry : all) {
            if (entry.status != DownloadEntry.Status.completed)
                list.add(entry);
        }
        return list;
    }

    /**
     * Returns the first stored entry whose name equals the given one, in DbManager's order; name
     * must not be null.
     */
    public DownloadEntry findByName(String name) {
        ArrayList<DownloadEntry> all = DbManager.getInstance(context).getDownloads();
        if (all != null) {
            for (DownloadEntry entry : all) {
                if (name.equals(entry.name))
                    return entry;
            }
        }
        return null;
    }

    public DownloadEntry queryDownload(String id) {
        // Only entries started in this process are found; stored ones never started here give
        // null.
        return id == null ? null : entries.get(id);
    }

    public void updateDownloadEntry(DownloadEntry entry) {
        DbManager.getInstance(context).updateDownload(entry);
    }

    // Gives a new entry a unique id, stores it and starts it
    public void add(DownloadEntry entry) {
        // An entry that already has an id keeps it.
        if (entry.id == null || entry.id.isEmpty())
            entry.id = UUID.randomUUID().toString();
        start(entry);
    }

    public void pause(DownloadEntry entry) {
        entry = live(entry, DownloadEntry.Status.paused);
        postStatus(entry);
    }

    // The transfer asks for the bytes after those already in the file (HTTP Range)
    public void resume(DownloadEntry entry) {
        start(entry);
    }

    public void start(DownloadEntry entry) {
        // When an entry with the same id is live, that object is queued and put back in the map,
        // so the existing object stays in use; otherwise the given entry becomes the live one.
        entry = live(entry, DownloadEntry.Status.waiting);
        entries.put(entry.id, entry);
        postStatus(entry);
        context.startService(new Intent(context, DownloadService.class).putExtra(DownloadService.EXTRA_ID, entry.id));
    }

    // Sets the status on the given entry and on the live one with its id; returns the live one
    public DownloadEntry live(DownloadEntry entry, DownloadEntry.Status status) {
        // Example: the map holds L under id "a" and a caller passes a copy C read from the
        // database; both C and L get the new status and L is returned, so later steps act on the
        // object DownloadService works with.
        DownloadEntry live = entries.get(entry.id);
        entry.status = status;
        if (live == null)
            return entry;
        live.status = status;
        return live;
    }

    public void deleteDownload(boolean deleteFile, DownloadEntry entry) {
        // A running transfer sees the cancelled status and stops
        live(entry, DownloadEntry.Status.cancelled);
        entries.remove(entry.id);
        // The row delete and then, when asked and the path is known, the file delete follow; a
        // failed database delete is only printed and the file step still runs.
        try {
            DaoManager.createDao(DbManager.getInstance(context).dbHelper.getConnectionSource(), DownloadEntry.class).delete(entry);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (deleteFile && entry.path != null)
            new File(entry.path).delete();
    }

    // Pauses every download that is running or queued
    public void release() {
        // Iterating a ConcurrentHashMap's values while pause runs does not throw; entries in any
        // other state are left alone.
        for (DownloadEntry entry : entries.values()) {
            if (entry.status == DownloadEntry.Status.downloading || entry.status == DownloadEntry.Status.waiting)
                pause(entry);
        }
    }
}
