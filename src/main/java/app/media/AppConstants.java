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
}
