/*
 * Stand-in for the host program's font helpers.
 */
package oracle.bali.ewt.graphics;

import java.awt.FontMetrics;

public final class FontUtils
{
  private static final String s_SAMPLE = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

  /** The average width of a letter in the font. */
  public static int getAverageWidth(FontMetrics metrics)
  {
    return (metrics.stringWidth(s_SAMPLE) + s_SAMPLE.length() / 2) / s_SAMPLE.length();
  }
}
