/*
 * Shows a caption label above a scrolling list of message strings and passes the selected index to
 * the mediator. The constructor registers the panel with the mediator and then builds the widgets.
 * listMessages fills the list, selects the first entry and reports index 0 to the mediator.
 */
package oracle.bm.util.alert;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ReportPanel extends JPanel
  implements ListSelectionListener
{

private void initFields()
  {
    m_med = null;
    m_list = null;
  }

ReportPanel(
final String name,
final ErrorDialogMediator med)
  {
    super(null);
    this.initFields();
    this.setName( name);
    m_med = med;
    // The mediator gets this panel before initPanel creates m_list, so listMessages must not run
    // until construction has finished.
    m_med.setReportPanel( this);
    this.setLayout( new BorderLayout());
    this.setBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5));
    this.initPanel();
  }

/**
 * initialize the widgets
 */
public void initPanel()
  {
    // A one-space text gives the north label a line of height while it has no real text.
    final JLabel textLabel = new JLabel( " ");
    textLabel.setName( "ReportText");
    this.add( "North", textLabel);
    m_list = new JList();
    m_list.addListSelectionListener( this);
    // Four visible rows set the list's preferred height; the scroll pane handles longer lists.
    m_list.setVisibleRowCount( 4);
    final JScrollPane subSubPanel = new JScrollPane( m_list);
    subSubPanel.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    subSubPanel.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    // The empty 5-pixel margin is placed outside the scroll pane's existing border.
    subSubPanel.setBorder( BorderFactory.createCompoundBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5), subSubPanel.getBorder()));
    this.add( "Center", subSubPanel);
  } // initPanel

/**
 * When the selection value changes in m_list, fire message
 * @param e a ListSelectionEvent object fired when selection value changes
 */
public void valueChanged( 
final ListSelectionEvent e)
  {
    // getSelectedIndex returns -1 when nothing is selected, and that value is passed on unchanged.
    m_med.messageSelected( m_list.getSelectedIndex());
  }

/**
 * create message lists
 * @param msgs a String array of messages to be listed
 */
void listMessages( 
final String[] msgs)
  {
    final DefaultListModel dlm = new DefaultListModel();
    for( int ii = 0; ii < msgs.length; ++ii)
      dlm.addElement( msgs[ ii]);
    // Replacing the model drops the old entries; an empty array gives an empty list, yet index 0
    // is still selected and reported.
    m_list.setModel( dlm);
    m_list.getSelectionModel().setSelectionInterval( 0, 0);
    // The mediator is told index 0 directly, in addition to any selection event fired by the line
    // above.
    m_med.messageSelected( 0);
  }

private ErrorDialogMediator m_med;
private JList m_list;

} // ReportPanel
