/*
 * Declares a lookup of one stored MediaEntry by its id.
 */
package app.media.database;

import app.media.downloader.data.entity.MediaEntry;

public interface VideoLookup {

    MediaEntry findById(String id);
}
