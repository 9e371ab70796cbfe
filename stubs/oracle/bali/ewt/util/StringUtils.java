/*
 * Stand-in for the host program's string helpers.
 */
package oracle.bali.ewt.util;

import java.util.Locale;

public final class StringUtils
{
  /**
   * The text as displayed: each tab is expanded with spaces to the next multiple of eight columns,
   * counting from startColumn (1 for the start of a line).
   */
  public static String getDisplayString(String text, Locale locale, int startColumn)
  {
    StringBuilder sb = new StringBuilder();
    int column = startColumn - 1;
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      if (c == '\t') {
        do {
          sb.append(' ');
          column++;
        } while (column % 8 != 0);
      } else {
        sb.append(c);
        column = (c == '\n') ? 0 : column + 1;
      }
    }
    return sb.toString();
  }
}
