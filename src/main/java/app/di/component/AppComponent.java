/*
 * Builds the providers from a Builder whose appModule must be set before construction. The
 * database provider creates the database on its first get() and returns that one afterwards, while
 * the lookup provider asks the module for a new VideoLookup on every get().
 */
package app.di.component;

import javax.inject.Provider;

import app.di.module.AppModule;
import app.media.database.VideoLookup;
import selbetec.xvideo.downloader.Database_video.DmVideoDB;

/**
 * Wires AppModule: one DmVideoDB for the process, a VideoLookup over it on each get().
 */
public final class AppComponent implements AppGraph {
    public Provider<DmVideoDB> databaseProvider;
    public Provider<VideoLookup> videoLookupProvider;

    public AppComponent(Builder builder, Object unused) {
        final AppModule module = builder.appModule;
        databaseProvider = new Provider<DmVideoDB>() {
            DmVideoDB database;

            @Override
            public synchronized DmVideoDB get() {
                if (database == null)
                    database = module.provideDatabase();
                return database;
            }
        };
        videoLookupProvider = () -> module.provideVideoLookup(databaseProvider.get());
    }

    public static final class Builder {
        public AppModule appModule;

        public Builder(Object unused) {
        }
    }
}
