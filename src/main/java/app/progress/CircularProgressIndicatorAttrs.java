/*
 * Holds the attribute id array for the indicator's styleable together with one index into that
 * array per attribute. Each index is meant for reading values from a TypedArray obtained with this
 * array.
 */
package app.progress;

/**
 * Attribute indices for {@code antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator}.
 */
public final class CircularProgressIndicatorAttrs {
  /**
   * The ids line up with the index constants below: index 0 goes with the first id and index 16
   * with the last. Reordering one side without the other reads the wrong attribute.
   */
  public static final int[] CircularProgressIndicator = { 2130903303,
      2130903309, 2130903310, 2130903314, 2130903335, 2130903375,
      2130903409, 2130903414, 2130903415, 2130903714, 2130903715, 2130903718,
      2130903719, 2130903720, 2130903780, 2130903865, 2130903872 };

  /**
   * The 17 indices run from 0 to 16 in alphabetical order of the attribute names.
   */
  public static final int CircularProgressIndicator_direction = 0;

  public static final int CircularProgressIndicator_dotColor = 1;

  public static final int CircularProgressIndicator_dotWidth = 2;

  public static final int CircularProgressIndicator_drawDot = 3;

  public static final int CircularProgressIndicator_enableProgressAnimation = 4;

  public static final int CircularProgressIndicator_fillBackground = 5;

  public static final int CircularProgressIndicator_formattingPattern = 6;

  public static final int CircularProgressIndicator_gradientEndColor = 7;

  public static final int CircularProgressIndicator_gradientType = 8;

  public static final int CircularProgressIndicator_progressBackgroundColor = 9;

  public static final int CircularProgressIndicator_progressBackgroundStrokeWidth = 10;

  public static final int CircularProgressIndicator_progressCap = 11;

  public static final int CircularProgressIndicator_progressColor = 12;

  public static final int CircularProgressIndicator_progressStrokeWidth = 13;

  public static final int CircularProgressIndicator_startAngle = 14;

  public static final int CircularProgressIndicator_textColor = 15;

  public static final int CircularProgressIndicator_textSize = 16;
}
