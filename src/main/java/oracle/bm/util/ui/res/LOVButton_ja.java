/*
 * Japanese variant of the list-of-values bundle. It overrides only the disabled image and the
 * tooltip, so a lookup of the image key falls back to the parent bundle.
 */
package oracle.bm.util.ui.res;

import java.util.ListResourceBundle;

public class LOVButton_ja extends ListResourceBundle {
  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents = {
      {LOVButton_ja.LOVBUTTON_DISABLEIMAGE, "lovx.gif"},
      {LOVButton_ja.LOVBUTTON_TOOLTIP, "値リスト"}
  };

  public static final String LOVBUTTON_DISABLEIMAGE = "LOVButton.disableImage";
  public static final String LOVBUTTON_TOOLTIP = "LOVButton.tooltip";
}
