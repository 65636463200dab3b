package selbetec.xvideo.downloader.hd_video.downloader.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One searched or opened URL.
 */
@DatabaseTable(tableName = "SearchHistoryEntry")
public class SearchHistoryEntry {
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField
    public String str;

    public SearchHistoryEntry() {
    }

    /**
     * The id stays 0 until the row is stored and ORMLite assigns it.
     */
    public SearchHistoryEntry(String str) {
        this.str = str;
    }
}
