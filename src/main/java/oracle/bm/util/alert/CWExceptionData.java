/*
 * Plain holder for one alert's displayable text: code, message, cause, action, title, button set,
 * type and ask-once key. Every field starts null. CWException reads the title for the dialog
 * caption, and ExceptionDialog compares the type with Defs.ALERT_INFO to choose between an
 * information dialog and an error dialog.
 */
package oracle.bm.util.alert;

public class CWExceptionData {
  public CWExceptionData() { ; }

  private String m_code;
  private String m_message;
  private String m_cause;
  private String m_action;
  private String m_title;
  private String m_buttons;
  private String m_type;
  private String m_askOnceKey; 

  public String getMessage() { return m_message; }

  public void setMessage(String p) { m_message = p; }

  public String getCode() { return m_code; }

  public void setCode(String p) { m_code = p; }

  public String getCause() { return m_cause; }

  public void setCause(String p) { m_cause = p; }

  public String getAction() { return m_action; }

  public void setAction(String p) { m_action = p; }

  public String getType() { return m_type; }

  public void setType(String p) { m_type = p; }

  public String getButtons() { return m_buttons; }

  public void setButtons(String p) { m_buttons = p; }

  public String getTitle() { return m_title; }

  public void setTitle(String p) { m_title = p; }

  public String getAskOnceKey() { return m_askOnceKey; }

  public void setAskOnceKey(String p) { m_askOnceKey = p; }
}
