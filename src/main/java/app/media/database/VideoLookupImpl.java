/*
 * Reads at most one row of the DMVIDEO table whose id matches the argument through a Room database
 * and maps its columns onto a new MediaEntry. If no row matches it returns null.
 */
package app.media.database;

import android.annotation.SuppressLint;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.media.downloader.data.entity.MediaEntry;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("RestrictedApi")
public final class VideoLookupImpl implements VideoLookup {
    public final RoomDatabase __db;


    public VideoLookupImpl(final RoomDatabase __db) {
        this.__db = __db;
        new AtomicBoolean(false);
    }


    @SuppressLint("RestrictedApi")
    @Override
    public MediaEntry findById(final String id) {
        final String sql = "SELECT * FROM DMVIDEO WHERE id=?";
        // Takes a pooled statement with one bind slot; it is handed back in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        // A null id binds SQL NULL, and "id = NULL" matches no row in SQL, so the result is then
        // null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // Each column lookup throws if the table lacks that column, before any row is read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfThumbnail480 = _cursor.getColumnIndexOrThrow("thumbnail480");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
            final int _cursorIndexOfWatchLater = _cursor.getColumnIndexOrThrow("watchLater");
            final MediaEntry _result;
            // Only the first matching row is mapped; any further rows are ignored.
            if (_cursor.moveToFirst()) {
                _result = new MediaEntry();
                _result.id = _cursor.getString(_cursorIndexOfId);
                _result.thumbnail480 = _cursor.getString(_cursorIndexOfThumbnail480);
                _result.title = _cursor.getString(_cursorIndexOfTitle);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFavorite);
                // Booleans are stored as integers: 0 gives false and any other value, such as 1,
                // gives true.
                _result.favorite = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfWatchLater);
                _result.watchLater = _tmp_1 != 0;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
