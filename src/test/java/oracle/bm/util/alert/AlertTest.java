/*
 * Checks the alert classes, which build message, code, cause and action text from a package's
 * resources by key, turn throwables into CWException alerts, and show alerts in dialogs. Dialog
 * tests start DialogPresser before the blocking call, read or change the dialog in its Inspector,
 * and join that thread before asserting what it saw. The timeouts make a dialog that nobody
 * presses fail the test rather than hang it.
 */
package oracle.bm.util.alert;

import static org.junit.Assert.*;

import java.awt.Dialog;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

import oracle.bm.util.DialogPresser;
import oracle.jdeveloper.engine.EngineException;

import org.junit.Test;
import org.xml.sax.SAXParseException;

public class AlertTest
{
  /**
   * The alert data reads the resources of this package, and the single cause parameter is placed
   * into the cause text: "disk.c:12" ends up after "It occurred at:".
   */
  private static CWAlertData alert(String key, String cause)
  {
    CWAlertData data = new CWAlertData();
    data.setPackageName("oracle.bm.util.alert");
    data.setKey(key);
    data.setCauseParams(new String[] { cause });
    return data;
  }

  @Test(timeout = 30000)
  public void askOnceAlertRemembersTheAnswer() throws Exception
  {
    CWAlertData data = alert("IOException", "here");
    // The inspector ticks the dialog's check box before pressing Yes, so the answer is kept under
    // this ask-once key.
    data.setAskOnceKey("AlertTest.askOnce");
    CWAlert alert = new CWAlert(data);
    final String[] shown = new String[1];
    Thread presser = DialogPresser.press("Yes", new DialogPresser.Inspector() {
      public void inspect(Dialog d) {
        shown[0] = d.getTitle();
        DialogPresser.find(d, JCheckBox.class).setSelected(true);
      }
    });
    // Pressing Yes answers 1, and the dialog is titled "Modeler".
    assertEquals(1, alert.showAlert(null));
    presser.join();
    assertEquals("Modeler", shown[0]);
    // no dialog the second time
    assertEquals(1, new CWAlert(data).showAlert(null));
    // an unsupported button set shows nothing and answers 0
    CWAlertData unsupported = new CWAlertData();
    // The bundle is handed over directly, and its "YesNoCancel" button set is one the alert does
    // not offer.
    unsupported.setRP(new oracle.bm.util.ResourcePicker(oracle.bm.util.CollectionsTest.bundle(new Object[][] {
      { "Three.message", "Pick one" }, { "Three.button", "YesNoCancel" } })));
    unsupported.setKey("Three");
    unsupported.setAskOnceKey("AlertTest.unsupported");
    final CWAlert three = new CWAlert(unsupported);
    final int[] answer = { -1 };
    // showAlert runs on the event thread with no presser started, so a dialog would hold the test
    // until its timeout; instead the call must return 0.
    javax.swing.SwingUtilities.invokeAndWait(() -> answer[0] = three.showAlert(null));
    assertEquals(0, answer[0]);
  }

  @Test
  public void alertDataResolvesFromMessageResource()
  {
    // The IOException key gives the message, the code BME-99002 and type E, and the cause ends
    // with the parameter.
    CWExceptionData io = alert("IOException", "disk.c:12").getExceptionData();
    assertEquals("An input or output operation could not be completed.", io.getMessage());
    assertEquals("BME-99002", io.getCode());
    assertEquals("E", io.getType());
    assertTrue(io.getCause().endsWith("It occurred at: \n\ndisk.c:12"));
    assertTrue(io.getAction().startsWith("Report the problem"));

    // An unknown key gives a fallback message with the key named in the cause. With no key set the
    // message is "No key found"; with a key but no package name it is "No resources found" with a
    // single "Ok" button.
    CWExceptionData missing = alert("NoSuchKey", "x").getExceptionData();
    assertEquals("Unable to read error message text", missing.getMessage());
    assertTrue(missing.getCause().contains("key = NoSuchKey"));
    assertEquals("No key found", new CWAlertData().getExceptionData().getMessage());
    CWAlertData noResources = new CWAlertData();
    noResources.setKey("IOException");
    assertEquals("No resources found", noResources.getExceptionData().getMessage());
    assertEquals("Ok", noResources.getExceptionData().getButtons());
  }

  @Test(timeout = 30000)
  public void exceptionShowsEveryAlertInTheErrorDialog() throws Exception
  {
    final CWException ex = new CWException(alert("IOException", "first cause"));
    // Util.getError turns the NullPointerException into a second alert, which the dialog lists
    // first.
    ex.addAlert(Util.getError(new NullPointerException("npe")));
    final Object[] seen = new Object[4];
    Thread presser = DialogPresser.press("OK", new DialogPresser.Inspector() {
      public void inspect(Dialog d) {
        JList list = DialogPresser.find(d, JList.class);
        seen[0] = new Integer(list.getModel().getSize());
        seen[1] = list.getModel().getElementAt(0);
        list.setSelectedIndex(1);
        seen[2] = DialogPresser.find(d, JTextArea.class).getText();
        // Show Details becomes Hide Details. Copy To Clipboard copies every alert as text, newest
        // first, with a line of underscores between them.
        DialogPresser.find(d, "Show Details").doClick();
        seen[3] = DialogPresser.find(d, "Hide Details");
        AbstractButton copy = DialogPresser.find(d, "Copy To Clipboard");
        copy.doClick();
      }
    });
    JFrame frame = new JFrame();
    try {
      assertEquals(0, ex.showAlert(frame));
    } finally {
      frame.dispose();
    }
    presser.join();
    assertEquals(new Integer(2), seen[0]);
    // newest alert first
    assertEquals("An error occurred, so processing could not continue.", seen[1]);
    assertEquals("An error occurred during an input or output operation. It occurred at: \n\nfirst cause", seen[2]);
    assertNotNull(seen[3]);
    // The clipboard is read only after the presser has finished, so the copy has already happened.
    String clip = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
    assertTrue(clip.startsWith("Message\n-------\nAn error occurred, so processing could not continue."));
    assertTrue(clip.contains("\n\nCause\n-----\n"));
    assertTrue(clip.contains("________\n\nMessage\n-------\nAn input or output operation could not be completed."));
  }

  @Test
  public void throwablesBecomeAlerts()
  {
    SAXParseException sax = new SAXParseException("bad tag", "pub", "sys", 3, 7);
    CWExceptionData data = (CWExceptionData) Util.returnException(sax).getAlerts().nextElement();
    assertEquals("BME-99103", data.getCode());
    assertTrue(data.getCause().startsWith("The XML parser reports that there has been a parse error at line 3, column 7."));
    assertTrue(data.getCause().endsWith("bad tag"));

    CWException cw = new CWException(alert("IOException", "x"));
    // A CWException is returned as it is, other runtime exceptions get a generic message, and
    // throwException raises a CWException carrying the IOException's message.
    assertSame(cw, Util.returnException(cw));
    assertEquals("A Java runtime exception has occurred.",
                 Util.returnException(new IllegalStateException()).getMessage());
    try {
      Util.throwException(new java.io.IOException("io"));
      fail();
    } catch (CWException e) {
      assertEquals("An input or output operation could not be completed.", e.getMessage());
    }
  }

  @Test(timeout = 30000)
  public void exceptionDialogShowsAnErrorAlert() throws Exception
  {
    final Object[] shown = new Object[2];
    DialogPresser.Inspector inspector = new DialogPresser.Inspector() {
      public void inspect(Dialog d) {
        // The inspector records the option pane's message and type. For the first dialog the
        // message is the alert message and then its cause, separated by a blank line.
        JOptionPane pane = DialogPresser.find(d, JOptionPane.class);
        shown[0] = pane.getMessage();
        shown[1] = pane.getMessageType();
      }
    };
    Thread presser = DialogPresser.press("OK", inspector);
    JFrame frame = new JFrame();
    try {
      ExceptionDialog.displayException(frame, new CWException(alert("IOException", "at here")));
      presser.join();
      assertTrue(((String) shown[0]).startsWith("An input or output operation could not be completed.\n\nAn error occurred"));
      // an alert with no type, as built for an EngineException, still gets the error box
      presser = DialogPresser.press("OK", inspector);
      // shown now holds the second dialog's values, which are checked after the frame is disposed.
      ExceptionDialog.displayException(frame, Util.returnException(new EngineException("engine stopped")));
      presser.join();
    } finally {
      frame.dispose();
    }
    assertEquals("engine stopped", shown[0]);
    assertEquals(JOptionPane.ERROR_MESSAGE, shown[1]);
    try {
      // A CWException built with no alert makes show throw IllegalStateException.
      new ExceptionDialog(frame, new CWException()).show();
      fail();
    } catch (IllegalStateException e) {
    }
  }
}
