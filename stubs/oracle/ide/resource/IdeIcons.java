/*
 * Stand-in for the host program's icon table: one blank 16x16 icon per id, the same object on
 * every call.
 */
package oracle.ide.resource;

import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class IdeIcons
{
  private static final Map<Integer, Icon> s_icons = new HashMap<Integer, Icon>();

  public static synchronized Icon getIcon(int id)
  {
    Icon icon = s_icons.get(id);
    if (icon == null) {
      icon = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
      s_icons.put(id, icon);
    }
    return icon;
  }
}
