/*
 * Iterator that chains other iterators, the last pushed first. verifyReady pops the next pushed
 * iterator whenever the current one is null or exhausted, and hasNext, next and remove all call it
 * before delegating; remove goes to the iterator that returned the last element.
 */
package oracle.bm.util;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Stack;
import java.util.Vector;

public class IteratorStack implements Iterator
{

	private Stack					m_stack;
	private Iterator				m_current;
	private Iterator				m_last;



	public IteratorStack()
	{
		super();
		m_stack = new Stack();
		m_current = null;
	}
	


	public void push(Iterator aI) 
	{
		m_stack.push( aI );
	}



	/** 
	* Make sure current is ready, or done. 
	*
	*/
	private void verifyReady() {
		// The current iterator is never pushed back, so an iterator pushed during iteration waits
		// until the current one runs out.
		if (m_current==null && !m_stack.empty()) {
			m_current = (Iterator)m_stack.pop();
		}
		while (m_current!=null && !m_current.hasNext()) {
			if (!m_stack.empty()) {
				m_current = (Iterator)m_stack.pop();
			}
			else {
				m_current = null;
			}
		}
	}
	


	public boolean hasNext()
	{
		verifyReady();
		if(m_current != null) 
		{
			return m_current.hasNext();
		} 
		return false;
	}
	


	public Object next()
	{
		verifyReady();
		if(m_current!= null)
		{
			m_last = m_current;
			return m_current.next();
		}
		throw new NoSuchElementException("No more to get");
	}



	public void remove()
	{
		verifyReady();
		if(m_last!= null)
		{
			 m_last.remove();
		}
		else
		{
			throw new NoSuchElementException("No more to get");
		}
			
	}
	


	/**
	 * Pushes in and then ins, so ins prints first: one to four, then Xone to Xfour.
	 */
	public static void main(String[] args)
	{
		Vector ins = new Vector();
		ins.addElement("one");
		ins.addElement("two");
		ins.addElement("three");
		ins.addElement("four");
		Vector in = new Vector();
		in.addElement("Xone");
		in.addElement("Xtwo");
		in.addElement("Xthree");
		in.addElement("Xfour");
		
		IteratorStack is = new IteratorStack();
		is.push(in.iterator());
		is.push(ins.iterator());
		while ( is.hasNext() )
		{
			System.out.println( is.next() );
		}
	}

}
