/*
 * A ListResourceBundle holding the default-locale strings for the progress controls: button and
 * message texts, mnemonic letters, and image file names for task states. contents pairs each key
 * with its value, and the public constants repeat the keys so code can name them, as
 * SteppedProgressDialog does with PROGRESSDIALOG_CANCELLING, while SteppedProgressPanel passes the
 * close key as a literal. Rows marked not to be localized hold mnemonics and image names that
 * locale bundles keep unchanged.
 */
package oracle.ide.controls.progress.res;

import java.util.ListResourceBundle;

public class Resource extends
  ListResourceBundle {

  /**
   * Implements ListResourceBundle.getContents() to return the
   * array of message Objects.
   * @return The array of message Objects.
   */
  public Object[][] getContents() {
    // Returns the shared array itself; ListResourceBundle reads it to build its key lookup on
    // first use.
    return contents;
  }

  /**
   * Each row is a key followed by its value. Lookup goes by key, so row order has no effect.
   */
  static final Object[][] contents = {
    // LOCALIZE THIS
    {"ProgressDialog.Stop", "Stop"},

    // DO NOT LOCALIZE THIS
    {"SteppedProgress.Image.doneTask", "progressTick.gif"},

    // LOCALIZE THIS
    {"ProgressDialog.Cancelling", "Canceling action..."},

    // LOCALIZE THIS
    {"SteppedProgress.Details.show", "Show Details >>"},

    // LOCALIZE THIS
    {"SteppedProgressDialog.Complete", "Operation Complete"},

    // DO NOT LOCALIZE THIS
    {"SteppedProgress.Details.showMnemonic", "S"},

    // LOCALIZE THIS
    {"SteppedProgress.Details.label", "Details:"},

    // LOCALIZE THIS
    {"SteppedProgress.Failed.default", "Operation failed."},

    // LOCALIZE THIS
    {"SteppedProgress.Hint.default", "Operation in progress"},

    // DO NOT LOCALIZE THIS
    {"SteppedProgress.Details.mnemonic", "D"},

    // DO NOT LOCALIZE THIS
    {"SteppedProgress.Image.currentTask", "progressCurrent.gif"},

    // LOCALIZE THIS
    {"SteppedProgress.Finished.default",
     "Operation completed successfully."
    },

    // DO NOT LOCALIZE THIS
    {"SteppedProgress.Details.hideMnemonic", "H"},

    // LOCALIZE THIS
    {"SteppedProgressDialog.Close", "Close"},

    // LOCALIZE THIS
    {"SteppedProgress.Details.hide", "Hide Details <<"},

    // DO NOT LOCALIZE THIS
    {"SteppedProgress.Image.failedTask", "progressFailed.gif"},
  };

  /**
   * Each constant must equal its key in contents exactly; otherwise ResourceBundle.getString
   * throws MissingResourceException for it.
   */
  public static final String PROGRESSDIALOG_STOP = "ProgressDialog.Stop";
  public static final String STEPPEDPROGRESS_IMAGE_DONETASK = "SteppedProgress.Image.doneTask";
  public static final String PROGRESSDIALOG_CANCELLING = "ProgressDialog.Cancelling";
  public static final String STEPPEDPROGRESS_DETAILS_SHOW = "SteppedProgress.Details.show";
  public static final String STEPPEDPROGRESSDIALOG_COMPLETE = "SteppedProgressDialog.Complete";
  public static final String STEPPEDPROGRESS_DETAILS_SHOWMNEMONIC = "SteppedProgress.Details.showMnemonic";
  public static final String STEPPEDPROGRESS_DETAILS_LABEL = "SteppedProgress.Details.label";
  public static final String STEPPEDPROGRESS_FAILED_DEFAULT = "SteppedProgress.Failed.default";
  public static final String STEPPEDPROGRESS_HINT_DEFAULT = "SteppedProgress.Hint.default";
  public static final String STEPPEDPROGRESS_DETAILS_MNEMONIC = "SteppedProgress.Details.mnemonic";
  public static final String STEPPEDPROGRESS_IMAGE_CURRENTTASK = "SteppedProgress.Image.currentTask";
  public static final String STEPPEDPROGRESS_FINISHED_DEFAULT = "SteppedProgress.Finished.default";
  public static final String STEPPEDPROGRESS_DETAILS_HIDEMNEMONIC = "SteppedProgress.Details.hideMnemonic";
  /**
   * The same text is also fetched by SteppedProgressPanel.finish through the literal key when an
   * operation fails.
   */
  public static final String STEPPEDPROGRESSDIALOG_CLOSE = "SteppedProgressDialog.Close";
  public static final String STEPPEDPROGRESS_DETAILS_HIDE = "SteppedProgress.Details.hide";
  public static final String STEPPEDPROGRESS_IMAGE_FAILEDTASK = "SteppedProgress.Image.failedTask";
}
