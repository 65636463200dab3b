/*
 * Plain holder; DownloadDialog shows label as a radio button's text and returns url when it is
 * picked.
 */
package app.download.model;

/**
 * One downloadable form of a video: the label shown in the download dialog and its URL.
 */
public class DownloadItem {
    public String label;
    public String url;
}
