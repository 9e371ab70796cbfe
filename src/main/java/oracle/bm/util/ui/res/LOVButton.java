/*
 * Default resource bundle for the list-of-values button, mapping three key constants to two image
 * file names and an English tooltip. The keys are compile-time string constants, so using them
 * above their declarations is legal.
 */
package oracle.bm.util.ui.res;

import java.util.ListResourceBundle;

public class LOVButton extends ListResourceBundle {
  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents = {
      {LOVButton.LOVBUTTON_IMAGE, "lov.gif"},
      {LOVButton.LOVBUTTON_DISABLEIMAGE, "lovx.gif"},
      {LOVButton.LOVBUTTON_TOOLTIP, "List of Values"}
  };

  public static final String LOVBUTTON_IMAGE = "LOVButton.image";
  public static final String LOVBUTTON_DISABLEIMAGE = "LOVButton.disableImage";
  public static final String LOVBUTTON_TOOLTIP = "LOVButton.tooltip";
}
