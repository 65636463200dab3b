package app.channel.ui;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.media.util.AppCache;

public class ListCacheSubscriber extends j.a.o.a {
    public final VideosFragment owner;

    public ListCacheSubscriber(VideosFragment owner) {
        this.owner = owner;
    }
    /**
     * Stores two copies of each list, one keyed by channel id and one as the latest list, then
     * refreshes the owner.
     */
    @Override
    public void a(Object nextList) {

        List items = (List) nextList;
        AppCache.getInstance().channelMap.put(owner.getChannel().id, new LinkedList<>(items));
        AppCache.getInstance().cachedList = new ArrayList<>(items);
        owner.updateMediaList();
        new StringBuilder().append("List Size: ").append(AppCache.getInstance().cachedList.size());
    }

    /**
     * Any failure ends in a toast and leaves both caches as they were.
     */
    @Override
    public void c(Throwable t) {
        owner.showToast("Failed! ");
    }
}
