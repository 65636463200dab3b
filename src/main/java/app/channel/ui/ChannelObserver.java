package app.channel.ui;

import app.api.model.ChannelsResponse;
import app.cache.AppCache;

import java.util.LinkedList;

public class ChannelObserver extends j.a.o.a {
    public final ChannelsFragment fragment;

    public ChannelObserver(ChannelsFragment channelsFragment) {
        this.fragment = channelsFragment;
    }

    // Called with the loaded channel list
    @Override
    public void a(Object obj) {
        ChannelsResponse channelsResponse = (ChannelsResponse) obj;
        // The cache keeps its own LinkedList copy of the response list, and populateChannels reads
        // the channels from AppCache rather than from the response.
        AppCache.getInstance().channels = new LinkedList<>(channelsResponse.list);
        fragment.populateChannels();
    }

    // Called when loading the channels fails
    @Override
    public void c(Throwable th) {
        new StringBuilder("Error! ").append(th.getMessage());
    }
}
