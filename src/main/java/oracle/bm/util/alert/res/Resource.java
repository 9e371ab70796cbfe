/*
 * Provides the default-locale labels, tooltips, mnemonics and clipboard headings for the alert
 * display, as a ListResourceBundle with a static key-to-text table. String constants repeat the
 * keys so callers avoid literals. ResourceBundle.getBundle falls back to this class for locales
 * without their own variant, and it is the parent of Resource_ja for any key that class lacks.
 */
package oracle.bm.util.alert.res;

import java.util.ListResourceBundle;

/**
 * String resource bundle for oracle.bm.util.alert.
 *
 * This file include all strings to be displayed by Alert.
 * Usage: ResourceBundle res = ResourceBundle.getBundle("oracle.bm.util.alert.res.Resource").
 */

public class Resource
  extends ListResourceBundle
{
  /**
   * ListResourceBundle reads this to build its lookup; it returns the shared static table itself.
   */
  public Object[][] getContents()
  {
    return contents;
  }


  

  /* 'contents': an Object array of Object arrays. */
   static final Object[][] contents =
  {
    {"HideButton.tooltip", "Click to hide causes and actions"},
    {"ShowButton.text", "Show Details"}, {"ActionText.text", "Action: "},
    {"CopyButton.tooltip", "Copy all reported messages to the Clipboard"},
    {"MenuMsgCauseAction", "All Message/Cause/Actions"},
    {"ShowButton.mnemonic", "S"}, {"MenuMsg", "All Messages"},
    {"ClipSeparator", "\n\n________________________________________________________________________________\n\n"},
    {"Cancel.tooltip", "Ignore the alert"},
    {"ShowButton.tooltip", "Click to show causes and actions"},
    {"Cancel.text", "Cancel"}, {"CauseText.text", "Cause: "},
    {"OK.tooltip", "Close the alert"}, {"CopyButton.mnemonic", "C"},
    {"ClipCause", "\n\nCause\n-----\n"}, {"HideButton.mnemonic", "H"},
    {"CopyButton.text", "Copy To Clipboard"},
    {"ClipAction", "\n\nAction\n------\n"}, {"OK.text", "OK"},
    {"HideButton.text", "Hide Details"}, {"ClipMsg", "Message\n-------\n"},
    {"ReportText.text", "Reported Messages"}
  };

  // Resource keys
  public static final String HIDEBUTTON_TOOLTIP = "HideButton.tooltip";
  /**
   * Each constant below holds one key of contents, and an unmatched key makes getString throw
   * MissingResourceException.
   */
  public static final String SHOWBUTTON_TEXT = "ShowButton.text";
  public static final String ACTIONTEXT_TEXT = "ActionText.text";
  public static final String COPYBUTTON_TOOLTIP = "CopyButton.tooltip";
  public static final String MENUMSGCAUSEACTION = "MenuMsgCauseAction";
  /**
   * The mnemonic values are the single letters S, C and H, each the first letter of its button's
   * English text.
   */
  public static final String SHOWBUTTON_MNEMONIC = "ShowButton.mnemonic";
  public static final String MENUMSG = "MenuMsg";
  /**
   * The Clip values carry their own line breaks. ClipMsg starts a section, ClipCause and
   * ClipAction begin with two newlines to set their heading apart from the text before it, and
   * ClipSeparator is a rule of underscores with blank lines on both sides.
   */
  public static final String CLIPSEPARATOR = "ClipSeparator";
  public static final String CANCEL_TOOLTIP = "Cancel.tooltip";
  public static final String SHOWBUTTON_TOOLTIP = "ShowButton.tooltip";
  public static final String CANCEL_TEXT = "Cancel.text";
  public static final String CAUSETEXT_TEXT = "CauseText.text";
  public static final String OK_TOOLTIP = "OK.tooltip";
  public static final String COPYBUTTON_MNEMONIC = "CopyButton.mnemonic";
  public static final String CLIPCAUSE = "ClipCause";
  public static final String HIDEBUTTON_MNEMONIC = "HideButton.mnemonic";
  public static final String COPYBUTTON_TEXT = "CopyButton.text";
  public static final String CLIPACTION = "ClipAction";
  public static final String OK_TEXT = "OK.text";
  public static final String HIDEBUTTON_TEXT = "HideButton.text";
  public static final String CLIPMSG = "ClipMsg";
  public static final String REPORTTEXT_TEXT = "ReportText.text";

}
