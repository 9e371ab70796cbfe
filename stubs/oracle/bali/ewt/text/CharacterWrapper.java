/*
 * Stand-in for the host program's character wrapper: breaks lines at any character, so a word
 * wider than the label is split.
 */
package oracle.bali.ewt.text;

import java.awt.FontMetrics;
import java.util.List;

public class CharacterWrapper extends WordWrapper
{
  private static final CharacterWrapper s_instance = new CharacterWrapper();

  public static TextWrapper getTextWrapper()
  {
    return s_instance;
  }

  protected void wrapParagraph(String paragraph, FontMetrics metrics, int width, List<String> lines)
  {
    StringBuilder line = new StringBuilder();
    for (int i = 0; i < paragraph.length(); i++) {
      if (line.length() > 0 && metrics.stringWidth(line.toString() + paragraph.charAt(i)) > width) {
        lines.add(line.toString());
        line.setLength(0);
      }
      line.append(paragraph.charAt(i));
    }
    lines.add(line.toString());
  }
}
