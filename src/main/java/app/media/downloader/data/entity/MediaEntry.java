/*
 * Gson fills the fields by name except thumbnail480, read from thumbnail_480_url; absent fields
 * stay null, false or 0.
 */
package app.media.downloader.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One Dailymotion video: a row of the DmVideo table and an item of the API's video lists.
 */
public class MediaEntry implements Serializable {
    public String id;
    @SerializedName("thumbnail_480_url")
    public String thumbnail480;
    public String title;
    public boolean favorite;
    public boolean watchLater;
    // seconds, from the API only (not a DmVideo column)
    public int duration;
}
