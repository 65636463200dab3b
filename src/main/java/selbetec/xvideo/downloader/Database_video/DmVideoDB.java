package selbetec.xvideo.downloader.Database_video;

import d.w.g_2;

/**
 * Abstract database type; DmVideoDB_Impl supplies its tracker and open helper.
 */
public abstract class DmVideoDB extends g_2 {
}
