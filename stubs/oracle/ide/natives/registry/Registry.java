/*
 * Stand-in for the host program's Windows registry: none is available on this machine.
 */
package oracle.ide.natives.registry;

public class Registry
{
  public RegistryKey getLocalMachineKey() throws RegistryException
  {
    throw new RegistryNotAvailableException("No registry on this machine");
  }
}
