/*
 * Stand-in for the host program's message dialog: a modal dialog with a message and a row of
 * buttons chosen by a mask (1 OK or Yes, 2 Cancel or No, 4 Help).
 */
package oracle.ide.dialogs;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class BaseMessageDialog extends JDialog
{
  private final int m_type;
  private int m_buttonMask;
  private boolean m_accepted;
  private final JPanel m_message = new JPanel(new BorderLayout());

  private BaseMessageDialog(Window owner, String title, int type)
  {
    super(owner, title, ModalityType.APPLICATION_MODAL);
    m_type = type;
    m_buttonMask = (type == 2 || type == 1) ? (1 | 4) : (1 | 2 | 4);
    String icon = (type == 1) ? "OptionPane.errorIcon"
                  : (type == 4) ? "OptionPane.questionIcon" : "OptionPane.informationIcon";
    JLabel sign = new JLabel(UIManager.getIcon(icon));
    sign.setVerticalAlignment(JLabel.TOP);
    JPanel body = new JPanel(new BorderLayout(12, 0));
    body.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
    body.add(sign, BorderLayout.WEST);
    body.add(m_message, BorderLayout.CENTER);
    getContentPane().add(body, BorderLayout.CENTER);
  }

  /**
   * @param type 1 error with OK, 2 OK, 3 OK and Cancel, 4 Yes and No
   */
  public static BaseMessageDialog createMessageDialog(Component parent, String title, int type)
  {
    Window owner = (parent == null) ? null
                   : (parent instanceof Window) ? (Window) parent : SwingUtilities.getWindowAncestor(parent);
    return new BaseMessageDialog(owner, title, type);
  }

  public void setMessage(Component message)
  {
    m_message.removeAll();
    m_message.add(message, BorderLayout.CENTER);
  }

  public void setMessageText(String text)
  {
    JTextArea area = new JTextArea(text);
    area.setEditable(false);
    area.setOpaque(false);
    area.setFont(UIManager.getFont("Label.font"));
    setMessage(area);
  }

  public int getButtonMask()
  {
    return m_buttonMask;
  }

  public void setButtonMask(int mask)
  {
    m_buttonMask = mask;
  }

  /** Shows the dialog modally; true when OK or Yes closed it. */
  public boolean runDialog()
  {
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    if ((m_buttonMask & 1) != 0)
      buttons.add(button((m_type == 4) ? "Yes" : "OK", true));
    if ((m_buttonMask & 2) != 0)
      buttons.add(button((m_type == 4) ? "No" : "Cancel", false));
    if ((m_buttonMask & 4) != 0)
      buttons.add(new JButton("Help"));
    getContentPane().add(buttons, BorderLayout.SOUTH);
    m_accepted = false;
    pack();
    setLocationRelativeTo(getOwner());
    setVisible(true);
    getContentPane().remove(buttons);
    return m_accepted;
  }

  private JButton button(String text, final boolean accept)
  {
    JButton b = new JButton(text);
    b.addActionListener(e -> {
      m_accepted = accept;
      setVisible(false);
    });
    if (accept)
      getRootPane().setDefaultButton(b);
    return b;
  }
}
