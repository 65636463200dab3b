/*
 * Receives the merged item list, stores copies of it in AppCache both under the current channel's
 * id and as the current list, then has the fragment rebuild its adapter; an error only shows a
 * toast.
 */
package app.channel.ui;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.cache.AppCache;

import io.reactivex.observers.DisposableObserver;

public class ListCacheSubscriber extends DisposableObserver<Object> {
    public final VideosFragment owner;

    public ListCacheSubscriber(VideosFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onNext(Object nextList) {

        List items = (List) nextList;
        AppCache.getInstance().videosByChannel.put(owner.getChannel().id, new LinkedList<>(items));
        AppCache.getInstance().cachedList = new ArrayList<>(items);
        // Runs only after both cache entries are written.
        owner.setupAdapter();
        new StringBuilder().append("List Size: ").append(AppCache.getInstance().cachedList.size());
    }

    @Override
    public void onError(Throwable t) {
        owner.showToast("Failed! ");
    }

    // The single answer has been handled in onNext
    @Override
    public void onComplete() {
    }
}
