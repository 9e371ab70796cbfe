/*
 * Stand-in for the Windows look and feel, which the Linux JDK lacks: the Metal look and feel
 * under the Windows name.
 */
package com.sun.java.swing.plaf.windows;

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
}
