/*
 * Write side of an automaton: the compiler adds states and transitions, marks the accept state and
 * subexpression entries, then calls Freeze.
 */
package oracle.bm.util.re;

public interface FABuilder
{
	public abstract int NewState();
	
	public abstract void AddTransition(int m_innerFromState, int curr, int m_innerToState);
	
	public abstract void AddEmptyTransition(int m_innerFromState, int m_innerToState);
	
	public abstract void SetAcceptState(int m_outerToState);
	
	public abstract void Freeze();
	
	public abstract void AddSubExpression(int subexp, int state);
}
