package selbetec.xvideo.downloader.hd_video.downloader.db.entry;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Table made by DbOpenHelper; nothing reads or writes it yet.
 */
@DatabaseTable(tableName = "StatusDownloadEntry")
public class StatusDownloadEntry {
    @DatabaseField(generatedId = true)
    public int id;
}
