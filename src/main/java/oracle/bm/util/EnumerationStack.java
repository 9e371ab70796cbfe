/*
 * Enumeration that chains other enumerations, the last pushed first. verifyReady pops the next
 * pushed enumeration whenever the current one is null or exhausted; the twin of IteratorStack.
 */
package oracle.bm.util;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Stack;

public class EnumerationStack implements Enumeration
{
	private Stack					m_stack;
	private Enumeration				m_current;

	public EnumerationStack()
	{
		super();
		m_stack = new Stack();
		m_current = null;
	}

	public void push(Enumeration aE)
	{
		m_stack.push( aE );
	}

	/**
	* Make sure current is ready, or done.
	*/
	private void verifyReady() {
		if (m_current==null && !m_stack.empty()) {
			m_current = (Enumeration)m_stack.pop();
		}
		while (m_current!=null && !m_current.hasMoreElements()) {
			if (!m_stack.empty()) {
				m_current = (Enumeration)m_stack.pop();
			}
			else {
				m_current = null;
			}
		}
	}

	public boolean hasMoreElements()
	{
		verifyReady();
		return m_current != null;
	}

	public Object nextElement()
	{
		verifyReady();
		if(m_current!= null)
		{
			return m_current.nextElement();
		}
		throw new NoSuchElementException("No more to get");
	}
}
