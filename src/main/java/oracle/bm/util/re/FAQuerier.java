/*
 * Read side of an automaton, given only as signatures: queries take state numbers and event codes
 * and answer through return values or CWFastSet arguments.
 */
package oracle.bm.util.re;

import java.io.PrintStream;

public interface FAQuerier
{

	public abstract boolean ToStatesForEvent(int state, int inEvent, CWFastSet newstates);
	public abstract int GetAcceptState();
	public abstract void Dump(PrintStream prnt);
	public abstract int GetMaxState();
	public abstract boolean StatesInsideSubexp(int subexp, CWFastSet cwf);
	public abstract boolean SubexpBoundaryCrossed(CWFastSet fromStates, CWFastSet toStates, CWFastSet inStates);
	public abstract int GetSubexpCount();
}
