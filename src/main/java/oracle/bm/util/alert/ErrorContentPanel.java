/*
 * Lays out the error dialog's body in a one-column grid: the message panel, then a right-aligned
 * button bar, then the collapsible expanded panel. The OK button closes the dialog and the
 * show/hide button toggles it, both through the mediator. A hidden dummy button keeps the
 * show/hide button's alternate text, and toggleShowHideButtonText swaps the two.
 */
package oracle.bm.util.alert;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

import oracle.bali.ewt.button.PushButton;

class ErrorContentPanel extends JPanel {

private ErrorDialogMediator m_med;
private PushButton m_bShowHide;
private JButton    m_bDummy;


private void initFields()
{
  m_med = null;
  m_bShowHide = null;
  m_bDummy = null;
}

ErrorContentPanel (String name, ErrorDialogMediator med)
{
  super(null);
  initFields();
  setName(name);
  m_med = med;
  // The panel registers before building its children, which register too. initPanel reads the
  // mediator's dialog, so the dialog must already be set on the mediator.
  m_med.setContentPanel(this);

  setLayout(new GridBagLayout());
  setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
  initPanel();
}

public void initPanel()
{

  JPanel buttonPanel = new JPanel();
  buttonPanel.setName("ButtonBar");
  buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

  PushButton bOK = new PushButton();
  bOK.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e)
    {
      m_med.closeDialog();
    }
  }
  );
  bOK.setDefaultCapable(true);
  // As the root pane's default button, OK responds to the Enter key in the dialog.
  m_med.getErrorDialog().getRootPane().setDefaultButton(bOK);

  m_bShowHide = new PushButton();
  m_bShowHide.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e)
    {
      m_med.toggleDialog();
    }
  }
  );



  bOK.setLeftmost(true);
  m_bShowHide.setRightmost(true);

  // hidden button that holds the alternate text of the show/hide button
  m_bDummy = new JButton();
  bOK.setName("OK");
  m_med.setFocusButton(bOK);
  m_bShowHide.setName("ShowButton");
  m_bDummy.setName("HideButton");
  m_bDummy.setVisible(false);

  buttonPanel.add(m_bDummy);
  buttonPanel.add(bOK);
  buttonPanel.add(m_bShowHide);

  add(new MessagePanel(
  "MessagePanel", m_med),
    new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                           GridBagConstraints.NORTHWEST,
                           GridBagConstraints.HORIZONTAL,
                           new Insets(0, 0, 0, 0), 0, 0));

  add(buttonPanel,
    new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                           GridBagConstraints.NORTHWEST,
                           GridBagConstraints.HORIZONTAL,
                           new Insets(0, 0, 0, 0), 0, 0));


  // The only row with vertical weight, so it absorbs extra height when the dialog grows.
  add(new ExpandedPanel("ExpandedPanel",m_med),
    new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
                         GridBagConstraints.NORTHWEST,
                         GridBagConstraints.BOTH,
                         new Insets(0, 0, 0, 0), 0, 0));
}

void toggleShowHideButtonText() {
String buttonText; 
String bDummyAccessDesc;

int bDummyTextMnemonic;


// Text, mnemonic and tooltip are swapped together, so calling this twice restores the original
// labels.
buttonText = m_bShowHide.getText();
bDummyTextMnemonic = m_bShowHide.getMnemonic();
bDummyAccessDesc = m_bShowHide.getToolTipText();

m_bShowHide.setText(m_bDummy.getText());
m_bShowHide.setMnemonic(m_bDummy.getMnemonic());
m_bShowHide.setToolTipText(m_bDummy.getToolTipText());

m_bDummy.setText(buttonText);
m_bDummy.setMnemonic(bDummyTextMnemonic);
m_bDummy.setToolTipText(bDummyAccessDesc);

}
}
