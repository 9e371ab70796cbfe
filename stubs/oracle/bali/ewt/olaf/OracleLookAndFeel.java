/*
 * Stand-in for the host program's Oracle look and feel (olaf): the Metal look and feel under
 * another name.
 */
package oracle.bali.ewt.olaf;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class OracleLookAndFeel extends MetalLookAndFeel
{
  public OracleLookAndFeel()
  {
  }

  public String getName()
  {
    return "Oracle Look and Feel";
  }

  public String getID()
  {
    return "Oracle";
  }
}
