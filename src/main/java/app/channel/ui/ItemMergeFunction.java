/*
 * Copies the favorite and watch-later flags from stored entries onto freshly fetched media
 * entries, as an RxJava mapping step for VideosFragment. It casts the input to MediaResult, looks
 * up each item by id in the host's repository and emits the items list. If any step throws, it
 * prints the trace and passes the original response on unchanged.
 */
package app.channel.ui;

import java.util.List;

import app.media.downloader.data.entity.MediaEntry;
import app.video.core.common.model.MediaResult;

import io.reactivex.functions.Function;

public class ItemMergeFunction implements Function<Object, Object> {
        public final VideosFragment host;

        public ItemMergeFunction(VideosFragment host) {
            this.host = host;
        }
        /**
         * Fresh entries take favorite and watchLater from the repository entry with the same id.
         * Entries with unknown ids keep their own values.
         */
        @Override
        public final Object apply(Object response) {
            try {
                VideosFragment host = this.host;
                List<MediaEntry> list = ((MediaResult) response).items;
                for (MediaEntry entry : list) {
                    MediaEntry cachedEntry = host.repository.findById(entry.id);
                    if (cachedEntry != null) {
                        entry.favorite = cachedEntry.favorite;
                        entry.watchLater = cachedEntry.watchLater;
                    }
                }
                // On success the emitted value is the List of entries, not the MediaResult that
                // came in.
                return list;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }
    }
