/*
 * Shows a stepped operation as a panel: a hint, one label per task whose icon moves from blank to
 * current to done or failed, a hidden progress bar, a status line and a collapsible details text
 * area. The owning SteppedProgressPanel supplies the hint, tasks, messages, resources and dialog.
 * Worker threads may call the monitor methods, and each one queues its Swing change on the event
 * dispatch thread, except setProgress, which waits for it. Ending or failing the operation updates
 * the display, informs the user and then calls the owner's finish with the close-on-finish flag.
 */
package oracle.ide.controls.progress;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import oracle.bm.util.ResourcePicker;
import oracle.ide.util.NestedException;
import oracle.ide.util.SafeActionListener;
import oracle.ide.util.SwingWorker;
import oracle.javatools.dialogs.MessageDialog;

class SteppedProgressComponent
  extends JPanel
  implements SteppedProgressMonitor {
  private JLabel m_hintLabel;
  private JLabel m_msgDisplayLabel;
  private JLabel[] m_taskLabels;
  private Icon m_emptyIcon;
  private Icon m_currentIcon;
  private Icon m_doneIcon;
  private Icon m_failedIcon;
  private JProgressBar m_progressBar;
  private JLabel m_detailsLabel;
  private JScrollPane m_detailsPane;
  private JTextArea m_detailsArea;
  private JButton m_detailsButton;
  private SteppedProgressPanel m_owner;
  /**
   * Index of the last task passed to taskEnded, or -1 before any; operationFailed marks every
   * later task as failed.
   */
  private int m_lastCompletedTask;
  private boolean m_isSuccessful;
  private volatile boolean m_cancelled;
  private static final int ICON_SIZE = 16;
  private static final int MINIMUM_WIDTH = 350;
  private static final int LEFT_PADDING = 20;
  private SteppedProgressErrorHandler m_errorHandler;
  /**
   * True closes the dialog when the operation ends or fails; it holds the inverse of
   * setDialogVisibleAtCompletion.
   */
  private boolean m_isClosedOnFinish;
  private java.io.Writer m_detailsWriter;

  private void initDefaults() {
    m_lastCompletedTask = -1;
    m_isSuccessful = false;
    m_isClosedOnFinish = true;
    m_detailsWriter = null;
  }

  /**
   * The owner is stored before doCreate, which reads its hint, tasks and resources, and doCreate
   * runs before buildLayout, which adds the components it creates.
   */
  SteppedProgressComponent(SteppedProgressPanel owner) {
    initDefaults();
    m_owner = owner;
    doCreate();
    buildLayout();
  }

  public void setDialogVisibleAtCompletion(boolean visible) {
    m_isClosedOnFinish = !visible;
  }

  JLabel getMessageDisplayLabel() {
    return m_msgDisplayLabel;
  }

  /**
   * The dialog is null until the owner shows one, so a repack before then does nothing.
   */
  void dialogRepack() {
    if (m_owner.getDialog() != null)
      m_owner.getDialog().pack();
  }

  boolean isSuccessful() {
    return m_isSuccessful;
  }

  private void doCreate() {
    m_hintLabel = new JLabel(m_owner.getHint());
    m_msgDisplayLabel = new JLabel("");
    m_taskLabels = new JLabel[m_owner.getTaskCount()];
    for (int i = 0; i < m_owner.getTaskCount(); i++) {
      m_taskLabels[i] = new JLabel();
      m_taskLabels[i].setText(m_owner.getTaskDescription(i));
      // Every task starts with a blank 16 by 16 icon, so its text keeps the same position when the
      // real icons are set later.
      m_taskLabels[i].setIcon(getEmptyIcon());
    }

    // A single space rather than an empty string gives the status line its text height before any
    // message arrives, so a later message does not shift the layout.
    m_msgDisplayLabel.setText(" ");
    m_progressBar = new JProgressBar();
    m_detailsButton = new JButton();
    m_detailsButton.setText(
      m_owner.getRes().getString("SteppedProgress.Details.show"));
    // The mnemonic is the first character of the resource string, so that string must not be
    // empty.
    m_detailsButton.setMnemonic(
      m_owner.getRes().getString("SteppedProgress.Details.showMnemonic").charAt(
        0));
    m_detailsLabel = new JLabel(
      m_owner.getRes().getString("SteppedProgress.Details.label"));
    m_detailsLabel.setDisplayedMnemonic(
      m_owner.getRes().getString("SteppedProgress.Details.mnemonic").charAt(
        0));
    m_detailsArea = new JTextArea();
    m_detailsArea.setRows(5);
    m_detailsArea.setEditable(false);
    m_detailsArea.setWrapStyleWord(true);
    m_detailsArea.setLineWrap(true);
    m_detailsLabel.setLabelFor(m_detailsArea);
    m_detailsLabel.setVisible(false);
    // The progress bar, details button, label and pane all start hidden; setProgressBarVisible,
    // setDetailsVisible and logMessage reveal them.
    m_progressBar.setVisible(false);
    m_detailsPane = new JScrollPane(m_detailsArea);
    m_detailsPane.setVisible(false);
    m_detailsButton.addActionListener(new SafeActionListener() {
      public void doActionPerformed(ActionEvent evt) {
        detailsButtonClicked();
      }
    });
    m_detailsButton.setVisible(false);
  }

  /**
   * Toggles the details pane, keeps its label in step, swaps the button text and mnemonic between
   * show and hide, and repacks so the dialog resizes to fit.
   */
  private void detailsButtonClicked() {
    m_detailsPane.setVisible(!m_detailsPane.isVisible());
    m_detailsLabel.setVisible(m_detailsPane.isVisible());
    if (m_detailsPane.isVisible()) {
      m_detailsButton.setText(
        m_owner.getRes().getString("SteppedProgress.Details.hide"));
      m_detailsButton.setMnemonic(
        m_owner.getRes().getString("SteppedProgress.Details.hideMnemonic").charAt(
          0));
      dialogRepack();
    } else {
      m_detailsButton.setText(
        m_owner.getRes().getString("SteppedProgress.Details.show"));
      m_detailsButton.setMnemonic(
        m_owner.getRes().getString("SteppedProgress.Details.showMnemonic").charAt(
          0));
      dialogRepack();
    }

  }

  private void buildLayout() {

    Insets mainInsets = new Insets(5, 5, 5, 5);
    Insets taskInsets = new Insets(5, LEFT_PADDING, 5, 5);
    setLayout(new GridBagLayout());
    // Rows run hint at 0 and tasks at 1 to n; the loop leaves row at n+1 and each later component
    // pre-increments it, so with three tasks the bar lands on row 5, the message on 6, the button
    // on 7, the label on 8, the pane on 9 and the spacer on 10, leaving row 4 empty.
    int row = 0;
    add(m_hintLabel,
        new GridBagConstraints(0, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.HORIZONTAL, mainInsets, 0,
                               0));
    for (row = 1; row < m_owner.getTaskCount() + 1; row++) {
      add(getTaskLabel(row - 1),
          new GridBagConstraints(0, row, 1, 1, 1.0, 0.0,
                                 GridBagConstraints.WEST,
                                 GridBagConstraints.HORIZONTAL, taskInsets, 0,
                                 0));
    }
    add(m_progressBar,
        new GridBagConstraints(0, ++row, 1, 1, 1.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.HORIZONTAL, mainInsets, 0,
                               0));
    add(m_msgDisplayLabel,
        new GridBagConstraints(0, ++row, 1, 1, 1.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.HORIZONTAL, mainInsets, 0,
                               0));
    add(m_detailsButton,
        new GridBagConstraints(0, ++row, 1, 1, 0.0, 0.0,
                               GridBagConstraints.EAST,
                               GridBagConstraints.NONE, mainInsets, 0, 0));
    add(m_detailsLabel,
        new GridBagConstraints(0, ++row, 1, 1, 1.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.HORIZONTAL, mainInsets, 0,
                               0));
    add(m_detailsPane,
        new GridBagConstraints(0, ++row, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                               GridBagConstraints.BOTH, mainInsets, 0, 0));
    // A zero-height spacer 350 pixels wide sets the panel's minimum width; it and the details pane
    // are the only rows with vertical weight, so they share any extra height.
    JPanel spacer = new JPanel();
    Dimension spacerSize = new Dimension(MINIMUM_WIDTH, 0);
    spacer.setPreferredSize(spacerSize);
    spacer.setMinimumSize(spacerSize);
    row++;
    add(spacer,
        new GridBagConstraints(0, row, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                               GridBagConstraints.BOTH, new Insets(0, 0, 0, 0),
                               0, 0));
  }

  /**
   * sets the visibility of the progress bar. The progressbar is initially not visible.
   * @param visible if the progress bar should be visible
   */
  public void setProgressBarVisible(final boolean visible) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        m_progressBar.setVisible(visible);
        dialogRepack();
      }
    });
  }

  /**
   * Reports whether the details feature is offered, by the button's visibility, not whether the
   * pane is expanded.
   */
  private boolean isDetailsVisible() {
    return m_detailsButton.isVisible();
  }

  /**
   * sets the visibility of the details view. The details view is initially not visible.
   * @param visible if the details view should be visible
   */
  public void setDetailsVisible(final boolean visible) {
    // Showing reveals only the button and leaves the pane collapsed; hiding also collapses the
    // pane and its label so they cannot stay open without the button.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        m_detailsButton.setVisible(visible);
        if (!visible) {
          m_detailsLabel.setVisible(false);
          m_detailsPane.setVisible(false);
        }
        dialogRepack();
      }
    });
  }

  /**
   * returns if the progress bar is visible
   * @return if progress bar is visible
   */
  public boolean isProgressBarVisible() {
    return m_progressBar.isVisible();
  }

  private JLabel getTaskLabel(int index) {
    return m_taskLabels[index];
  }

  private Icon getEmptyIcon() {
    if (m_emptyIcon == null)
      m_emptyIcon = new EmptyIcon();
    return m_emptyIcon;
  }

  /**
   * Images load from the owner's resources on first use and are then reused for every task.
   */
  private Icon getCurrentIcon() {
    if (m_currentIcon == null) {
      m_currentIcon =
          m_owner.getRes().getImage("SteppedProgress.Image.currentTask");
    }
    return m_currentIcon;
  }

  private Icon getDoneIcon() {
    if (m_doneIcon == null) {
      m_doneIcon =
          m_owner.getRes().getImage("SteppedProgress.Image.doneTask");
    }
    return m_doneIcon;
  }

  private Icon getFailedIcon() {
    if (m_failedIcon == null) {
      m_failedIcon =
          m_owner.getRes().getImage("SteppedProgress.Image.failedTask");
    }
    return m_failedIcon;
  }

  public void operationStarted() {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        m_msgDisplayLabel.setText(" ");
      }
    });
  }

  /**
   * The label and icon are looked up on the calling thread; only the setIcon call is queued.
   */
  public void taskStarted(final int task) {
    SwingUtilities.invokeLater(new IconSettingRunnable(getTaskLabel(task),
                                                       getCurrentIcon()));
  }

  public void taskEnded(final int taskIndex) {
    SwingUtilities.invokeLater(new IconSettingRunnable(getTaskLabel(taskIndex),
                                                       getDoneIcon()));
    // Recorded at once on the calling thread, even though the done icon appears later.
    m_lastCompletedTask = taskIndex;
  }

  public void operationEnded() {
    // Set before the queued work, so isSuccessful is already true when this returns.
    m_isSuccessful = true;
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        // The finished message comes first, then the bar is hidden, the dialog repacked and the
        // owner finished, closing the dialog unless setDialogVisibleAtCompletion(true) was called.
        MessageDialog.information(SteppedProgressComponent.this,
                                  m_owner.getFinishedMessage(),
                                  m_owner.getRes().getString("SteppedProgressDialog.Complete"),
                                  null);
        m_progressBar.setVisible(false);
        dialogRepack();
        m_owner.finish(m_isClosedOnFinish);
      }
    });
  }

  /**
   * Shows the error in an error dialog, titled from a NestedException and with an empty title for
   * any other throwable.
   */
  private class DefaultErrorHandler
    implements SteppedProgressErrorHandler {
    public void handleError(Throwable t, Component parent) {
      String message = t.getMessage();
      String title = "";
      if (t instanceof NestedException) {
        title = ((NestedException)t).getTitle();
        // An empty message is replaced by the target's message, descending while targets are
        // NestedExceptions: an outer and a middle exception with empty messages wrapping one whose
        // message is disk full end with disk full under the outer title. A null message stops the
        // search at once.
        do { 
           // If we have no useful message, dig deeper for one!
            if ((message != null)
    	  	    && (message.length() == 0)) {
              Throwable tInner = ((NestedException)t).getTarget();
              
              if (tInner != null) {
                message = tInner.getMessage();
            
            	if (tInner instanceof NestedException) {
            	  t = tInner;
            	  continue;
            	}
              }
    	    }

    	    break;
    	  } while (true);
      }

      MessageDialog.error(parent, message, title, null);
    }
  }

  /**
   * Sets the handler used when errors occur in progress operations.
   */
  public void setErrorHandler(SteppedProgressErrorHandler handler) {
    m_errorHandler = handler;
  }

  /**
   * Falls back to a DefaultErrorHandler, created once, when no handler was set.
   */
  private SteppedProgressErrorHandler getErrorHandler() {
    if (m_errorHandler == null) {
      m_errorHandler = new DefaultErrorHandler();
    }
    return m_errorHandler;
  }

  public void operationFailed(final Throwable t) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        m_msgDisplayLabel.setText(m_owner.getFailedMessage());
        // Marks every task after the last completed one as failed, the running one included; with
        // four tasks and task 1 last completed, tasks 2 and 3 get the failed icon.
        for (int i = m_lastCompletedTask + 1; i < m_owner.getTaskCount();
             i++) {
          getTaskLabel(i).setIcon(getFailedIcon());
        }
        // The handler runs before the bar is hidden and the owner finished, with this panel as the
        // dialog parent.
        getErrorHandler().handleError(t, SteppedProgressComponent.this);
        m_progressBar.setVisible(false);
        dialogRepack();
        m_owner.finish(m_isClosedOnFinish);
      }
    });
  }

  /**
   * Blank 16 by 16 placeholder that paints nothing.
   */
  private class EmptyIcon
    implements Icon {

    public int getIconHeight() {
      return ICON_SIZE;
    }

    public int getIconWidth() {
      return ICON_SIZE;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) { }
  }

  private class IconSettingRunnable
    implements Runnable {
    private Icon m_icon;
    private JLabel m_label;

    private IconSettingRunnable(JLabel label, Icon icon) {
      m_icon = icon;
      m_label = label;
    }

    public void run() {
      m_label.setIcon(m_icon);
    }
  }

  public void start() {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        // getMinimum runs inside the queued task, so a setMinimum queued earlier has already taken
        // effect when the bar is reset.
        m_progressBar.setValue(getMinimum());
        m_detailsArea.setText("");
      }
    });
  }

  public void finish() {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        m_progressBar.setVisible(false);
        dialogRepack();
      }
    });
  }

  public boolean isCancelled() {
    return m_cancelled;
  }

  /**
   * Only a true value posts the cancelling message; isCancelled hands the flag to the running
   * task.
   */
  void setCancelled(boolean cancelled) {
    m_cancelled = cancelled;
    if (m_cancelled) {
      displayMessage(ResourcePicker.getPicker(SteppedProgressComponent.class).getString("ProgressDialog.Cancelling"));
    }
  }

  public void logMessage(final String msg) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        // The first logged message reveals the details button; setDetailsVisible queues its own
        // task, so the button appears just after this text is appended.
        if (!isDetailsVisible()) {
          setDetailsVisible(true);
        }
        m_detailsArea.append(msg);
        m_detailsArea.append("\n");
      }
    });
  }

  /**
   * Created once and shared; its text goes to the same area as logMessage.
   */
  public java.io.Writer getDetailsWriter() {
    if (m_detailsWriter == null) {
      m_detailsWriter = new TextComponentWriter(m_detailsArea);
    }
    return m_detailsWriter;
  }

  private class TextComponentWriter
    extends java.io.Writer {
    private final JTextComponent m_textComponent;

    public TextComponentWriter(JTextComponent textComponent) {
      m_textComponent = textComponent;
    }

    public void close() throws IOException {
      flush();
    }

    /**
     * Nothing is buffered because each write is queued at once, so flush and close do no more and
     * the writer keeps working after close.
     */
    public void flush() throws IOException {
    }

    public void write(char[] cbuf, int off, int len) throws IOException {
      // Copying into a String before queueing lets the caller reuse the buffer as soon as this
      // returns.
      write(new String(cbuf, off, len));
    }

    public void write(final String text) throws IOException {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          try {
            // Text goes in at the end, wherever the caret is; an insertion failure is only
            // printed.
            m_textComponent.getDocument().insertString(m_textComponent.getDocument().getLength(),
                                                       text, null);
          }
          catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
    }
  }

  public void displayMessage(final String msg) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        m_msgDisplayLabel.setText(msg);
      }
    });
  }

  public void setMinimum(final int range) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        m_progressBar.setMinimum(range);
      }
    });
  }

  /**
   * Getters read the bar directly, so a value set moments before from another thread may not show
   * yet.
   */
  public int getMinimum() {
    return m_progressBar.getMinimum();
  }

  public void setMaximum(final int max) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        m_progressBar.setMaximum(max);
      }
    });
  }

  public int getMaximum() {
    return m_progressBar.getMaximum();
  }

  /**
   * Blocks the caller until the bar shows the value; on the event dispatch thread invokeAndWait
   * throws an Error that this catch does not handle, so it must be called from another thread.
   */
  public void setProgress(final int oValue) {
    try {
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          m_progressBar.setValue(oValue);
        }
      });
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public int getProgress() {
    return m_progressBar.getValue();
  }

  public Component getComponent() {
    return this;
  }

  /**
   * Builds a SteppedProgressDialog for the owner and worker and shows it on the event dispatch
   * thread, directly when already there and otherwise waiting until it returns; a failure of that
   * wait is ignored.
   */
  public void showDialog(final Component comp, String title,
                         SwingWorker worker) {
    final SteppedProgressDialog dialog =
      new SteppedProgressDialog(m_owner, worker);
    final String dialogTitle = title;
    if (SwingUtilities.isEventDispatchThread()) {
      dialog.showDialog(dialogTitle);
    } else {
      try {
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            dialog.showDialog(dialogTitle);
          }
        });
      }
      catch (Exception ex) {
      }
    }
  }
    
}
