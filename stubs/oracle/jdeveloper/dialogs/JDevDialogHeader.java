/*
 * Stand-in for the host program's dialog header: a band with a bold title over a description.
 */
package oracle.jdeveloper.dialogs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class JDevDialogHeader extends JPanel
{
  private final JLabel m_title = new JLabel();
  private final JLabel m_description = new JLabel();

  public JDevDialogHeader()
  {
    super(new BorderLayout(0, 4));
    setBackground(Color.white);
    setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    m_title.setFont(m_title.getFont().deriveFont(Font.BOLD));
    add(m_title, BorderLayout.NORTH);
    add(m_description, BorderLayout.CENTER);
  }

  public void setHeaderTitle(String title)
  {
    m_title.setText(title);
  }

  public void setHeaderDescription(String description)
  {
    m_description.setText(description);
  }
}
