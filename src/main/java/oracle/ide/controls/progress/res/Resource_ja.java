/*
 * The Japanese counterpart of Resource, found by the standard ResourceBundle rule that appends a
 * locale suffix to the base name. Japanese locales get these values and fall back to Resource for
 * any key missing here. It has the same keys in the same order, with the same mnemonic letters and
 * image file names as the base bundle and Japanese display texts.
 */
package oracle.ide.controls.progress.res;

import java.util.ListResourceBundle;

public class Resource_ja extends
  ListResourceBundle {

  /**
   * Implements ListResourceBundle.getContents() to return the
   * array of message Objects.
   * @return The array of message Objects.
   */
  public Object[][] getContents() {
    // As in Resource, the array itself is handed to ListResourceBundle, which builds its lookup
    // from it.
    return contents;
  }

  /**
   * Every key here also exists in Resource, so this bundle overrides each one rather than relying
   * on fallback.
   */
  static final Object[][] contents = {
    // LOCALIZE THIS
    {"ProgressDialog.Stop", "停止"},

    // DO NOT LOCALIZE THIS
    {"SteppedProgress.Image.doneTask", "progressTick.gif"},

    // LOCALIZE THIS
    {"ProgressDialog.Cancelling", "アクションを取り消しています..."},

    // LOCALIZE THIS
    {"SteppedProgress.Details.show", "詳細を表示 >>"},

    // LOCALIZE THIS
    {"SteppedProgressDialog.Complete", "操作完了"},

    // DO NOT LOCALIZE THIS
    {"SteppedProgress.Details.showMnemonic", "S"},

    // LOCALIZE THIS
    {"SteppedProgress.Details.label", "詳細:"},

    // LOCALIZE THIS
    {"SteppedProgress.Failed.default", "操作が失敗しました。"},

    // LOCALIZE THIS
    {"SteppedProgress.Hint.default", "操作中です。"},

    // DO NOT LOCALIZE THIS
    {"SteppedProgress.Details.mnemonic", "D"},

    // DO NOT LOCALIZE THIS
    {"SteppedProgress.Image.currentTask", "progressCurrent.gif"},

    // LOCALIZE THIS
    {"SteppedProgress.Finished.default", "操作は正常に完了しました。"},

    // DO NOT LOCALIZE THIS
    {"SteppedProgress.Details.hideMnemonic", "H"},

    // LOCALIZE THIS
    {"SteppedProgressDialog.Close", "閉じる"},

    // LOCALIZE THIS
    {"SteppedProgress.Details.hide", "詳細を閉じる <<"},

    // DO NOT LOCALIZE THIS
    {"SteppedProgress.Image.failedTask", "progressFailed.gif"},
  };

  /**
   * These constants duplicate those in Resource; the code shown refers to the ones in Resource,
   * and both sets must stay equal to the keys above.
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
  public static final String STEPPEDPROGRESSDIALOG_CLOSE = "SteppedProgressDialog.Close";
  public static final String STEPPEDPROGRESS_DETAILS_HIDE = "SteppedProgress.Details.hide";
  public static final String STEPPEDPROGRESS_IMAGE_FAILEDTASK = "SteppedProgress.Image.failedTask";
}
