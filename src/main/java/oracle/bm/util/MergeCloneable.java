/*
 * Marks types that can be cloned and can also take on another instance's data through copy.
 */
package oracle.bm.util;

public interface MergeCloneable extends Cloneable
{
	/**
	 * Redeclared public because Object.clone is protected, so callers can clone through this
	 * interface type.
	 */
	public Object clone();
	
	/**
	* <i>Deep</i> copies data  from <code>aMergeable</code> to <code>this</code> and sets 
	*	the owner (if any) of itself.</p>
	*	@param aMergeable The instance to copy to <code>this</code>
	*	@exception ClassCastException if <code>aMergeable</code> is not of the correct instance type
	*	@exception IllegalArgumentException if <code>aMergeable</code> is not of the correct instance type
	*	@exception NullPointerException if <code>aMergeable</code> was <code>null</code>
	*/ 
	public void copy(Object aMergeable) throws ClassCastException, IllegalArgumentException, NullPointerException;
}
