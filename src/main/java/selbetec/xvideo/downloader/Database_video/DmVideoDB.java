/*
 * Abstract Room database type that declares no members of its own.
 */
package selbetec.xvideo.downloader.Database_video;

import androidx.room.RoomDatabase;

public abstract class DmVideoDB extends RoomDatabase {
}
