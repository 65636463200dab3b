package app.media.model;

/**
 * The video info JSON that VideoInfoCallback parses with Gson. No member of it is read, so it
 * declares none.
 */
public class VimeoVideoInfo {
}
