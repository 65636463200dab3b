/*
 * Supplies the objects the dependency graph hands out; each call builds a new object, so sharing
 * one database is left to the caller.
 */
package app.di.module;

import android.app.Application;

import androidx.room.Room;

import app.media.database.VideoLookup;
import app.media.database.VideoLookupImpl;
import selbetec.xvideo.downloader.Database_video.DmVideoDB;

/**
 * What the graph is built from: the application and the DmVideo database Room opens for it.
 */
public class AppModule {
    public final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    public DmVideoDB provideDatabase() {
        return Room.databaseBuilder(application, DmVideoDB.class, "dm_video.db").build();
    }

    public VideoLookup provideVideoLookup(DmVideoDB database) {
        return new VideoLookupImpl(database);
    }
}
