package app.media;

import java.util.ArrayList;
import java.util.List;

public class AppConstants {

  /**
   * A mutable shared list that stays empty until something fills it.
   */
  public static List<String> categoryList = new ArrayList<>();
  /**
   * Category tags stored on download entries. Downloads from search use videoCategory.
   */
  public static String musicCategory="music";
  public static String videoCategory="video";
  /**
   * Server settings, read from Java system properties (-Dapp.dailymotionApiBase=... etc.) so a run
   * can point the app at the stand-in server; the defaults are the addresses the code names. The
   * site base must stay 27 characters long, as VideoUrlFetcher inserts "/json/" at offset 27.
   */
  public static String dailymotionApiBase = System.getProperty("app.dailymotionApiBase", "https://api.dailymotion.com/");
  public static String dailymotionSiteBase = System.getProperty("app.dailymotionSiteBase", "https://www.dailymotion.com");
  public static String configUrl = System.getProperty("app.configUrl", "http://127.0.0.1:8080/config");
  /**
   * Regexes a loaded page resource is matched against to count as a video. Mainact fills it.
   */
  public static List<String> videoUrlPatterns = new ArrayList<>();
}
