/*
 * Wraps a SteppedProgressPanel's component in a JEWTDialog that has the caller's title, and ties
 * the dialog's cancel button and window closing to a SwingWorker. showDialog builds the dialog
 * through createDialog, runs it, and disposes it when runDialog returns. The Cancel button and the
 * window-closed event both mark the panel cancelled and start a thread that waits on the worker's
 * get before the dialog or message is taken down. The panel keeps the dialog and the listener so
 * its finish method can detach the listener and then hide the dialog or relabel the button.
 * wasSuccessful reads the outcome afterwards.
 */
package oracle.ide.controls.progress;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.UIManager;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bm.util.ResourcePicker;
import oracle.ide.Ide;
import oracle.ide.controls.progress.res.Resource;
import oracle.ide.util.SwingWorker;

/**
 * The <code>SteppedProgressDialog</code> wraps a <code>SteppedProgressPanel</code> in a
 * dialog.
 * <P>
 * The dialog will show the title string passed into its <code>showDialog</code> method.
 *
 * @see oracle.ide.controls.progress.SteppedProgressPanel
 */
public class SteppedProgressDialog {
  /**
   * Creates <code>SteppedProgressDialog</code>.
   *
   * @param component the progress panel shown in this progress dialog
   * @param worker the worker that accomplishes the operation being monitored
   */
  public SteppedProgressDialog(SteppedProgressPanel component, SwingWorker worker) {
    // initialize only resets the abort flag, so running it before the two assignments changes
    // nothing.
    initialize();
    m_component = component;
    m_worker = worker;
  }

  private void initialize() {
    m_isAborted = false;
  }

  /**
   * Displays the dialog containing the progress component.
   * @param title the title string of the dialog.
   */
  public void showDialog(String title) {

    // createDialog also stores the dialog in m_dialog, so dlg and m_dialog are the same object and
    // the dispose below releases this dialog.
    JEWTDialog dlg = createDialog(title, m_component);
    dlg.pack();
    dlg.runDialog();
    m_dialog.dispose();
  }

  /**
   * Creates the dialog.
   */
  private JEWTDialog createDialog(String title,
                                  SteppedProgressPanel panel) {
    // Parented to the IDE main window; the third argument is passed to JEWTDialog unchanged.
    m_dialog = new JEWTDialog(Ide.getMainWindow(), title, 7);
    m_dialog.setContent(panel.getComponent());
    // With DO_NOTHING_ON_CLOSE, windowClosed only fires once the dialog is disposed, for instance
    // by the dispose at the end of showDialog.
    m_dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

    WindowAdapter wl = new WindowAdapter() {
      public void windowClosed(WindowEvent e) {
        dialogWasDismissed();
      }
    };

    m_dialog.addWindowListener(wl);
    // The panel gets the same listener so finish can remove it, keeping a normal completion from
    // running the cancelling path when the dialog is later disposed.
    panel.setWindowListener(wl);

    //
    // This "replaces" the cancel button with our own labelled with
    // 'Cancel'
    //
    m_dialog.setButtonMask(0);
    // The label comes from Swing's look-and-feel defaults for option pane cancel buttons, not from
    // this package's bundle.
    m_cancelOperationButton = new JButton((String)UIManager.get("OptionPane.cancelButtonText"));
    m_dialog.addCustomButton(m_cancelOperationButton);
    m_cancelOperationButton.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
          cancelWasClicked();
        }
      });

    // This cancel button is the only custom button added here, so the panel's finish, which looks
    // up custom button 0, gets this button.
    panel.setDialog(m_dialog);
    return m_dialog;
  }


  // In response to the dialog being dismissed, put up a second dialog
  // to indicate that we're in the process of stopping the thread
  private void dialogWasDismissed() {

    // If cancellation was initiated from the cancel button, then we
    // should just return, because the existing thread of control
    // will finish up.
    if (m_component.isCancelled()) {
      return;
    }

    // A separate plain JDialog shows the cancelling message. It reuses the panel's message label,
    // and adding it here moves it out of its current parent, because a Swing component can have
    // only one parent.
    final JDialog dlg = new JDialog(Ide.getMainWindow());
    dlg.getContentPane().setLayout(new BorderLayout());
    dlg.getContentPane().add(m_component.getMessageDisplayLabel(), BorderLayout.CENTER);
    dlg.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

    // Display the "Cancelling operation..." message
    m_component.setCancelled(true);
    m_isAborted = true;
    JLabel msgLabel = m_component.getMessageDisplayLabel();
    // The bundle is chosen by this class, which is resolved by name once and then cached in
    // progressDialogClass.
    msgLabel.setText(ResourcePicker.getPicker(progressDialogClass != null ? progressDialogClass : (progressDialogClass = loadClass("oracle.ide.controls.progress.SteppedProgressDialog"))).getString(Resource.PROGRESSDIALOG_CANCELLING));

    // Pack the dialog so it's properly sized for the message,
    // and then position it relative to the main window.
    dlg.pack();
    dlg.setLocationRelativeTo(Ide.getMainWindow());

    // Spin a thread to block on the worker thread that we're
    // cancelling. When the worker thread completes it will dismiss
    // this dialog.
    Thread t = new Thread(new Runnable() {
        public void run() {
          try {
            // get blocks until the worker finishes. The finally block hides and disposes the
            // message dialog whether get returns or throws.
            m_worker.get();
          } finally {
            dlg.setVisible(false);
            dlg.dispose();
          }
        }
      }
    );
    t.start();

    // Finally, pop up the cancelling dialog.
    dlg.setVisible(true);
  }

  /**
   * Respond to cancellation of the operation being monitored.
   * <p>
   * This disables the cancel button and hides the dialog once the
   * background worker has terminated.
   */
  private void cancelWasClicked() {

    // The flag is set first so that when the dialog later closes, dialogWasDismissed sees
    // isCancelled and returns without opening the second cancelling dialog.
    m_component.setCancelled(true);
    m_isAborted = true;

    //
    // Disable the cancel operation button.
    //
    m_cancelOperationButton.setEnabled(false);

    //
    // Spin a thread to block on the worker thread that we're
    // cancelling. When the worker thread completes it will dismiss
    // this dialog.
    //
    Thread t = new Thread(new Runnable() {
        public void run() {
          try {
            // This waits for the worker, then hides the main dialog even if get throws. It only
            // hides, which leaves the dispose to showDialog.
            m_worker.get();
          } finally {
            m_dialog.setVisible(false);
          }
        }
      }
    );
    t.start();
  }

  /**
   * Tells the caller if the operation completed successfully, or not
   * @return true if the operation succeeded, false otherwise
   */
  public boolean wasSuccessful() {
    if (m_isAborted) {
      return false;
    }
    // Otherwise the result comes from the panel, which asks its component, so the panel must have
    // created its component by now.
    return m_component.isSuccessful();
  }

  private SteppedProgressPanel m_component;
  private SwingWorker m_worker;
  private JButton m_cancelOperationButton;
  /**
   * Set by createDialog and handed to the panel. The cancel thread also reaches it, off the event
   * thread.
   */
  private JEWTDialog m_dialog;
  private boolean m_isAborted;
  /**
   * Cached Class used to pick the resource bundle, filled on first need.
   */
  private static Class progressDialogClass;

  /**
   * A missing class is rethrown as NoClassDefFoundError, an Error, so callers need no checked
   * exception handling.
   */
  private static Class loadClass(String pClassName) {
    try {
      return Class.forName(pClassName);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
