/*
 * Stand-in for the host program's word wrapper: breaks lines between words, and at line breaks.
 */
package oracle.bali.ewt.text;

import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.List;

public class WordWrapper implements TextWrapper
{
  private static final WordWrapper s_instance = new WordWrapper();

  public static TextWrapper getTextWrapper()
  {
    return s_instance;
  }

  public List<String> wrap(String text, FontMetrics metrics, int width)
  {
    List<String> lines = new ArrayList<String>();
    String[] paragraphs = text.split("\n", -1);
    for (int p = 0; p < paragraphs.length; p++)
      wrapParagraph(paragraphs[p], metrics, width, lines);
    return lines;
  }

  /** Adds the lines of one paragraph, which holds no line break. */
  protected void wrapParagraph(String paragraph, FontMetrics metrics, int width, List<String> lines)
  {
    String line = "";
    String[] words = paragraph.split(" ");
    for (int w = 0; w < words.length; w++) {
      String longer = (line.length() == 0) ? words[w] : line + " " + words[w];
      if (line.length() > 0 && metrics.stringWidth(longer) > width) {
        lines.add(line);
        line = words[w];
      } else {
        line = longer;
      }
    }
    lines.add(line);
  }
}
