/*
 * Details area, hidden by default, holding an RCAPanel above a right-aligned copy button. Clicks
 * on that button go to the mediator, which must therefore be an ActionListener.
 */
package oracle.bm.util.alert;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

class ExpandedPanel extends JPanel {

private ErrorDialogMediator m_med;

private void initFields()
{
  m_med = null;
}

ExpandedPanel (String name, ErrorDialogMediator med)
{
  super(null);
  initFields();
  setName(name);
  m_med = med;
  m_med.setExpandedPanel(this);

  setLayout(new BorderLayout());
  // Starts hidden, so the dialog first opens collapsed.
  setVisible(false);
  initPanel();
}

public void initPanel()
{
        add("Center", new RCAPanel("RCAPanel",m_med));

        JPanel  copyButtonPanel = new JPanel();
        copyButtonPanel.setName("CopyButtonBar");
        copyButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        JButton copyButton = new JButton();
        copyButton.setName("CopyButton");
        // The label sits to the left of any icon.
        copyButton.setHorizontalTextPosition(SwingConstants.LEFT);
        copyButton.addActionListener(m_med);

        copyButtonPanel.add(copyButton);
        add("South", copyButtonPanel);
}

}
