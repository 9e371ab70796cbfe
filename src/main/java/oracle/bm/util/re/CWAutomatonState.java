/*
 * One matching attempt over a CWMappedFA. It holds the set of states the automaton may be in,
 * closed over the moves that consume nothing (empty, optional and subexpression edges), and for
 * each of those states the text each <...> subexpression has captured on the way there; the first
 * way found to a state wins. Entering a subexpression starts its text afresh, and a character
 * consumed from a state inside a subexpression is added to its text.
 */
package oracle.bm.util.re;

import java.util.Vector;

public class CWAutomatonState
    implements RegExpConstants
{

public CWAutomatonState(CWMappedFA fa, int state)
{
	m_fa = fa;
	m_valid = true;
	int count = fa.GetSubexpCount();
	m_inside = new CWFastSet[count];
	String[] texts = new String[count];
	for(int k = 0; k < count; k++)
	{
		m_inside[k] = new CWFastSet(fa.GetMaxState() + 1);
		fa.StatesInsideSubexp(k, m_inside[k]);
		texts[k] = "";
	}
	CWFastSet seed = new CWFastSet(fa.GetMaxState() + 1);
	seed.Append(state);
	Vector seedTexts = new Vector();
	seedTexts.addElement(texts);
	close(seed, seedTexts);
}

private CWAutomatonState(CWAutomatonState other)
{
	m_fa = other.m_fa;
	m_valid = other.m_valid;
	m_inside = other.m_inside;
	m_states = new CWFastSet(m_fa.GetMaxState() + 1);
	for(int i = 0; i < other.m_states.GetCount(); i++)
		m_states.Append(other.m_states.elementAt(i));
	// the text arrays are never changed once made, so they can be shared
	m_texts = (Vector)other.m_texts.clone();
}

public Object clone()
{
	return new CWAutomatonState(this);
}

/**
 * Tells whether some state of the attempt can take the event; nothing changes.
 */
public boolean Lookahead(char event)
{
	CWFastSet targets = new CWFastSet(m_fa.GetMaxState() + 1);
	for(int i = 0; i < m_states.GetCount(); i++)
	{
		if(ToStates(m_states.elementAt(i), event, targets))
			return true;
	}
	return false;
}

/**
 * Takes the event and returns whether the attempt should go on: false once it accepts, or when
 * the event can't be taken. A character that can't be taken makes the attempt invalid and leaves
 * its states and texts as they were; a buffer start or end that can't be taken changes nothing.
 */
public boolean NextState(char event)
{
	if(!m_valid)
		return false;
	CWFastSet targets = new CWFastSet(m_fa.GetMaxState() + 1);
	Vector targetTexts = new Vector();
	CWFastSet step = new CWFastSet(m_fa.GetMaxState() + 1);
	for(int i = 0; i < m_states.GetCount(); i++)
	{
		int from = m_states.elementAt(i);
		String[] texts = (String[])m_texts.elementAt(i);
		step.Empty();
		ToStates(from, event, step);
		for(int j = 0; j < step.GetCount(); j++)
		{
			if(targets.Find(step.elementAt(j)) != -1)
				continue;
			String[] newTexts = texts;
			if(isCharacter(event))
			{
				newTexts = texts.clone();
				for(int k = 0; k < m_inside.length; k++)
				{
					if(m_inside[k].Find(from) != -1)
						newTexts[k] = newTexts[k] + event;
				}
			}
			targets.Append(step.elementAt(j));
			targetTexts.addElement(newTexts);
		}
	}
	if(targets.GetCount() == 0)
	{
		if(event != bufferStart && event != bufferEnd)
			m_valid = false;
		return false;
	}
	close(targets, targetTexts);
	return !IsAccept();
}

public boolean IsValid()
{
	return m_valid;
}

/**
 * Tells whether the accept state is among the attempt's states, valid or not.
 */
public boolean IsAccept()
{
	return m_states.Find(m_fa.GetAcceptState()) != -1;
}

/**
 * The text captured by the subexpression on the way to the accept state, or to the first state
 * when the attempt does not accept; "" when there is none.
 */
public String GetSubexp(int subexp)
{
	if(subexp < 0 || subexp >= m_inside.length || m_states.GetCount() == 0)
		return "";
	int pos = m_states.Find(m_fa.GetAcceptState());
	String[] texts = (String[])m_texts.elementAt(pos == -1 ? 0 : pos);
	return texts[subexp];
}

/**
 * Adds to targets the states the event leads to from the state; '.' edges take any character.
 */
private boolean ToStates(int state, char event, CWFastSet targets)
{
	boolean found = m_fa.ToStatesForEvent(state, event, targets);
	if(isCharacter(event))
		found = m_fa.ToStatesForEvent(state, anyEvent, targets) || found;
	return found;
}

private static boolean isCharacter(char event)
{
	return event < emptyEvent || event > closeSubexp;
}

/**
 * Makes the seeds and every state they reach without consuming anything the attempt's states.
 */
private void close(CWFastSet seeds, Vector seedTexts)
{
	m_states = seeds;
	m_texts = seedTexts;
	CWFastSet step = new CWFastSet(m_fa.GetMaxState() + 1);
	CWFastSet from = new CWFastSet(m_fa.GetMaxState() + 1);
	CWFastSet to = new CWFastSet(m_fa.GetMaxState() + 1);
	// the set grows while it is walked, so reached states are closed in turn
	for(int i = 0; i < m_states.GetCount(); i++)
	{
		int state = m_states.elementAt(i);
		String[] texts = (String[])m_texts.elementAt(i);
		for(int e = 0; e < s_silentEvents.length; e++)
		{
			step.Empty();
			m_fa.ToStatesForEvent(state, s_silentEvents[e], step);
			for(int j = 0; j < step.GetCount(); j++)
			{
				int target = step.elementAt(j);
				if(m_states.Find(target) != -1)
					continue;
				String[] newTexts = texts;
				if(s_silentEvents[e] == openSubexp)
				{
					newTexts = texts.clone();
					from.Empty();
					from.Append(state);
					to.Empty();
					to.Append(target);
					for(int k = 0; k < m_inside.length; k++)
					{
						if(m_fa.SubexpBoundaryCrossed(from, to, m_inside[k]))
							newTexts[k] = "";
					}
				}
				m_states.Append(target);
				m_texts.addElement(newTexts);
			}
		}
	}
}

private static final int[] s_silentEvents = { emptyEvent, optionalEvent, openSubexp, closeSubexp };

private CWMappedFA m_fa;
private boolean m_valid;
/** The states of the attempt, in the order they were reached */
private CWFastSet m_states;
/** Per state of m_states, at the same position, the String[] of subexpression texts */
private Vector m_texts;
/** Per subexpression, the states inside it */
private CWFastSet[] m_inside;
}
