/*
 * Mutable int wrapper implementing Copyable.
 */
package oracle.bm.util.alert;

import oracle.javatools.util.Copyable;

public class CopyableInteger implements Copyable
{

int m_value;

public CopyableInteger()
{
  ;
}

public CopyableInteger(int value) {
  setValue(value);
}

public void setValue(int p) { m_value = p; }

public int getValue() { return m_value; }

public Object copyTo(Object receiver) {
  // A non-null receiver must be a CopyableInteger and is overwritten; null makes a new copy.
  CopyableInteger copy = (receiver != null) 
    ? (CopyableInteger)receiver 
    : new CopyableInteger();
  copyToImpl(copy);
  return copy;
}

protected final void copyToImpl(CopyableInteger copy) {

  copy.m_value = this.m_value;
}
}
