/*
 * Buttons that show an icon rather than text, with no painted focus ring and 1-pixel margins set
 * by init. One constructor loads the icon and tooltip through a ResourcePicker over a named
 * bundle, and tooltips are placed above the button.
 */
package oracle.bm.util.ui;

import java.awt.Insets;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

import oracle.bm.util.ResourcePicker;
import oracle.javatools.util.BundleLoader;

/**
 * A JButton with an icon instead of text, possibly with a tooltip shown when the cursor rests on the button.
 */
public class IconicButton
    extends JButton {
  public IconicButton() {
    super();
    init();
  }

  public IconicButton(Action action) {
    super(action);
    init();
    // clear text (if any)
    setText(null);
  }
  
  public IconicButton(Icon image) {
    this();
    setIcon(image);
  }
  
  public IconicButton(String bundleName, String image, String tooltip) {
    this();
    ResourcePicker rp = new ResourcePicker(BundleLoader.getBundle(bundleName));
    ImageIcon icon = rp.getImageResource(image);
    setToolTipText(rp.getString(tooltip));
    setIcon(icon);
  }
  
  private void init() {
    setFocusPainted(false);
    setMargin(new Insets(1,1,1,1));
  }

  public Point getToolTipLocation(MouseEvent event) {
    // show tooltip above the button
    return new Point(0, -(2 * getHeight()));
  }

}
