/*
 * A JRootPane that implements RootPaneContainer itself, so getRootPane returns this same pane.
 */
package oracle.bm.util;

import javax.swing.JRootPane;
import javax.swing.RootPaneContainer;

/**
 * SwingRootPane is a root pane that acts as its own root pane container.
 *
 */
public class SwingRootPane extends JRootPane implements RootPaneContainer
{
    /**
     * Returns this root pane.
     * @return a JRootPane
     */
    public JRootPane getRootPane()
    {
        return this;
    } // getRootPane
}
