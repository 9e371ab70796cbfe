/*
 * Stand-in for the Windows check box UI, which the Linux JDK lacks: the basic check box UI.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicCheckBoxUI;

public class WindowsCheckBoxUI extends BasicCheckBoxUI
{
}
