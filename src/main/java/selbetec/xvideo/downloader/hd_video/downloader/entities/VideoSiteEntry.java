/*
 * ORMLite row for a named URL, keyed by a string id.
 */
package selbetec.xvideo.downloader.hd_video.downloader.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.UUID;

/**
 * One bookmark: a name and a URL.
 */
@DatabaseTable(tableName = "VideoSiteEntry")
public class VideoSiteEntry {
    @DatabaseField(id = true)
    public String id;
    @DatabaseField
    public String name;
    @DatabaseField
    public String url;

    public VideoSiteEntry() {
    }

    public VideoSiteEntry(String name, String url) {
        // Each constructed entry gets a fresh random UUID as its key, so two entries with the same
        // name and url still get different keys.
        this.id = UUID.randomUUID().toString();
        this.name = name;
        this.url = url;
    }
}
