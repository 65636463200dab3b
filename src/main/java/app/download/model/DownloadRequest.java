/*
 * DownloadDialog reads title, fileName and items; items starts empty, and an empty list leaves
 * nothing picked.
 */
package app.download.model;

import java.util.ArrayList;

/**
 * What the download dialog offers: the page's title and source, a default file name and the
 * items to pick from.
 */
public class DownloadRequest {
    public String title;
    public String source;
    public String fileName;
    public ArrayList<DownloadItem> items = new ArrayList<>();
}
