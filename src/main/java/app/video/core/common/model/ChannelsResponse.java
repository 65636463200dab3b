/*
 * Gson fills list from the JSON array of the same name.
 */
package app.video.core.common.model;

import java.util.List;

import app.api.model.Channel;

/**
 * The API's answer to the channels request.
 */
public class ChannelsResponse {
    public List<Channel> list;
}
