/*
 * Flattens several icons into one ImageIcon at construction. calculateWidthAndHeight takes the
 * largest width and the largest height found, and createImage allocates a transparent ARGB image
 * of that size. paintIntoImage draws each icon at the origin in iteration order, so later icons
 * cover earlier ones. The image is built only once, so later changes to the collection do not
 * alter it.
 */
package oracle.bm.util.ui;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * An icon composed of multiple Images.  The icons are painted over each
 * other, and the image is sized to the largest width and height among
 * however many icons are passed in.
 *
 */
public final class MultipleImageIcon extends ImageIcon {
  // INSTANCE FIELDS
  private Collection m_icons;
  private int m_width;
  private int m_height;
  private void initialize() {
    // Starting at -1 lets any real icon size win the comparison; an empty collection leaves -1,
    // which BufferedImage rejects with an IllegalArgumentException.
    m_width = -1;
    m_height = -1;

  }
  public MultipleImageIcon(Icon icon1,
                           Icon icon2) {
    super();
    initialize();

    m_icons = new ArrayList();
    m_icons.add(icon1);
    m_icons.add(icon2);
    createImage();
  }
  public MultipleImageIcon(Collection icons) {
    super();
    initialize();

    m_icons = icons;
    createImage();
  }
  private void createImage() {
    calculateWidthAndHeight();
    BufferedImage img = new BufferedImage(m_width, m_height, BufferedImage.TYPE_INT_ARGB);
    Graphics g = img.createGraphics();
    paintIntoImage(g, 0, 0);
    g.dispose();
    setImage(img);
  }
  /**
   * Width and height are maxed separately: a 16x16 icon and a 24x8 icon give a 24x16 image.
   */
  private void calculateWidthAndHeight() {
    Iterator iter = m_icons.iterator();
    while (iter.hasNext()) {
      Icon icon = (Icon)iter.next();
      if (icon.getIconWidth() > m_width) {
        m_width = icon.getIconWidth();
      }
      if (icon.getIconHeight() > m_height) {
        m_height = icon.getIconHeight();
      }
    }
  }
  private void paintIntoImage(Graphics g,
                              int x,
                              int y) {
    Iterator iter = m_icons.iterator();
    while (iter.hasNext()) {
      Icon icon = (Icon)iter.next();
      icon.paintIcon(null, g, x, y);
    }
  }
}
