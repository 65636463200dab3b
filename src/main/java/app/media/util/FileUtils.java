/*
 * Formats a file's last-modified time as medium date and short time in the default locale.
 */
package app.media.util;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

public class FileUtils {

    /** A short line about the file: when it was last changed. */
    public static String getFileDetails(File file) {
        // A missing file has lastModified 0, which formats as the start of the epoch in local
        // time.
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(file.lastModified()));
    }
}
