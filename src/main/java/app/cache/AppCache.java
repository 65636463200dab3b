/*
 * Holds the home tab's loaded data in one lazily created process-wide instance, so screens can
 * reuse it instead of loading again; callers read and write the public fields directly.
 */
package app.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import app.api.model.Channel;
import app.media.downloader.data.entity.MediaEntry;

/**
 * What the home tab loaded in this process: the channels, each channel's videos by channel id
 * and the latest loaded list.
 */
public class AppCache {
    private static AppCache instance;
    /**
     * Null until the channels are first stored.
     */
    public LinkedList<Channel> channels;
    public HashMap<String, List<MediaEntry>> videosByChannel = new HashMap<>();
    public ArrayList<MediaEntry> cachedList;

    public static synchronized AppCache getInstance() {
        if (instance == null) {
            instance = new AppCache();
        }
        return instance;
    }
}
