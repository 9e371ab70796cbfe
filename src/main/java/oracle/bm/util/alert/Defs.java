/*
 * Shared constants for the alert classes: button bit flags, string names of button sets and alert
 * types, button-action bit flags, and the action each button triggers.
 */
package oracle.bm.util.alert;

public interface Defs
{
/**
 * Single-bit flags meant to be OR-ed together; BUTTON_USER uses the sign bit, so its int value is
 * negative.
 */
public static final int BUTTON_YES      = 0x00000001;
public static final int BUTTON_NO       = 0x00000002;
public static final int BUTTON_CANCEL   = 0x00000004;
public static final int BUTTON_OK       = 0x00000008;
public static final int BUTTON_CLOSE    = 0x00000010;
public static final int BUTTON_IGNORE   = 0x00000020;
public static final int BUTTON_RETRY    = 0x00000040;
public static final int BUTTON_ABORT    = 0x00000080;
public static final int BUTTON_FINISH   = 0x00000100;
public static final int BUTTON_APPLY    = 0x00000200;
public static final int BUTTON_HELP     = 0x00000400;
public static final int BUTTON_WHATSTHIS= 0x00000800;
public static final int BUTTON_USER     = 0x80000000;

public static final String ALERT_ARI     = "AbortRetryIgnore";
public static final String ALERT_O       = "Ok";
public static final String ALERT_OC      = "OkCancel";
public static final String ALERT_RC      = "RetryCancel";
public static final String ALERT_YN      = "YesNo";
public static final String ALERT_YNC     = "YesNoCancel";
/**
 * Type codes stored in CWExceptionData; ExceptionDialog checks for ALERT_INFO.
 */
public static final String ALERT_ERROR   = "E";
public static final String ALERT_WARNING = "W";
public static final String ALERT_INFO    = "I";

public static final int BUTTON_ACTION_SAVE  = 0x00000001; 
public static final int BUTTON_ACTION_CLOSE = 0x00000002; 
public static final int BUTTON_ACTION_HELP  = 0x00000004; 
public static final int BUTTON_ACTION_WHAT  = 0x00000008; 
/**
 * Short forms with the same values as the BUTTON_ACTION flags; CWMessageBox returns these.
 */
public static final int BAS = 1;
public static final int BAC = 2;
public static final int BAH = 4;
public static final int BAW = 8;

public static final int YES_ACTION      = BUTTON_ACTION_CLOSE; 
public static final int NO_ACTION       = BUTTON_ACTION_CLOSE;
public static final int CANCEL_ACTION   = BUTTON_ACTION_CLOSE;
/**
 * OK both saves and closes, while Apply only saves.
 */
public static final int OK_ACTION       = BUTTON_ACTION_SAVE | BUTTON_ACTION_CLOSE;
public static final int CLOSE_ACTION    = BUTTON_ACTION_CLOSE;
public static final int IGNORE_ACTION   = BUTTON_ACTION_CLOSE;
public static final int RETRY_ACTION    = BUTTON_ACTION_CLOSE;
public static final int ABORT_ACTION    = BUTTON_ACTION_CLOSE;
public static final int FINISH_ACTION   = BUTTON_ACTION_CLOSE;
public static final int APPLY_ACTION    = BUTTON_ACTION_SAVE;
public static final int HELP_ACTION     = BUTTON_ACTION_HELP;
public static final int WHAT_ACTION     = BUTTON_ACTION_WHAT;


/**
 * Indexed by the bit position of each BUTTON_ flag, from YES (bit 0) to WHATSTHIS (bit 11).
 * BUTTON_OK is 0x08, bit 3, so index 3 gives OK_ACTION, save plus close (3). BUTTON_USER has no
 * entry.
 */
public static final int[] BUTTON_ACTION = {YES_ACTION, NO_ACTION  , CANCEL_ACTION, OK_ACTION, 
                                     CLOSE_ACTION, IGNORE_ACTION, RETRY_ACTION , ABORT_ACTION, 
                                     FINISH_ACTION, APPLY_ACTION, HELP_ACTION , WHAT_ACTION};
}
