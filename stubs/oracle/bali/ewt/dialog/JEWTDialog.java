/*
 * Stand-in for the host program's standard dialog: a modal dialog with an optional header, a
 * content area and a button bar of custom buttons followed by OK (mask bit 1), Cancel (2) and
 * Help (4). OK first asks the vetoable-change listeners about "closed" going from false to true;
 * a veto keeps the dialog open.
 */
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class JEWTDialog extends JDialog
{
  private final VetoableChangeSupport m_vetoes = new VetoableChangeSupport(this);
  private final JPanel m_buttonBar = new JPanel(new FlowLayout(FlowLayout.RIGHT));
  private final List<JButton> m_customButtons = new ArrayList<JButton>();
  private Component m_header;
  private Component m_content;
  private Component m_initialFocus;
  private int m_buttonMask;
  private boolean m_accepted;

  public JEWTDialog(Frame owner, String title, int buttonMask)
  {
    super(owner, title, true);
    setDefaultCloseOperation(HIDE_ON_CLOSE);
    getContentPane().add(m_buttonBar, BorderLayout.SOUTH);
    setButtonMask(buttonMask);
  }

  public static JEWTDialog createDialog(Frame owner, String title, int buttonMask)
  {
    return new JEWTDialog(owner, title, buttonMask);
  }

  public void addVetoableChangeListener(VetoableChangeListener listener)
  {
    m_vetoes.addVetoableChangeListener(listener);
  }

  public void setDialogHeader(Component header)
  {
    if (m_header != null)
      getContentPane().remove(m_header);
    m_header = header;
    getContentPane().add(header, BorderLayout.NORTH);
  }

  public void setContent(Component content)
  {
    if (m_content != null)
      getContentPane().remove(m_content);
    m_content = content;
    getContentPane().add(content, BorderLayout.CENTER);
  }

  public void setInitialFocus(Component component)
  {
    m_initialFocus = component;
  }

  public void setButtonMask(int buttonMask)
  {
    m_buttonMask = buttonMask;
    layoutButtons();
  }

  public void addCustomButton(JButton button)
  {
    m_customButtons.add(button);
    layoutButtons();
  }

  public JButton getCustomButton(int index)
  {
    return m_customButtons.get(index);
  }

  /** Shows the dialog modally; true when OK closed it. */
  public boolean runDialog()
  {
    m_accepted = false;
    pack();
    setLocationRelativeTo(getOwner());
    if (m_initialFocus != null) {
      final Component focus = m_initialFocus;
      SwingUtilities.invokeLater(() -> focus.requestFocusInWindow());
    }
    setVisible(true);
    return m_accepted;
  }

  private void layoutButtons()
  {
    m_buttonBar.removeAll();
    for (JButton b : m_customButtons)
      m_buttonBar.add(b);
    if ((m_buttonMask & 1) != 0) {
      JButton ok = new JButton((String) UIManager.get("OptionPane.okButtonText"));
      ok.addActionListener(e -> ok());
      m_buttonBar.add(ok);
      getRootPane().setDefaultButton(ok);
    }
    if ((m_buttonMask & 2) != 0) {
      JButton cancel = new JButton((String) UIManager.get("OptionPane.cancelButtonText"));
      cancel.addActionListener(e -> setVisible(false));
      m_buttonBar.add(cancel);
    }
    if ((m_buttonMask & 4) != 0)
      m_buttonBar.add(new JButton("Help"));
    m_buttonBar.revalidate();
  }

  private void ok()
  {
    try {
      m_vetoes.fireVetoableChange("closed", Boolean.FALSE, Boolean.TRUE);
    } catch (PropertyVetoException e) {
      return;
    }
    m_accepted = true;
    setVisible(false);
  }
}
