/*
 * Japanese variant of the alert display strings. ResourceBundle.getBundle picks it for base name
 * oracle.bm.util.alert.res.Resource through the _ja suffix when the Japanese locale is requested.
 * It defines the same 22 keys as Resource, so no lookup falls through to that parent. Its key
 * constants duplicate those of Resource.
 */
package oracle.bm.util.alert.res;

import java.util.ListResourceBundle;

/**
 * String resource bundle (Japanese) for oracle.bm.util.alert.
 *
 * This file include all strings (Japanese version) to be displayed by Alert.
 * Usage: ResourceBundle res = ResourceBundle.getBundle("oracle.bm.util.alert.res.Resource").
 */

public class Resource_ja
  extends ListResourceBundle
{
  /**
   * ListResourceBundle reads this to build its lookup; it returns the shared static table itself.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys must match Resource's spelling exactly, because a misspelt key here would leave the
   * English text from the parent showing. The mnemonics stay S, C and H and OK.text stays OK, so
   * keyboard shortcuts do not change with the locale.
   */
  static final Object[][] contents =
 {{"HideButton.tooltip","クリックして原因と処置を非表示にします"},
  {"ShowButton.text","詳細を表示"},
  {"ActionText.text","処置: "},
  {"CopyButton.tooltip","すべてのメッセージをクリップボードにコピー"},
  {"MenuMsgCauseAction","すべてのメッセージ/原因/処置"},
  {"ShowButton.mnemonic","S"},
  {"MenuMsg","すべてのメッセージ"},
  {"ClipSeparator","\n\n________________________________________________________________________________\n\n"},
  {"Cancel.tooltip","警告を無視する"},
  {"ShowButton.tooltip","クリックして原因と処置を表示します"},
  {"Cancel.text","取消"},
  {"CauseText.text","原因: "},
  {"OK.tooltip","警告を閉じる"},
  {"CopyButton.mnemonic","C"},
  {"ClipCause","\n\n原因\n-----\n"},
  {"HideButton.mnemonic","H"},
  {"CopyButton.text","クリップボードにコピー"},
  {"ClipAction","\n\n処置\n------\n"},
  {"OK.text","OK"},
  {"HideButton.text","詳細を非表示"},
  {"ClipMsg","メッセージ\n-------\n"},
  {"ReportText.text","メッセージ"}};


  // Resource keys
  public static final String HIDEBUTTON_TOOLTIP = "HideButton.tooltip";
  public static final String SHOWBUTTON_TEXT    = "ShowButton.text";
  public static final String ACTIONTEXT_TEXT    = "ActionText.text";
  public static final String COPYBUTTON_TOOLTIP = "CopyButton.tooltip";
  public static final String MENUMSGCAUSEACTION = "MenuMsgCauseAction";
  public static final String SHOWBUTTON_MNEMONIC= "ShowButton.mnemonic";
  public static final String MENUMSG            = "MenuMsg";
  public static final String CLIPSEPARATOR      = "ClipSeparator";
  public static final String CANCEL_TOOLTIP     = "Cancel.tooltip";
  public static final String SHOWBUTTON_TOOLTIP = "ShowButton.tooltip";
  public static final String CANCEL_TEXT        = "Cancel.text";
  public static final String CAUSETEXT_TEXT     = "CauseText.text";
  public static final String OK_TOOLTIP         = "OK.tooltip";
  public static final String COPYBUTTON_MNEMONIC= "CopyButton.mnemonic";
  /**
   * ClipCause and ClipAction keep the English layout of leading newlines and a dashed underline,
   * so copied reports have the same shape in both languages.
   */
  public static final String CLIPCAUSE          = "ClipCause";
  public static final String HIDEBUTTON_MNEMONIC= "HideButton.mnemonic";
  public static final String COPYBUTTON_TEXT    = "CopyButton.text";
  public static final String CLIPACTION         = "ClipAction";
  public static final String OK_TEXT            = "OK.text";
  public static final String HIDEBUTTON_TEXT    = "HideButton.text";
  public static final String CLIPMSG            = "ClipMsg";
  /**
   * ReportText.text carries the same text here as MenuMsg without its leading word, while in
   * Resource it reads Reported Messages.
   */
  public static final String REPORTTEXT_TEXT    = "ReportText.text";

}
