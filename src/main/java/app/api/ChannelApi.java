package app.api;

import j.a.h_2;

import java.util.HashMap;

import o.k0.o_2;
import o.k0.q;

import app.video.core.common.model.ChannelsResponse;
import app.video.core.common.model.MediaResult;

/**
 * Each call takes its extra request values as a String-to-String map.
 */
public interface ChannelApi {

  @o.k0.d_2("channels")
  h_2<ChannelsResponse> fetchChannels(@q HashMap<String, String> params);

  @o.k0.d_2("channel/{channel_id}/videos")
  h_2<MediaResult> fetchChannelVideos(
          @o_2("channel_id") String channelId,
          @q HashMap<String, String> params);
}
