/*
 * Enumeration that chains other enumerations, the last pushed first: the Enumeration face of
 * IteratorStack, which does the chaining.
 */
package oracle.bm.util;

import java.util.Enumeration;

public class EnumerationStack implements Enumeration
{
	private final IteratorStack		m_stack = new IteratorStack();

	public void push(Enumeration aE)
	{
		m_stack.push( aE.asIterator() );
	}

	public boolean hasMoreElements()
	{
		return m_stack.hasNext();
	}

	public Object nextElement()
	{
		return m_stack.next();
	}
}
