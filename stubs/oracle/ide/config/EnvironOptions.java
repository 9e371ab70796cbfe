/*
 * Stand-in for the host program's environment options: no file encoding is set, so callers use
 * the platform's.
 */
package oracle.ide.config;

public class EnvironOptions
{
  /** null: no encoding is set */
  public String getEncoding()
  {
    return null;
  }
}
