package app.channel.ui;

import android.view.View;

import app.cache.AppCache;
import app.video.core.common.model.ChannelsResponse;

import io.reactivex.observers.DisposableObserver;

import java.util.LinkedList;

public class ChannelObserver extends DisposableObserver<Object> {
    public final ChannelsFragment fragment;

    public ChannelObserver(ChannelsFragment channelsFragment) {
        this.fragment = channelsFragment;
    }

    // Called with the loaded channel list
    @Override
    public void onNext(Object obj) {
        ChannelsResponse channelsResponse = (ChannelsResponse) obj;
        // The cache keeps its own LinkedList copy of the response list, and populateChannels reads
        // the channels from AppCache rather than from the response.
        AppCache.getInstance().channels = new LinkedList<>(channelsResponse.list);
        fragment.populateChannels();
    }

    // Called when loading the channels fails
    @Override
    public void onError(Throwable th) {
        // The loader gives way to the error's message
        fragment.waitImage.setVisibility(View.GONE);
        fragment.msgText.setText(new StringBuilder("Error! ").append(th.getMessage()));
    }

    // The single answer has been handled in onNext
    @Override
    public void onComplete() {
    }
}
