/*
 * Holds the configuration of a stepped progress display (task descriptions, hint, finished and
 * failed messages, help topic) and lazily builds the SteppedProgressComponent that shows it and
 * also serves as the monitor. Package-private accessors let that component and
 * SteppedProgressDialog read the configuration, share the cancelled flag and the message label,
 * and reach the hosting dialog and its window listener. setTasks drops the current component so
 * the next getComponent builds a new one. Methods that delegate to m_component need getComponent
 * to have been called first.
 */
package oracle.ide.controls.progress;

import java.awt.Component;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bm.util.ResourcePicker;
import oracle.ide.help.HelpSystem;
import oracle.javatools.util.BundleLoader;

/**
 * The <code>SteppedProgressPanel</code> provides the component that shows
 * an operation's progress through its tasks. The tasks are given as
 * human-readable descriptions.
 *
 * @see oracle.ide.controls.progress.SteppedProgressDialog
 */
public final class SteppedProgressPanel {
  private SteppedProgressComponent m_component;
  private String m_hint;
  private String m_failedMessage;
  private String m_finishedMessage;
  private String[] m_tasks;
  private ResourcePicker m_resources;
  private JEWTDialog m_dialog;
  private WindowListener m_wl;

  public SteppedProgressPanel() {
  }

  /**
   * Creates the component on the first call and after each setTasks; otherwise returns the same
   * instance.
   */
  public Component getComponent() {
    if (m_component == null)
      m_component = createComponent();
    return m_component;
  }

  /**
   Get the JLabel used to display cancellation messages. This is
   guaranteed to be non-null only after the component itself
   has been set non-null.

    */
  JLabel getMessageDisplayLabel()
    {
    return m_component.getMessageDisplayLabel();
    }

  void setDialog(JEWTDialog dialog)
    {
    m_dialog = dialog;
    }

  JEWTDialog getDialog()
    {
    return m_dialog;
    }

  void setWindowListener(WindowListener l)
    {
    m_wl = l;
    }

  void finish(boolean success)
    {
    JEWTDialog dialog = getDialog();
    // The listener is removed first, so hiding the dialog now, or disposing it later in
    // showDialog, does not start the cancelling path.
    dialog.removeWindowListener(m_wl);
    if (success)
      {
      dialog.setVisible(false);
      }
    else
      {
      // On failure the dialog stays open, and its first custom button, the cancel button added by
      // SteppedProgressDialog, is relabelled with the bundle's close text.
      JButton btn = dialog.getCustomButton(0);
      // The key is a literal equal to Resource.STEPPEDPROGRESSDIALOG_CLOSE. The class used to pick
      // the bundle is resolved once and cached in panelClass.
      btn.setText(ResourcePicker.getPicker(panelClass != null ? panelClass : (panelClass = loadClass("oracle.ide.controls.progress.SteppedProgressPanel"))).getString("SteppedProgressDialog.Close"));
      }
    }

  void setCancelled(boolean cancelled)
    {
    // The cancelled flag lives in the component, so SteppedProgressDialog and the component see
    // the same value.
    m_component.setCancelled(cancelled);
    }

  boolean isCancelled()
    {
    return m_component.isCancelled();
    }

  /**
   * Sets a hint string to be displayed in the panel.
   */
  public void setHint(String hint)
    {
    m_hint = hint;
    }

  String getHint()
    {
    return m_hint;
    }

  /**
   * Sets an F1 help topic. The topic is registered for the progress
   * component.
   */
  public void setF1Help(String topic)
    {
    // A null topic is ignored. Otherwise the component is created now, so a later setTasks
    // replaces the component the topic was registered on.
    if (topic != null)
      HelpSystem.getHelpSystem().registerTopic(
                             (JComponent)getComponent(), topic);
    }

  /**
   * Sets a message to be displayed in the panel if the operation
   * finished successfully.
   */
  public void setFinishedMessage(String msg)
    {
    m_finishedMessage = msg;
    }

  String getFinishedMessage()
    {
    return m_finishedMessage;
    }

  /**
   * Sets a message to be displayed in the panel if the operation
   * failed.
   */
  public void setFailedMessage(String msg)
    {
    m_failedMessage = msg;
    }

  String getFailedMessage()
    {
    return m_failedMessage;
    }

  public void setTasks(String[] tasks)
    {
    m_tasks = tasks;
    m_component = null; // will cause a reset when getComponent is called
    }

  String getTaskDescription(int taskId)
    {
    // No bounds check is made here: an index outside 0 to length minus 1 throws
    // ArrayIndexOutOfBoundsException, and before setTasks both this and getTaskCount throw
    // NullPointerException.
    return getTasks()[taskId];
    }

  int getTaskCount()
    {
    return getTasks().length;
    }

  private String[] getTasks()
    {
    return m_tasks;
    }

  public SteppedProgressMonitor getMonitor()
    {
    // The cast succeeds only because the created component implements SteppedProgressMonitor.
    // Calling this also creates the component if needed.
    return (SteppedProgressMonitor)getComponent();
    }

  ResourcePicker getRes() {
    // Loaded on first use and cached. The base name is that of the Resource class in the res
    // package.
    if (m_resources == null) {
      String bundleName = "oracle.ide.controls.progress.res.Resource";
      m_resources = new ResourcePicker(BundleLoader.getBundle(bundleName));
    }
    return m_resources;
  }


  /**
   * Returns <code>true</code> if the task represented by this object ended successfully,
   * <code>false</code> otherwise.
   * @return <code>true</code> if the task represented by this object ended successfully,
   * <code>false</code> otherwise.
   */
  public boolean isSuccessful()
    {
    return m_component.isSuccessful();
    }

  private SteppedProgressComponent createComponent()
    {
    // The component is handed this panel, through which it reads the configuration above.
    return new SteppedProgressComponent(this);
    }

  private static Class panelClass;

  private static Class loadClass(String pClassName) {
    try {
      return Class.forName(pClassName);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
