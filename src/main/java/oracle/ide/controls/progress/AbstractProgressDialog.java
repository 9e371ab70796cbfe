/*
 * A progress dialog for a task running off the event thread: start() shows a non-modal dialog
 * with a message line, the progress component that the subclass supplies and a Stop button, and
 * finish() closes it. Stop marks the watcher cancelled, which the task reads through isCancelled.
 * The range and progress calls are handed to the subclass hooks.
 */
package oracle.ide.controls.progress;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bm.util.ResourcePicker;
import oracle.ide.Ide;
import oracle.ide.controls.progress.res.Resource;

abstract class AbstractProgressDialog implements DetailedProgressWatcher {

  private JEWTDialog m_dialog;
  private TruncatedFileLabel m_message;
  private JButton m_stop;
  private volatile boolean m_isCancelled;

  protected AbstractProgressDialog() {
    m_message = new TruncatedFileLabel() {
      // An empty message keeps the height of one line, so a later message takes no room from
      // the progress component.
      public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        size.height = Math.max(size.height, getFontMetrics(getFont()).getHeight());
        return size;
      }
    };
    createProgressBarSpi();
  }

  // The subclass's progress component and the hooks it is driven through.
  protected abstract void createProgressBarSpi();
  protected abstract JComponent getProgressBarSpi();
  protected abstract void setMinimumSpi(int minimum);
  protected abstract int getMinimumSpi();
  protected abstract void setMaximumSpi(int maximum);
  protected abstract int getMaximumSpi();
  protected abstract void setProgressSpi(int progress);
  protected abstract int getProgressSpi();
  protected abstract void startWatchingSpi();
  protected abstract void finishWatchingSpi();

  /**
   * Builds and shows the dialog over parent; called on the event thread by ShowDialogRunnable.
   * The target, when given, is the first message shown.
   */
  void showDialog(Component parent, String title, Object target) {
    Component owner = (parent == null || parent instanceof Frame) ? parent
                      : SwingUtilities.getWindowAncestor(parent);
    m_dialog = new JEWTDialog((owner instanceof Frame) ? (Frame)owner : null, title, 0);
    m_dialog.setModal(false);
    m_dialog.setDefaultCloseOperation(JEWTDialog.DO_NOTHING_ON_CLOSE);
    if (target != null)
      m_message.setText(target.toString());
    JPanel content = new JPanel(new BorderLayout(0, 6));
    content.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    content.add(m_message, BorderLayout.NORTH);
    content.add(getProgressBarSpi(), BorderLayout.CENTER);
    m_dialog.setContent(content);
    final ResourcePicker rp = ResourcePicker.getPicker(AbstractProgressDialog.class);
    m_stop = new JButton(rp.getString(Resource.PROGRESSDIALOG_STOP));
    m_stop.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        m_isCancelled = true;
        m_stop.setEnabled(false);
        m_message.setText(rp.getString(Resource.PROGRESSDIALOG_CANCELLING));
      }
    });
    m_dialog.addCustomButton(m_stop);
    m_dialog.pack();
    m_dialog.setSize(Math.max(m_dialog.getWidth(), 400), m_dialog.getHeight());
    m_dialog.setLocationRelativeTo(owner);
    m_dialog.setVisible(true);
  }

  public void start() {
    m_isCancelled = false;
    Runnable show = new ShowDialogRunnable(this, Ide.getMainWindow(), Ide.getProgramName(), null);
    if (SwingUtilities.isEventDispatchThread())
      show.run();
    else
      SwingUtilities.invokeLater(show);
    startWatchingSpi();
  }

  public void finish() {
    finishWatchingSpi();
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        if (m_dialog != null) {
          m_dialog.setVisible(false);
          m_dialog.dispose();
        }
      }
    });
  }

  public boolean isCancelled() {
    return m_isCancelled;
  }

  public void displayMessage(final String msg) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        m_message.setText(msg);
      }
    });
  }

  public void setMinimum(int range) {
    setMinimumSpi(range);
  }

  public int getMinimum() {
    return getMinimumSpi();
  }

  public void setMaximum(int max) {
    setMaximumSpi(max);
  }

  public int getMaximum() {
    return getMaximumSpi();
  }

  public void setProgress(int value) {
    setProgressSpi(value);
  }

  public int getProgress() {
    return getProgressSpi();
  }

  /**
   * The dialog, once start() has shown it.
   */
  public Component getComponent() {
    return m_dialog;
  }
}
