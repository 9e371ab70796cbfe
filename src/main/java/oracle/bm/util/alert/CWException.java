/*
 * Collects alert entries as a checked exception and shows them in a modal error dialog. Alerts are
 * added through the constructors or addAlert. Each read or display first rebuilds the message list
 * from them in reverse order, so the newest alert comes first. showAlert moves onto the Swing
 * event thread when needed and turns failures into return codes instead of throwing.
 */
package oracle.bm.util.alert;

import java.awt.Component;
import java.awt.Frame;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;

import oracle.ide.Ide;

public class CWException extends Exception implements Defs, CWAlertUI
{


/**
 * Overriding the two-argument showAlert silences the other showAlert overloads too, since they
 * route through it; the result is 0 and no dialog appears.
 */
static public final class QuietException extends CWException
{
public QuietException() { ; }

public int showAlert(Component parent, String caption) { return 0; }
}

private Vector m_messages; 
private Vector m_alerts;

private void initFields() {
  m_messages = null;
  m_alerts = new Vector();
}

public CWException() {
  initFields(); 
}

public CWException(CWException p) {
  initFields();
  // Vector.clone copies the lists but shares their entries with the source exception.
  if (p.m_messages != null) m_messages = (Vector)p.m_messages.clone(); 
  if (p.m_alerts != null) m_alerts = (Vector)p.m_alerts.clone(); 
}

public CWException(CWAlertData ad) 
  throws IllegalArgumentException 
{
  initFields();
  addAlert(ad);
}

public CWException(String pakage, String id) 
  throws IllegalArgumentException 
{
  initFields();
  CWAlertData ad = new CWAlertData();
  ad.setPackageName(pakage);
  ad.setKey(id);
  addAlert(ad);
}

public CWException(String pakage, String id, String param) 
  throws IllegalArgumentException 
{
  initFields();
  CWAlertData ad = new CWAlertData();
  ad.setPackageName(pakage);
  ad.setKey(id);
  ad.setMsgParams(new String[] { param });
  addAlert(ad);
}

public void addAlert(CWAlertData p) 
  throws IllegalArgumentException 
{
  if (p == null)
    throw new IllegalArgumentException("addAlert - null argument");
  m_alerts.addElement(p);
}

public int showAlert(Frame f) { 
  return showAlert((Component)f); 
}

public int showAlert(Component p) {
  return showAlert(p, Ide.getProgramName());
}

public int showAlert(Component p, String host) {
  try { return showAlertImpl(p, host); } catch (Throwable t) { return 0; }
} 

private int showAlertImpl(Component p, String host) throws Exception {
  // Off the event thread, the public showAlert is re-entered on that thread and this call blocks
  // until it returns.
  if (!SwingUtilities.isEventDispatchThread()) {
    final String host1 = host;
    final Component parent = p;
    final int[] result = new int[1];
    try {
      SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            result[0] = showAlert(parent, host1);
          }
        }
        );
      return result[0];
    }

    catch (Exception e) {
      return 0;
    }
  }
  buildMessageStack();
  if (m_messages.size() > 0) {
    // A non-empty title on the newest alert replaces the caller's caption.
    String host2 = ((CWExceptionData)m_messages.get(0)).getTitle();
    if ((host2 != null) && (!"".equals(host2)))
      host = host2;
  }
  try {
    ErrorDialog ed = ErrorDialog.createErrorDialog(p, m_messages);
    ed.setTitle(host);
    int result = ed.runDialog();
    ed.closedown();
    ed.dispose();
    return result;
  } catch (Throwable t) {
    // 8 means the dialog could not be built or run.
    return 8;
  }
}

public Enumeration getAlerts() {
  buildMessageStack();
  return m_messages.elements();
}

public Iterator getAlertsIte() {
  buildMessageStack();
  return m_messages.iterator();
}

public Iterator getAlertsDataIterator() {
  return m_alerts.iterator();
}

public List getMessages() {
  buildMessageStack();
  // The internal vector is returned, and the next getter call clears and refills it.
  return m_messages;
}

public Vector getAlertDatas() {
  return m_alerts;
}

public String getMessage() {
  buildMessageStack();
  if (m_messages.size() > 0)
    return ((CWExceptionData)m_messages.elementAt(0)).getMessage();
  return null;
}

private void buildMessageStack() {
  if (m_messages == null)
    m_messages = new Vector();
  else
    m_messages.removeAllElements();
  // Alerts [A, B, C] give messages [C', B', A'], so index 0 holds the last alert added.
  for (int i = m_alerts.size() - 1; i >= 0; i--) {
    CWAlertData ad = (CWAlertData)m_alerts.get(i);
    m_messages.add(ad.getExceptionData());
  }
}
}
