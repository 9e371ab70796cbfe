/*
 * Nondeterministic finite automaton kept as a map per state from event code to the set of target
 * states. State 0 is the start and exists from construction; NewState hands out 1, 2, ... Each
 * subexpression is recorded as the range of states from its entry state to the last state made
 * before it was closed, since the compiler makes all of a group's states between its '<' and '>'.
 */
package oracle.bm.util.re;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class CWMappedFA
    implements FABuilder, FAQuerier, RegExpConstants
{

public CWMappedFA()
{
	m_transitions = new Vector();
	m_subexps = new Vector();
	m_acceptState = invalidState;
	// the start state
	NewState();
}

public int NewState()
{
	m_transitions.addElement(new Hashtable());
	return m_transitions.size() - 1;
}

/**
 * Adds an edge on the event; an edge with an invalid end, as made by a quantifier with no atom
 * before it, is ignored.
 */
public void AddTransition(int from, int event, int to)
{
	if(from < 0 || to < 0)
		return;
	Hashtable map = (Hashtable)m_transitions.elementAt(from);
	Integer key = new Integer(event);
	CWFastSet targets = (CWFastSet)map.get(key);
	if(targets == null)
	{
		targets = new CWFastSet(m_transitions.size());
		map.put(key, targets);
	}
	targets.Append(to);
}

public void AddEmptyTransition(int from, int to)
{
	AddTransition(from, emptyEvent, to);
}

public void SetAcceptState(int state)
{
	m_acceptState = state;
}

/**
 * The maps are queried as they are built, so there is nothing to freeze; calling it again does
 * no harm.
 */
public void Freeze()
{
}

/**
 * Records subexpression subexp as the states from entry to the newest state so far. Inner groups
 * close first, so an outer group may be recorded after a higher-numbered one.
 */
public void AddSubExpression(int subexp, int entry)
{
	if(m_subexps.size() <= subexp)
		m_subexps.setSize(subexp + 1);
	m_subexps.setElementAt(new int[] { entry, GetMaxState() }, subexp);
}

/**
 * Appends to newstates the targets of the edges from state on exactly this event, and tells
 * whether there were any.
 */
public boolean ToStatesForEvent(int state, int inEvent, CWFastSet newstates)
{
	if(state < 0 || state >= m_transitions.size())
		return false;
	CWFastSet targets = (CWFastSet)((Hashtable)m_transitions.elementAt(state)).get(new Integer(inEvent));
	if(targets == null)
		return false;
	for(int i = 0; i < targets.GetCount(); i++)
		newstates.Append(targets.elementAt(i));
	return true;
}

public int GetAcceptState()
{
	return m_acceptState;
}

public int GetMaxState()
{
	return m_transitions.size() - 1;
}

public int GetSubexpCount()
{
	return m_subexps.size();
}

/**
 * Appends to cwf the states inside the subexpression; false for an unknown one.
 */
public boolean StatesInsideSubexp(int subexp, CWFastSet cwf)
{
	if(subexp < 0 || subexp >= m_subexps.size() || m_subexps.elementAt(subexp) == null)
		return false;
	int[] range = (int[])m_subexps.elementAt(subexp);
	for(int s = range[0]; s <= range[1]; s++)
		cwf.Append(s);
	return true;
}

/**
 * Tells whether a move from fromStates to toStates entered the states inStates: some target lies
 * inside while no source does.
 */
public boolean SubexpBoundaryCrossed(CWFastSet fromStates, CWFastSet toStates, CWFastSet inStates)
{
	for(int i = 0; i < fromStates.GetCount(); i++)
	{
		if(inStates.Find(fromStates.elementAt(i)) != -1)
			return false;
	}
	for(int i = 0; i < toStates.GetCount(); i++)
	{
		if(inStates.Find(toStates.elementAt(i)) != -1)
			return true;
	}
	return false;
}

public void Dump(PrintStream prnt)
{
	prnt.println("FA states 0.." + GetMaxState() + " accept " + m_acceptState);
	for(int s = 0; s < m_transitions.size(); s++)
	{
		Hashtable map = (Hashtable)m_transitions.elementAt(s);
		for(Enumeration e = map.keys(); e.hasMoreElements();)
		{
			Integer event = (Integer)e.nextElement();
			CWFastSet targets = (CWFastSet)map.get(event);
			for(int i = 0; i < targets.GetCount(); i++)
				prnt.println("  " + s + " --" + event + "--> " + targets.elementAt(i));
		}
	}
	for(int k = 0; k < m_subexps.size(); k++)
	{
		int[] range = (int[])m_subexps.elementAt(k);
		if(range != null)
			prnt.println("  subexp " + k + ": states " + range[0] + ".." + range[1]);
	}
}

/** Per state, a Hashtable from Integer event to the CWFastSet of target states */
private Vector m_transitions;
/** Per subexpression, int[] { entry state, last state } */
private Vector m_subexps;
private int m_acceptState;
}
