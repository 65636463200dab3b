/*
 * Retrofit service with two GET calls that return RxJava Observables. One lists channels, and the
 * other fetches a channel's videos, with the id filling the path segment. Each call sends every
 * entry of the caller's map as a query parameter.
 */
package app.api;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import app.video.core.common.model.ChannelsResponse;
import app.video.core.common.model.MediaResult;

public interface ChannelApi {

  @GET("channels")
  Observable<ChannelsResponse> getChannels(@QueryMap HashMap<String, String> params);

  @GET("channel/{channel_id}/videos")
  Observable<MediaResult> getChannelVideos(
          @Path("channel_id") String channelId,
          @QueryMap HashMap<String, String> params);
}
