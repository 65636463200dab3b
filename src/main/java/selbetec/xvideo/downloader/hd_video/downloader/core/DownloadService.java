/*
 * Runs downloads in a service. onStartCommand looks up the entry by its id extra through
 * DownloadManager and queues download on a fixed pool of three threads. download streams the
 * entry's url into its path, resuming from the file's current length, and reports length and
 * status changes through DownloadManager.postStatus. A status set away from downloading while the
 * copy runs makes it stop after the current read. onDestroy releases the manager and stops the
 * pool from taking new work.
 */
package selbetec.xvideo.downloader.hd_video.downloader.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import app.download.DownloadManager;
import selbetec.xvideo.downloader.hd_video.downloader.entities.DownloadEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the transfers that DownloadManager queues (intent extra "id"), three at a time.
 */
public class DownloadService extends Service {
    public static final String EXTRA_ID = "id";
    public static final String ACTION_DOWNLOAD_COMPLETE = "com.xvideo.downloader.photoediting.DOWNLOAD_COMPLETE";
    /**
     * A fourth queued download waits until one of the three threads is free.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(3);

    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new DownloadBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or an id the manager does not find, queues nothing.
        final DownloadEntry entry = intent == null ? null
                : DownloadManager.getInstance(this).queryDownload(intent.getStringExtra(EXTRA_ID));
        if (entry != null) {
            executor.execute(new Runnable() {
                public void run() {
                    download(entry);
                }
            });
        }
        // NOT_STICKY: a service killed by the system is not recreated just to receive a null
        // intent.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        DownloadManager.getInstance(this).release();
        // shutdown lets already submitted downloads run on but refuses new ones.
        executor.shutdown();
        super.onDestroy();
    }

    public void deleteDownload(DownloadEntry entry) {
        DownloadManager.getInstance(this).deleteDownload(true, entry);
    }

    /**
     * Fetches the entry's url into its path, asking only for the bytes after those already in the
     * file. Runs while the status stays downloading; progress is posted once a second.
     */
    public void download(DownloadEntry entry) {
        DownloadManager manager = DownloadManager.getInstance(this);
        // One transfer per entry at a time: a resumed one waits for the paused one to let go
        synchronized (entry) {
            // An entry that was paused, cancelled or otherwise moved on while queued is left
            // alone.
            if (entry.status != DownloadEntry.Status.waiting && entry.status != DownloadEntry.Status.downloading)
                return;
            File file = new File(entry.path);
            HttpURLConnection connection = null;
            try {
                // The bytes already on disk, or 0 when the file does not exist yet.
                long done = file.length();
                connection = (HttpURLConnection) new URL(entry.url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                // With 1000 bytes on disk this asks for "bytes=1000-", the rest of the file.
                if (done > 0)
                    connection.setRequestProperty("Range", "bytes=" + done + "-");
                int code = connection.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK)
                    done = 0; // the whole file came back: start over
                else if (code != HttpURLConnection.HTTP_PARTIAL)
                    throw new IOException("HTTP " + code);
                // Content-Length counts only the bytes sent, so the part already on disk is added:
                // 1000 on disk plus 9000 sent gives a total of 10000.
                entry.totalLength = (int) (done + connection.getContentLength());
                entry.currentLength = (int) done;
                entry.status = DownloadEntry.Status.downloading;
                manager.postStatus(entry);
                file.getParentFile().mkdirs();
                InputStream in = connection.getInputStream();
                // Appends when resuming; after a 200 reply done is 0, so the file is rewritten
                // from the start.
                FileOutputStream out = new FileOutputStream(file, done > 0);
                try {
                    byte[] buffer = new byte[16384];
                    long posted = System.currentTimeMillis();
                    int n;
                    // Status is checked before each read, so a status changed elsewhere stops the
                    // copy within one 16 KB buffer and keeps the bytes already written.
                    while (entry.status == DownloadEntry.Status.downloading && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        entry.currentLength += n;
                        // Progress is posted at most once a second; a transfer that ends sooner
                        // posts only its start and its final status.
                        if (System.currentTimeMillis() - posted >= 1000) {
                            posted = System.currentTimeMillis();
                            manager.postStatus(entry);
                        }
                    }
                } finally {
                    out.close();
                    in.close();
                }
                // Status is still downloading here only when the stream ran to its end; the total
                // is set to the bytes actually received, so total and current agree.
                if (entry.status == DownloadEntry.Status.downloading) {
                    entry.totalLength = entry.currentLength;
                    entry.status = DownloadEntry.Status.completed;
                    manager.postStatus(entry);
                    sendBroadcast(new Intent(ACTION_DOWNLOAD_COMPLETE));
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A failure turns only an active entry into error; a pause or cancel set while it
                // ran is kept.
                if (entry.status == DownloadEntry.Status.downloading || entry.status == DownloadEntry.Status.waiting) {
                    entry.status = DownloadEntry.Status.error;
                    manager.postStatus(entry);
                }
            } finally {
                if (connection != null)
                    connection.disconnect();
            }
        }
    }
}
