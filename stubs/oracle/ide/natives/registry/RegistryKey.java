/*
 * Stand-in for a key of the host program's Windows registry: none is available on this machine.
 */
package oracle.ide.natives.registry;

public class RegistryKey
{
  public RegistryKey openKey(String path, long access) throws RegistryException
  {
    throw new RegistryNotAvailableException("No registry on this machine");
  }

  public String getStringValue(String name) throws RegistryException
  {
    throw new RegistryNotAvailableException("No registry on this machine");
  }

  public void close() throws RegistryException
  {
  }
}
