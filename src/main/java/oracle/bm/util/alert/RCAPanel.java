/*
 * Stacks three sub-panels in one grid bag column (report list, cause and action), each built with
 * the same mediator. The panel registers itself with the mediator before creating them and reports
 * its preferred width as the dialog's shared panel width.
 */
package oracle.bm.util.alert;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

class RCAPanel extends JPanel
{

private void initFields()
  {
    m_med = null;
  }



RCAPanel(
final String name,
final ErrorDialogMediator med)
  {
    super(null);
    this.initFields();
    this.setName( name);
    m_med = med;
    // Registration comes before initPanel, so the mediator already knows this panel when each
    // child panel is constructed.
    m_med.setRCAPanel( this);
    this.setLayout( new GridBagLayout());
    this.setBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5));
    this.initPanel();
  }



/**
 * initialize the widgets
 */
public void initPanel()
  {
    GridBagConstraints constraints;
    // Extra height is shared 5:4:4 among report, cause and action through the weighty values 0.5,
    // 0.4 and 0.4; every child fills both directions.
    constraints = new GridBagConstraints(
        0, 0,
        1, 1,
        1.0f, 0.5f,
        GridBagConstraints.NORTHWEST,
        GridBagConstraints.BOTH,
        new Insets( 0, 0, 0, 0),
        0, 0);
    this.add( new ReportPanel( "ReportPanel", m_med), constraints);
    constraints = new GridBagConstraints(
      0, 1,
      1, 1,
      1.0f, 0.4f,
      GridBagConstraints.NORTHWEST,
      GridBagConstraints.BOTH,
      new Insets( 0, 0, 0, 0),
      0, 0);
    this.add( new CausePanel( "CausePanel", m_med), constraints);
    constraints = new GridBagConstraints(
      0, 2,
      1, 1,
      1.0f, 0.4f,
      GridBagConstraints.NORTHWEST,
      GridBagConstraints.BOTH,
      new Insets( 0, 0, 0, 0),
      0, 0);
    this.add( new ActionPanel( "ActionPanel", m_med), constraints);
    
  } // initPanel

/**
 * override the preferred width with the dialog's panel width
 */
public Dimension getPreferredSize()
  {
    // Only the height comes from the layout; the width is shared through ErrorDialog.s_panelWidth.
    final Dimension sized = super.getPreferredSize();
    return new Dimension( ErrorDialog.s_panelWidth, sized.height);
  }

private ErrorDialogMediator m_med;

} // RCAPanel
