/*
 * Splits text on a literal, possibly multi-character delimiter. All tokens are built once in the
 * constructor, and empty tokens between adjacent delimiters or after a trailing one are kept.
 */
package oracle.bm.util.alert;

import java.util.Vector;

public class CWStringTokeniser
{
private Vector m_tokens;
private String m_text;
private String m_delimiter;
private int m_delimiterLength;

private void initFields()
{
  m_tokens          = new Vector();
  m_text            = null;
  m_delimiter       = null;
  m_delimiterLength = 0;
}

public CWStringTokeniser(String text, String delimiter) 
{
  initFields();
  // Null text or delimiter yields zero tokens; empty text or delimiter yields the text itself as
  // one token.
  if ((text == null) || (delimiter == null)) {
    return;
  }
  if ((text.equals("")) || (delimiter.equals(""))) {
    m_tokens.addElement(text);
    return;
  }
  m_text = text;
  m_delimiter = delimiter;
  m_delimiterLength = delimiter.length();
  m_tokens.addElement(munchText());
  while (-1 != m_text.indexOf(m_delimiter)) {
    munchDelimiter();
    m_tokens.addElement(munchText());
  }
}

public int numberOfTokens() 
{
  return m_tokens.size();
}

public String getToken(int Which) 
{
  return (String)m_tokens.elementAt(Which);
}

private void munchDelimiter() 
{
  m_text = m_text.substring(m_delimiterLength);
}

private String munchText() 
{
  int i = m_text.indexOf(m_delimiter);
  if (-1 == i)
    i = m_text.length();
  else if (i == 0)
    return "";
  String ret = m_text.substring(0, i);
  m_text = m_text.substring(i, m_text.length());
  return ret;
}
}
