/*
 * Plain text document that caps its total length: an insertion that would pass the limit is
 * refused whole with a beep rather than cut short.
 */
package oracle.bm.util.ui;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class LimitedLengthDocument
  extends PlainDocument {
  private final int m_maxLength;

  public LimitedLengthDocument(int maxLength) {
    super();
    if (maxLength <= 0) {
      throw new IllegalArgumentException("Illegal length: " + maxLength); // NOTRANS
    }

    m_maxLength = maxLength;
  }

  public void insertString(int offset,
                           String str,
                           AttributeSet attrSet) throws BadLocationException {
    if (str == null) {
      str = ""; // NOTRANS
    }
    // The whole insert is checked; with a limit of 5 and 3 characters present, inserting "ab"
    // succeeds but "abc" beeps and inserts nothing.
    if (getLength() + str.length() <= m_maxLength) {
      super.insertString(offset, str, attrSet);
    } else {
      Toolkit.getDefaultToolkit().beep();
    }
  }
}
