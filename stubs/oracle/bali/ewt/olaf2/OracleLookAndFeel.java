/*
 * Stand-in for the host program's Oracle look and feel (olaf2): the Metal look and feel under
 * another name.
 */
package oracle.bali.ewt.olaf2;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class OracleLookAndFeel extends MetalLookAndFeel
{
  public OracleLookAndFeel()
  {
  }

  public String getName()
  {
    return "Oracle";
  }

  public String getID()
  {
    return "Oracle";
  }
}
