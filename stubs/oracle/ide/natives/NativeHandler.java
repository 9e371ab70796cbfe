/*
 * Stand-in for the host program's native library: it is never loaded here, and its registry is
 * not available.
 */
package oracle.ide.natives;

import oracle.ide.natives.registry.Registry;

public final class NativeHandler
{
  public static boolean isLoaded()
  {
    return false;
  }

  public static Registry getRegistry()
  {
    return new Registry();
  }
}
