/*
 * Gson fills items from the JSON field named list, each element a MediaEntry.
 */
package app.video.core.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.media.downloader.data.entity.MediaEntry;

/**
 * The API's answer to a channel's videos request.
 */
public class MediaResult {
    @SerializedName("list")
    public List<MediaEntry> items;
}
