/*
 * Supplies an AbstractProgressDialog with an animated BusyBar for work of unknown length. Range
 * and progress values are discarded and always read back as 0, and only the start and finish hooks
 * act, starting and stopping the bar.
 */
package oracle.ide.controls.progress;

import oracle.bali.ewt.busyBar.BusyBar;

class ProgressDialogIndeterminate extends AbstractProgressDialog {

  private BusyBar m_busyBar;

  
  protected void createProgressBarSpi() {
      m_busyBar = new BusyBar();
  }

  protected javax.swing.JComponent getProgressBarSpi() {
      return m_busyBar;
  }

  // Methods are ignored
  protected void setMinimumSpi(int minimum) {
 }

  protected int getMinimumSpi() {
      return 0;
  }

  protected void setMaximumSpi(int maximum) {
  }

  protected int getMaximumSpi() {
      return 0;
  }

  protected void setProgressSpi(int progress) {
  }

  protected int getProgressSpi() {
      return 0;
  }

  protected void startWatchingSpi() {
     m_busyBar.start();
  }

  protected void finishWatchingSpi() {
     m_busyBar.stop();
  }
}
