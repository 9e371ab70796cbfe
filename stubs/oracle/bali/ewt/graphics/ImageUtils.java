/*
 * Stand-in for the host program's image helpers: loads class-relative image resources.
 */
package oracle.bali.ewt.graphics;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.JLabel;

public final class ImageUtils
{
  private static final Image s_notLoaded = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);

  /** The image at path relative to the class, or null when there is no such resource. */
  public static Image getImageResource(Class c, String path)
  {
    URL url = c.getResource(path);
    return (url == null) ? null : Toolkit.getDefaultToolkit().createImage(url);
  }

  /** Waits for the image; false when it is null or fails to load. */
  public static boolean loadImage(Image image)
  {
    if (image == null)
      return false;
    MediaTracker tracker = new MediaTracker(new JLabel());
    tracker.addImage(image, 0);
    try {
      tracker.waitForID(0);
    } catch (InterruptedException e) {
      return false;
    }
    return !tracker.isErrorID(0);
  }

  /** A blank image to show in place of one that failed to load. */
  public static Image getNotLoadedImage()
  {
    return s_notLoaded;
  }
}
