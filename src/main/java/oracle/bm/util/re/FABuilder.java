/*
 * Write side of an automaton: the compiler adds states and transitions, marks the accept state and
 * subexpression entries, then calls Freeze.
 */
package oracle.bm.util.re;

public interface FABuilder
{
	public abstract int NewState();
	
	public abstract void AddTransition(int from, int event, int to);
	
	public abstract void AddEmptyTransition(int from, int to);
	
	public abstract void SetAcceptState(int state);
	
	public abstract void Freeze();
	
	public abstract void AddSubExpression(int subexp, int state);
}
