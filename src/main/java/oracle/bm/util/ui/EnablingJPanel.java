/*
 * Passes setEnabled to every direct child before applying it to the panel itself. Nested
 * EnablingJPanels pass it further down, but plain containers do not.
 */
package oracle.bm.util.ui;

import javax.swing.JPanel;

/**
 * A JPanel that passes its enabled state on to all children.
 */
public class EnablingJPanel extends JPanel
{
  public EnablingJPanel()
  {
    super();
  }

  public void setEnabled(boolean enable)
  {
    for ( int i = getComponentCount() - 1; i >= 0; i-- )
    {
      getComponent(i).setEnabled(enable);
    }
    super.setEnabled(enable);
  }
}
