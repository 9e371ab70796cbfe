package oracle.bm.util;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Toolkit;
import java.net.URL;


/**
 * Plays a warning sound: a bundled audio clip when the system property
 * is set, otherwise the system beep.
 */
public class SoundUtils {
  private static AudioClip s_warning = null;

  /**
   * Only the presence of this system property is checked, not its value.
   */
  private static final String s_SYSTEM_KEY = "oracle.bm.util.SoundUtils";

  static {
    try {
      if (System.getProperty(s_SYSTEM_KEY) != null) {
        URL resource = SoundUtils.class.getResource("res/warning.au");
        System.out.println(resource);
        // A failure is printed and the plain beep is used.
        s_warning = Applet.newAudioClip(resource);
      }
    } catch (Exception | LinkageError e) {
      e.printStackTrace();
    }
  }

  public static void warningBeep() {
    if (s_warning != null) {
      s_warning.play();
    } else {
      Toolkit.getDefaultToolkit().beep();
    }
  }

  /**
   * Manual check; the sleep keeps the process alive while the clip plays.
   */
  public static void main(String[] args) throws Exception {
    warningBeep();
    Thread.sleep(5000);
  }
}
