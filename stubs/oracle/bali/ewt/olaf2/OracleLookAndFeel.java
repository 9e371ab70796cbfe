/*
 * Stand-in for the host program's Oracle look and feel (olaf2): the Metal look and feel under
 * another name, with the check mark colour that the Plastic XP check box icon draws with.
 */
package oracle.bali.ewt.olaf2;

import javax.swing.UIDefaults;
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

  protected void initComponentDefaults(UIDefaults table)
  {
    super.initComponentDefaults(table);
    table.put("CheckBox.check", table.get("controlText"));
  }
}
