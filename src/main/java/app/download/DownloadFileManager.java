/*
 * One lazily created instance holds the folder, named videos inside the public Downloads
 * directory, which it creates on construction if missing. For example getFilePath("a.mp4") gives
 * that folder's path followed by /a.mp4; these lookups create no file.
 */
package app.download;

import android.os.Environment;

import java.io.File;

/**
 * Maps a download's file name to its file in the one download folder on external storage.
 */
public class DownloadFileManager {
    public static DownloadFileManager instance;
    public final File downloadDir;

    public DownloadFileManager() {
        downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "videos");
        downloadDir.mkdirs();
    }

    public static synchronized DownloadFileManager getInstance() {
        if (instance == null)
            instance = new DownloadFileManager();
        return instance;
    }

    public File getFile(String name) {
        return new File(downloadDir, name);
    }

    public String getFilePath(String name) {
        return getFile(name).getPath();
    }
}
