/*
 * Room database implementation holding one table, DmVideo, at schema version 1. createOpenHelper
 * builds a RoomOpenHelper around a delegate that creates, drops and checks that table and passes
 * create and open events on to the callbacks in mCallbacks; the factory from the configuration
 * then makes the SQLite helper. createInvalidationTracker lets Room watch DmVideo for changes.
 * clearAllTables deletes its rows off the main thread, then checkpoints and compacts the file.
 */
package selbetec.xvideo.downloader.Database_video;

import android.annotation.SuppressLint;
import android.content.Context;

import app.media.database.VideoLookup;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DmVideoDB_Impl extends DmVideoDB {
  public volatile VideoLookup _videoDao;

  @Override
  @SuppressLint("RestrictedApi")
  public InvalidationTracker createInvalidationTracker() {
    // Only DmVideo is watched; there are no shadow tables and no views, so the map and the view
    // set stay empty.
    final String[] _tableNames = {"DmVideo"};
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>();
    Map<String, Set<String>> _viewTables = Collections.emptyMap();
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, _tableNames);
  }

  @Override
  @SuppressLint("RestrictedApi")
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Factory _factory = configuration.sqliteOpenHelperFactory;
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The delegate gets version 1. The first hash string after the delegate equals the identity
    // hash written into room_master_table, and Room checks the stored hash against it when the
    // database opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run on a file that already holds the table. id is the primary
        // key, and favorite and watchLater are stored as non-null integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DmVideo` (`id` TEXT NOT NULL, `thumbnail480` TEXT, `title` TEXT, `favorite` INTEGER NOT NULL, `watchLater` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"565e6bff26a63debbd34e9b7299e4854\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `DmVideo`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Each registered callback hears of the new database
        if (DmVideoDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DmVideoDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            DmVideoDB_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        DmVideoDB_Impl.this.mDatabase = _db;
        // mDatabase and the invalidation tracker are set before the registered callbacks run, so
        // any callback's onOpen sees a ready database.
        DmVideoDB_Impl.this.internalInitInvalidationTracker(_db);
        if (DmVideoDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DmVideoDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            DmVideoDB_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // The expected schema mirrors the CREATE statement column by column: id has primary key
        // position 1 and the others 0, and the notNull flags follow the NOT NULL clauses.
        final HashMap<String, TableInfo.Column> _columnsDmVideo = new HashMap<String, TableInfo.Column>(5);
        _columnsDmVideo.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsDmVideo.put("thumbnail480", new TableInfo.Column("thumbnail480", "TEXT", false, 0));
        _columnsDmVideo.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsDmVideo.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0));
        _columnsDmVideo.put("watchLater", new TableInfo.Column("watchLater", "INTEGER", true, 0));
        final TableInfo _infoDmVideo = new TableInfo("DmVideo", _columnsDmVideo, new HashSet<>(0), new HashSet<>(0));
        final TableInfo _existingDmVideo = TableInfo.read(_db, "DmVideo");
        // Any difference fails hard. If a migration left favorite nullable, the column read back
        // has notNull false against true here, the two TableInfo objects differ, and the exception
        // lists both schemas.
        if (! _infoDmVideo.equals(_existingDmVideo)) {
          throw new IllegalStateException("Migration didn't properly handle DmVideo(com.example.jdoe.dailymotion_vimeodownloader.model.dailymotion.DmVideo).\n"
                  + " Expected:\n" + _infoDmVideo + "\n"
                  + " Found:\n" + _existingDmVideo);
        }
      }
    }, "565e6bff26a63debbd34e9b7299e4854", "317f1575476de7e1feb5e59bc98aab5b");
    // build() refuses a null context; the factory then makes the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(_name)
        .callback(_openCallback)
        .build();
    return _factory.create(_sqliteConfig);
  }

  // Empties the DmVideo table; the schema stays.
  @Override
  public void clearAllTables() {
    // The delete and the VACUUM below block, so this call is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DmVideo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the deletions into the main
      // database file; the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so compaction is skipped while an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
