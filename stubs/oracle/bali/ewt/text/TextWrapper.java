/*
 * Stand-in for the host program's text wrapping type, which MultiLineLabel takes: breaks a text
 * into lines that fit a width.
 */
package oracle.bali.ewt.text;

import java.awt.FontMetrics;
import java.util.List;

public interface TextWrapper
{
  /** The lines of text, each no wider than width where the wrapping allows it. */
  List<String> wrap(String text, FontMetrics metrics, int width);
}
