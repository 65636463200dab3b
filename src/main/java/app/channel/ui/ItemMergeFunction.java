package app.channel.ui;

import java.util.List;

import app.media.util.remote.MediaEntry;
import app.media.util.remote.MediaResult;

public class ItemMergeFunction implements j.a.m.b {
        public final VideosFragment host;

        public ItemMergeFunction(VideosFragment host) {
            this.host = host;
        }
        /**
         * Fresh entries take localState and localInfo from the repository entry with the same id.
         * Entries with unknown ids keep their own values.
         */
        @Override
        public final Object a(Object response) {
            try {
                VideosFragment host = this.host;
                List<MediaEntry> list = ((MediaResult) response).items;
                for (MediaEntry entry : list) {
                    MediaEntry cachedEntry = host.repository.findById(entry.id);
                    if (cachedEntry != null) {
                        entry.localState = cachedEntry.localState;
                        entry.localInfo = cachedEntry.localInfo;
                    }
                }
                return list;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // On any failure the raw response is passed on unchanged, not a list.
            return response;
        }
    }
