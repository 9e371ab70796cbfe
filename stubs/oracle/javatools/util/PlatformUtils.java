/*
 * Stand-in for the host program's platform tests, read from the os.name property.
 */
package oracle.javatools.util;

public final class PlatformUtils
{
  public static boolean isWindows()
  {
    return System.getProperty("os.name", "").startsWith("Windows");
  }

  /** Windows NT and its successors (not Windows 95, 98 or Me). */
  public static boolean isWindowsNT()
  {
    String os = System.getProperty("os.name", "");
    return isWindows() && !os.equals("Windows 95") && !os.equals("Windows 98") && !os.equals("Windows Me");
  }
}
