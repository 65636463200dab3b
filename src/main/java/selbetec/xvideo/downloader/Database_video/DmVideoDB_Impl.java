package selbetec.xvideo.downloader.Database_video;

import android.annotation.SuppressLint;
import android.content.Context;

import app.media.database.VideoLookup;

import d.w.e_2;
import d.w.h_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DmVideoDB_Impl extends DmVideoDB {
  public volatile VideoLookup _videoDao;

  // The tracker watches only the DmVideo table; there are no shadow tables or views.
  @Override
  @SuppressLint("RestrictedApi")
  public e_2 e() {
    Object trackerConstant = e_2.k;
    final String[] _tableNames = {"DmVideo"};
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>();
    Map<String, Set<String>> _viewTables = Collections.emptyMap();
    return new e_2(this, _shadowTablesMap, _viewTables, _tableNames);
  }

  // Builds the open helper whose callbacks create, drop, open and validate the DmVideo schema.
  @Override
  @SuppressLint("RestrictedApi")
  public d.y.a.c_2 f(d.w.a configuration) {
    final d.y.a.c_2.b _factory = configuration.a;
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // The two hash strings passed below must stay in step with the hash written into
    // room_master_table.
    final h_2 _openCallback = new h_2(configuration, new h_2.a(1) {
      @Override
      public void a(d.y.a.b _db) {
        ((d.y.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `DmVideo` (`id` TEXT NOT NULL, `thumbnail480` TEXT, `title` TEXT, `favorite` INTEGER NOT NULL, `watchLater` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The master table keeps one row, id 42, holding the schema hash that later opens are
        // checked against.
        final d.y.a.f.a _frameworkDb = (d.y.a.f.a) _db;
        _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _frameworkDb.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"565e6bff26a63debbd34e9b7299e4854\")");
      }

      @Override
      public void b(d.y.a.b _db) {
        ((d.y.a.f.a) _db).a.execSQL("DROP TABLE IF EXISTS `DmVideo`");
      }

      @Override
      public void c(d.y.a.b _db) {
        // Registered callbacks must not be null
        if (DmVideoDB_Impl.this.g != null) {
          for (int _i = 0, _size = DmVideoDB_Impl.this.g.size(); _i < _size; _i++) {
            if (DmVideoDB_Impl.this.g.get(_i) == null) {
              // throw null raises a NullPointerException.
              throw null;
            }
          }
        }
      }

      // The opened database is stored before any registered callback sees it.
      @Override
      public void d(d.y.a.b _db) {
        DmVideoDB_Impl.this.a_4 = _db;
        DmVideoDB_Impl.this.i(_db);
        if (DmVideoDB_Impl.this.g != null) {
          for (int _i = 0, _size = DmVideoDB_Impl.this.g.size(); _i < _size; _i++) {
            DmVideoDB_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      // The expected columns here must match the CREATE statement above exactly, including type,
      // NOT NULL and primary-key position.
      @Override
      public void g(d.y.a.b _db) {
        final HashMap<String, d.w.l.b.a> _columnsDmVideo = new HashMap<String, d.w.l.b.a>(5);
        _columnsDmVideo.put("id", new d.w.l.b.a("id", "TEXT", true, 1));
        _columnsDmVideo.put("thumbnail480", new d.w.l.b.a("thumbnail480", "TEXT", false, 0));
        _columnsDmVideo.put("title", new d.w.l.b.a("title", "TEXT", false, 0));
        _columnsDmVideo.put("favorite", new d.w.l.b.a("favorite", "INTEGER", true, 0));
        _columnsDmVideo.put("watchLater", new d.w.l.b.a("watchLater", "INTEGER", true, 0));
        // The two empty sets mean the table is expected to have no foreign keys and no indices.
        final d.w.l.b _infoDmVideo = new d.w.l.b("DmVideo", _columnsDmVideo, new HashSet<>(0), new HashSet<>(0));
        final d.w.l.b _existingDmVideo = d.w.l.b.a(_db, "DmVideo");
        // Any difference from the existing table fails the open with an IllegalStateException.
        if (! _infoDmVideo.equals(_existingDmVideo)) {
          throw new IllegalStateException("Migration didn't properly handle DmVideo(com.example.jdoe.dailymotion_vimeodownloader.model.dailymotion.DmVideo).\n"
                  + " Expected:\n" + _infoDmVideo + "\n"
                  + " Found:\n" + _existingDmVideo);
        }
      }
    }, "565e6bff26a63debbd34e9b7299e4854", "317f1575476de7e1feb5e59bc98aab5b");
    // Context is checked before the factory; a null factory throws NullPointerException.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    if (_factory == null) {
      throw null;
    }
    return new d.y.a.f.b(_context, _name, _openCallback);
  }
}
