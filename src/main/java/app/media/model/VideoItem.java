/*
 * Plain holder with every value kept as text, duration included, so callers must parse it.
 */
package app.media.model;

/**
 * One video the media store reports: file path, display name, thumbnail source and duration
 * (milliseconds, as text).
 */
public class VideoItem {
    public String path;
    public String name;
    public String thumbnail;
    public String duration;
}
