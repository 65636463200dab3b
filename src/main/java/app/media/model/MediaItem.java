/*
 * Plain holder; MediaAdapter shows fileName and fileSize, loads filePath and copies it to
 * savePath.
 */
package app.media.model;

/**
 * One file of a statuses folder and where its saved copy goes.
 */
public class MediaItem {
    public String fileName;
    public String fileDetails;
    public String filePath;
    public String fileSize;
    public String savePath;
}
