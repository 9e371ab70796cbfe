/*
 * Stand-in for the Windows look and feel, which the Linux JDK lacks: the Metal look and feel under
 * the Windows name, with the check box colours that the Windows check box icons paint with.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.UIDefaults;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class WindowsLookAndFeel extends MetalLookAndFeel
{
  public String getName()
  {
    return "Windows";
  }

  public String getID()
  {
    return "Windows";
  }

  protected void initComponentDefaults(UIDefaults table)
  {
    super.initComponentDefaults(table);
    table.put("CheckBox.shadow", table.get("controlShadow"));
    table.put("CheckBox.highlight", table.get("controlLtHighlight"));
    table.put("CheckBox.darkShadow", table.get("controlDkShadow"));
  }
}
