/*
 * ORMLite row for one download, stored field by field, including its status enum and byte counts.
 */
package selbetec.xvideo.downloader.hd_video.downloader.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One download: where it comes from, where it goes and how far it got.
 */
@DatabaseTable(tableName = "DownloadEntry")
public class DownloadEntry {

    public enum Status {idle, waiting, downloading, paused, cancelled, error, completed}

    /**
     * The primary key is supplied by the caller, not generated.
     */
    @DatabaseField(id = true)
    public String id;
    @DatabaseField
    public String url;
    @DatabaseField
    public String path;
    @DatabaseField
    public String name;
    @DatabaseField
    public boolean isChecked;
    @DatabaseField
    public boolean isSupportRange;
    // "video" or "music"
    @DatabaseField
    public String category;
    /**
     * Every new entry starts idle until something moves it on.
     */
    @DatabaseField
    public Status status = Status.idle;
    /**
     * Byte counts, held as int.
     */
    @DatabaseField
    public int currentLength;
    @DatabaseField
    public int totalLength;

    /**
     * ORMLite builds loaded rows through this no-argument constructor.
     */
    public DownloadEntry() {
    }

    /**
     * Leaves status idle and both lengths at 0.
     */
    public DownloadEntry(String id, String url, String path, String name, boolean isChecked, boolean isSupportRange, String category) {
        this.id = id;
        this.url = url;
        this.path = path;
        this.name = name;
        this.isChecked = isChecked;
        this.isSupportRange = isSupportRange;
        this.category = category;
    }
}
