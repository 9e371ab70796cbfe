/*
 * Supplies an AbstractProgressDialog with a determinate JProgressBar that is created once. The
 * minimum, maximum and value setters each queue their change on the Swing event dispatch thread
 * with invokeLater, while the getters read the bar directly.
 */
package oracle.ide.controls.progress;

import javax.swing.SwingUtilities;

class ProgressDialog extends AbstractProgressDialog {

  private javax.swing.JProgressBar m_progressBar;

  
  protected void createProgressBarSpi() {
      m_progressBar = new javax.swing.JProgressBar();

  }

  protected javax.swing.JComponent getProgressBarSpi() {
      return m_progressBar;
  }

  /**
   * The update is queued, so a getMinimumSpi call made right after this from another thread can
   * still return the old minimum.
   */
  protected void setMinimumSpi(final int minimum) {
      SwingUtilities.invokeLater(new Runnable() {
          public void run() {
              m_progressBar.setMinimum(minimum);
          }
      });
  }

  protected int getMinimumSpi() {
      return m_progressBar.getMinimum();
  }

  protected void setMaximumSpi(final int maximum) {
      SwingUtilities.invokeLater(new Runnable()  {
          public void run() {
              m_progressBar.setMaximum(maximum);
          }
      });
  }

  protected int getMaximumSpi() {
      return m_progressBar.getMaximum();
  }

  protected void setProgressSpi(final int progress) {
      SwingUtilities.invokeLater(new Runnable()  {
           public void run() {
              m_progressBar.setValue(progress);
          }
      });

  }

  protected int getProgressSpi() {
      return m_progressBar.getValue();
  }

  protected void startWatchingSpi() {
  }

  protected void finishWatchingSpi() {
  }
}
