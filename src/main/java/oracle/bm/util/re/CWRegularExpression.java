/*
 * Compiles a small pattern language into a finite automaton and matches strings against it.
 * ConvertToFiniteAutomaton reads the pattern once, building a state pair per atom and linking the
 * pairs through shared cursor fields, with a stack saving those cursors across groups; all states
 * and edges go through the FABuilder interface into a CWMappedFA. The match methods then step
 * clones of one lazily made start state through the input, sending bufferStart with the first
 * character and bufferEnd after the last. Until a pattern is compiled, regExpString is null and
 * every match method returns null.
 */
package oracle.bm.util.re;

import java.io.PrintStream;
import java.util.Stack;
import java.util.Vector;

public class CWRegularExpression
    implements RegExpConstants
{


/**
 * Compiles the pattern and then freezes the automaton; building goes through pFABuild, which
 * refers to the same object as _fa.
 */
public CWRegularExpression(String in)
{
	subExpStack = new Stack();
	_fa = new CWMappedFA();
	pFABuild = _fa;	
	subexpCounter = 0;
	ConvertToFiniteAutomaton(in);
	_fa.Freeze();
}

/**
 * Scans left to right, starting a new attempt at each position the start state can take, and
 * returns the first attempt found valid and accepting, or null. All live attempts advance
 * together, so the match that completes earliest in the input wins. Empty input returns null
 * without running the automaton, because the loop needs pos < len or fromEOB.
 */
public CWAutomatonState firstMatchWithin(String in)
{
	if(regExpString == null)
		return null;
	
	Vector states = new Vector();
	if(baseState == null)
		baseState = new CWAutomatonState(_fa, startState);
	boolean hasMatch = false;
	
	int pos = 0;
	boolean fromBOB = true;
	boolean fromEOB = false;
	int len = in.length();
	CWAutomatonState hit = null;
	// The loop runs len + 1 times, once per character and once more with fromEOB set; for "ab" the
	// events are bufferStart then 'a', then 'b', then bufferEnd.
	while((pos < len || fromEOB) && !hasMatch)
	{
		char ch;
		if(fromEOB)
			ch = (char)0;
		else
			ch = in.charAt(pos);
		int event;
		if(fromBOB)
			event = bufferStart;
		else if(fromEOB)
			event = bufferEnd;
		else
			event = (int)ch;
		// A new attempt starts only if the start state can take the current event or, at position
		// 0, the first character itself, so unanchored patterns can begin at the first character
		// too.
		if(baseState.Lookahead((char)event) || (event == bufferStart && baseState.Lookahead(ch)))
		{
			states.addElement((CWAutomatonState)baseState.clone());
		}
		for(int i = 0; i < states.size(); i++)
		{
			int subPos = i;
			CWAutomatonState sub = (CWAutomatonState)states.elementAt(i);
			// event differs from ch only at position 0, where it is bufferStart; the attempt takes
			// it first if it can, and then the real character is fed.
			if(!fromEOB && event != ch)
			{
				if(sub.Lookahead((char)event))
				{
					sub.NextState((char)event);
				}
			}
			// A false result from NextState ends this attempt's stepping: it is the match if still
			// valid and accepting, and is dropped if invalid.
			if(!sub.NextState(fromEOB ? bufferEnd : ch))
			{
				if(sub.IsValid())
				{
					hasMatch = sub.IsAccept();
					if(hasMatch)
					{
						hit = sub;
						break;
					}
				} else
				{
					// Stepping i back stops the loop from skipping the element that slid into this
					// slot.
					states.removeElementAt(subPos);
					i--;
				}
			}
		}

		if(fromEOB)
			break;
		// fromEOB turns true right after the last character, so one more pass sends bufferEnd, and
		// the break above ends the scan after it.
		fromEOB = pos + 1 == len;
		pos++;
		fromBOB = false;
	}
	return hit;
}

/**
 * Scans the whole input like firstMatchWithin but returns the accepting attempt whose
 * subexpression 0 text is longest; the comparison is strict, so on equal length the one recorded
 * first is kept.
 */
public CWAutomatonState longestMatchWithin(String in)
{
	if(regExpString == null)
		return null;
	
	Vector states = new Vector();
	if(baseState == null)
		baseState = new CWAutomatonState(_fa, startState);
	
	int pos = 0;
	boolean fromBOB = true;
	boolean fromEOB = false;
	int len = in.length();
	CWAutomatonState longestMatch = null;
	while(pos < len || fromEOB)
	{
		char ch;
		if(fromEOB)
			ch = (char)0;
		else
			ch = in.charAt(pos);
		int event;
		if(fromBOB)
			event = bufferStart;
		else if(fromEOB)
			event = bufferEnd;
		else
			event = (int)ch;
		if(baseState.Lookahead((char)event) || (event == bufferStart && baseState.Lookahead(ch)))
		{
			states.addElement((CWAutomatonState)baseState.clone());
		}
		for(int i = 0; i < states.size(); i++)
		{
			int subPos = i;
			CWAutomatonState sub = (CWAutomatonState)states.elementAt(i);
			if(!fromEOB && event != ch)
			{
				if(sub.Lookahead((char)event))
				{
					sub.NextState((char)event);
				}
			}
			// Acceptance is read before the step, because an attempt is judged on the state it
			// reached before the character that killed it.
			boolean accept = sub.IsAccept();
			if(!sub.NextState(fromEOB ? bufferEnd : ch))
			{
				if(!sub.IsValid())
				{
					// A dying attempt counts as a candidate only if it was accepting just before
					// the failing step.
					if(accept && (longestMatch == null || sub.GetSubexp(0).length() > longestMatch.GetSubexp(0).length()))
						longestMatch = sub;
					states.removeElementAt(subPos);
					i--;
				}
			}
		}

		if(fromEOB)
			break;
		fromEOB = pos + 1 == len;
		pos++;
		fromBOB = false;
	}
	
		//	states still active at the end of the input may hold a longer match

		for(int i = 0; i < states.size(); i++)
		{
			CWAutomatonState sub = (CWAutomatonState)states.elementAt(i);
			if(sub.IsAccept())
				if(longestMatch == null || sub.GetSubexp(0).length() > longestMatch.GetSubexp(0).length())
				longestMatch = sub;
		}
	
	return longestMatch;
}

/**
 * Runs one attempt from the start and returns it only if the whole input, including the final
 * bufferEnd, leaves it accepting; it returns null as soon as the attempt turns invalid. For an
 * empty string no event is fed, so only whether a fresh start state accepts decides the result.
 */
public CWAutomatonState exactMatch(String in)
{
	if(regExpString == null)
		return null;
	
	if(baseState == null)
		baseState = new CWAutomatonState(_fa, startState);
	
	int pos = 0;
	boolean fromBOB = true;
	boolean fromEOB = false;
	int len = in.length();
	CWAutomatonState state = (CWAutomatonState)baseState.clone();
	while(pos < len || fromEOB)
	{
		char ch;
		if(fromEOB)
			ch = (char)0;
		else
			ch = in.charAt(pos);
		int event;
		if(fromBOB)
			event = bufferStart;
		else if(fromEOB)
			event = bufferEnd;
		else
			event = (int)ch;
	
		if(!fromEOB && event != ch)
		{
			if(state.Lookahead((char)event))
			{
				state.NextState((char)event);
			}
		}
		state.IsAccept();
		
		// A false NextState is fatal only when the state is also invalid; otherwise the next
		// character is tried.
		if(!state.NextState(fromEOB ? bufferEnd : ch) && !state.IsValid())
				return null;
			
		if(fromEOB)
			break;
		fromEOB = pos + 1 == len;
		pos++;
		fromBOB = false;
	}
	if(state.IsAccept())	
		return state;
	return null;
}

/**
 * Runs one attempt from the start and returns it at the first step where NextState reports false
 * while the state is valid and accepting; it returns null if the attempt dies or the input runs
 * out first.
 */
public CWAutomatonState prefixMatch(String in)
{
	if(regExpString == null)
		return null;
	
	if(baseState == null)
		baseState = new CWAutomatonState(_fa, startState);
	
	int pos = 0;
	boolean fromBOB = true;
	boolean fromEOB = false;
	int len = in.length();
	CWAutomatonState state = (CWAutomatonState)baseState.clone();
	while(pos < len || fromEOB)
	{
		char ch;
		if(fromEOB)
			ch = (char)0;
		else
			ch = in.charAt(pos);
		int event;
		if(fromBOB)
			event = bufferStart;
		else if(fromEOB)
			event = bufferEnd;
		else
			event = (int)ch;
	
		if(!fromEOB && event != ch)
		{
			if(state.Lookahead((char)event))
			{
				state.NextState((char)event);
			}
		}
		state.IsAccept();
		
		if(!state.NextState(fromEOB ? bufferEnd : ch))
		{
			if(!state.IsValid())
				return null;
			if(state.IsAccept())
				return state;
		}
		if(fromEOB)
			break;
		fromEOB = pos + 1 == len;
		pos++;
		fromBOB = false;
	}
	return null;
}

/**
 * Sets up an empty builder without compiling, so the match methods return null until
 * ConvertToFiniteAutomaton is called; Freeze is not called here.
 */
public CWRegularExpression()
{
	subExpStack = new Stack();
	_fa = new CWMappedFA();
	pFABuild = _fa;	
	subexpCounter = 0;
}

/**
 * Each atom gets its own inner from/to pair joined by its transition, and ConnectSubExpr links
 * that pair to the running chain; a following quantifier edits the latest inner pair. The chain
 * starts at state 0 with an empty move to the first outer end.
 */
public void ConvertToFiniteAutomaton(String in)
{
	regExpString = in;
	boolean inRange = false;
	boolean isBeginning = true;
	boolean isNegatedSet = false;
	boolean hasDash = false;
	// set when the previous character was a backslash
	boolean isSpecialChar = false;
	char prev = 0;
	m_outerFromState = -1;
	m_innerFromState = -1;
	m_innerToState = -1;
	m_outerToState = -1;
	m_orOperatorFound = false;
	// Gathers the members of the bracket set being read, or the characters of a backslash
	// shorthand.
	CWFastSet cws = new CWFastSet(numberOfRealEvents);
	m_innerToState = 0;
	m_outerToState = NewState();
	AddEmptyTransition(m_innerToState, m_outerToState);
	boolean prepend = true;
	for(int i = 0; i < in.length(); i++)
	{
		char curr = in.charAt(i);
		if(!isSpecialChar && SpecialChar(curr, inRange))
		{
			switch(curr)
			{
			case 43: // '+'
				// '+' adds an optionalEvent edge from the end of the last atom back to its start,
				// so the atom can repeat after one pass.
				AddTransition(m_innerToState, optionalEvent, m_innerFromState);
				break;

			case 46: // '.'
				m_innerFromState = NewState();
				m_innerToState = NewState();
				AddTransition(m_innerFromState, anyEvent, m_innerToState);
				ConnectSubExpr();
				m_orOperatorFound = false;
				break;

			case 42: // '*'
				// '*' adds an empty skip edge plus the same back edge as '+', allowing zero or
				// more passes.
				AddEmptyTransition(m_innerFromState, m_innerToState);
				AddTransition(m_innerToState, optionalEvent, m_innerFromState);
				break;

			case 63: // '?'
				// '?' adds an optionalEvent edge straight across the last atom.
				AddTransition(m_innerFromState, optionalEvent, m_innerToState);
				m_orOperatorFound = false;
				break;

			case 94: // '^'
				if(inRange)
				{
					// A '^' right after '[' negates the set; isBeginning stays true, so a
					// following '-' is still literal.
					if(isBeginning)
					{
						isNegatedSet = true;
					} else
					{
						cws.Append(curr);
						prev = curr;
					}
				} else
				{
					// prepend is cleared after the first pattern character, so only a '^' at index
					// 0 anchors to bufferStart.
					if(prepend)
						AddEventExpression(bufferStart);
					else
						AddEventExpression('^');
					m_orOperatorFound = false;
				}
				break;

			case 36: // '$'
				// '$' is the bufferEnd anchor only as the last pattern character; elsewhere it
				// matches a literal '$'.
				if(i + 1 == in.length())
					AddEventExpression(bufferEnd);
				else AddEventExpression('$');
				m_orOperatorFound = false;
				break;

			case 45: // '-'
				if(inRange)
				{
					// A '-' right after '[' or '[^' is a set member, not a range, and lets a ']'
					// close the set.
					if(isBeginning)
					{
						isBeginning = false;
						cws.Append(curr);
						prev = curr;
						break;
					}
					// A second '-' while a range is pending closes that range at '-' itself, so
					// "[!--]" adds every character from '!' through '-'.
					if(!hasDash)
					{
						hasDash = true;
					} else
					{
						for(char c = prev; c < curr; c++)
						{
							cws.Append(c);
						}
						cws.Append(curr);

						hasDash = false;
					}
				}
				break;

			case 124: // '|'
				// '|' only sets a flag; the next atom is joined in parallel with the previous
				// atom, not the whole sequence, so "ab|c" compiles as a followed by b or c.
				m_orOperatorFound = true;
				break;

			case 40: // '('
				// '(' saves the cursors with subexpression -1 and restarts the chain at a new
				// entry state, so atoms inside the group build from there.
				m_innerFromState = NewState();
				Push(-1);
				m_outerToState = m_innerFromState;
				m_orOperatorFound = false;
				break;

			case 41: // ')'
				// The chain end inside the group becomes its exit, and Pop restores the outer
				// cursors and the group entry, so the group is connected as one atom and a
				// following quantifier applies to all of it.
				m_innerToState = m_outerToState;
				activeSubexp = Pop();
				ConnectSubExpr();
				break;

			case 60: // '<'
				// Subexpression numbers go in the order the '<' characters appear, starting at 0.
				m_innerFromState = NewState();
				activeSubexp = subexpCounter++;
				Push(activeSubexp);
				m_outerToState = m_innerFromState;
				m_orOperatorFound = false;
				break;

			case 62: // '>'
				m_innerToState = m_outerToState;
				activeSubexp = Pop();
				// Pop yields -1 for an empty stack or a frame pushed by '(', and then nothing is
				// connected; otherwise the entry state is registered and the group is joined with
				// openSubexp and closeSubexp edges instead of empty ones.
				if(activeSubexp >= 0)
				{
					pFABuild.AddSubExpression(activeSubexp, m_innerFromState);
					ConnectSubExpr(true);
				}
				break;

			case 91: // '['
				if(!inRange)
				{
					inRange = true;
					isNegatedSet = false;
					isBeginning = true;
				}
				break;

			case 93: // ']'
				if(inRange)
				{
					// A ']' right after '[' or '[^' is ignored and the set stays open.
					if(!isBeginning)
					{
						// A '-' with nothing after it is a member of the set.
						if(hasDash)
						{
							cws.Append('-');
							hasDash = false;
						}
						AddSetExpression(cws, isNegatedSet);
						cws.Empty();
						inRange = false;
						isBeginning = true;
						isNegatedSet = false;
					}
				}
				break;

			case 92: // '\\'
				isSpecialChar = true;
				break;
			}
		} else
		{
			if(isSpecialChar)
			{
				isSpecialChar = false;
				curr = TranslateCh(curr);
				boolean addForShorthand = true;
				if(!inRange)
				{
					String shorthand = "";
					switch(curr)
					{
					case 100: // 'd'
						shorthand = "0123456789";
						break;

					case 68: // 'D'
						// Uppercase shorthands set isNegatedSet for this set only, so
						// AddSetExpression takes every character below 256 except the listed ones;
						// \S gives 256 - 4 = 252 transitions.
						isNegatedSet = true;
						shorthand = "0123456789";
						break;

					case 119: // 'w'
						shorthand = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_";
						break;

					case 87: // 'W'
						isNegatedSet = true;
						shorthand = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_";
						break;

					case 115: // 's'
						shorthand = " \t\n\r";
						break;

					case 83: // 'S'
						isNegatedSet = true;
						shorthand = " \t\n\r";
						break;
					}
					if(shorthand.length() > 0)
					{
						isBeginning = false;
						for(int j = 0; j < shorthand.length(); j++)
						{
							cws.Append(shorthand.charAt(j));
						}

						// whitespace also matches the buffer boundaries
						if(curr == 's')
						{
							cws.Append(bufferStart);
							cws.Append(bufferEnd);
						}
						AddSetExpression(cws, isNegatedSet);
						cws.Empty();
						isNegatedSet = false;
						addForShorthand = false;
					}
				}
				if(inRange)
				{
					// Inside a set an escaped character is just a member, so \d there adds only
					// 'd'.
					if(isBeginning)
					{
						isBeginning = false;
					}
					if(!hasDash)
					{
						cws.Append(curr);
						prev = curr;
					} else
					{
						for(char c = prev; c < curr; c++)
						{
							cws.Append(c);
						}
						cws.Append(curr);

						hasDash = false;
						prev = curr;
					}
				} else
				if(addForShorthand)
				{
					m_innerFromState = NewState();
					m_innerToState = NewState();
					AddTransition(m_innerFromState, curr, m_innerToState);
					ConnectSubExpr();
					m_orOperatorFound = false;
				}
			} else
			if(inRange)
			{
				if(isBeginning)
				{
					isBeginning = false;
				}
				if(!hasDash)
				{
					cws.Append(curr);
					prev = curr;
				} else
				{
					// A pending range fills from prev through curr: "[a-e]" appends 'a', then 'a'
					// to 'd', then 'e'; if prev is above curr the loop adds nothing, so "[z-a]"
					// holds only 'z' and 'a'.
					for(char c = prev; c < curr; c++)
					{
						cws.Append(c);
					}
					cws.Append(curr);

					hasDash = false;
					prev = curr;
				}
			} else
			{
				// An ordinary character outside a set becomes a single-transition atom.
				m_innerFromState = NewState();
				m_innerToState = NewState();
				AddTransition(m_innerFromState, curr, m_innerToState);
				ConnectSubExpr();
				m_orOperatorFound = false;
				isSpecialChar = false;
			}
		}
		prepend = false;
	}

	// The last outer end is the only accept state.
	SetAcceptState(m_outerToState);
}

public void Dump(PrintStream p)
{
	p.println("RegularExpression::exp "+regExpString);
	
}

/**
 * These wrappers pass straight through to pFABuild, which both constructors set to _fa.
 */
public int NewState()
{
	return pFABuild.NewState();
	
}

public void AddTransition(int from, int event, int to)
{
	pFABuild.AddTransition(from, event, to);
}

public void AddEmptyTransition(int from, int to)
{
	pFABuild.AddEmptyTransition(from, to);
}

public void SetAcceptState(int state)
{
	pFABuild.SetAcceptState(state);
}

/**
 * Maps n, r and t to newline, carriage return and tab, and returns any other character unchanged.
 */
private char TranslateCh(char curr)
{
	char translated = curr;
	switch(curr)
	{
	case 110: // 'n'
		translated = '\n';
		break;

	case 114: // 'r'
		translated = '\r';
		break;

	case 116: // 't'
		translated = '\t';
		break;

	default:
		translated = curr;
		break;
	}
	return translated;
}

/**
 * Builds one atom with a transition per member; a negated set instead gets one for each character
 * 0 to 255 missing from the set, so characters above 255 and the buffer events never match it.
 */
private void AddSetExpression(CWFastSet cws, boolean isNegatedSet)
{
	m_innerFromState = NewState();
	m_innerToState = NewState();
	if(isNegatedSet)
	{
		for(char c = '\0'; c < '\u0100'; c++)
		{
			if(cws.Find(c) == -1)
				AddTransition(m_innerFromState, c, m_innerToState);
		}

	} else
	{
		for(int i = 0; i < cws.GetCount(); i++)
			AddTransition(m_innerFromState, cws.elementAt(i), m_innerToState);

	}
	ConnectSubExpr();
}

/**
 * Builds an atom on a single event code, used for the anchors and for literal '^' and '$'.
 */
private void AddEventExpression(int event)
{
	m_innerFromState = NewState();
	m_innerToState = NewState();
	AddTransition(m_innerFromState, event, m_innerToState);
	ConnectSubExpr();
}

/**
 * '^' and backslash are always meta, ']' and '-' only inside a set, and the rest only outside one.
 */
private static boolean SpecialChar(char curr, boolean inRange)
{
	boolean isSpecialChar = false;
	switch(curr)
	{
	default:
		isSpecialChar = false;
		break;

	case 94: // '^'
		isSpecialChar = true;
		break;

	case 43: // '+'
		isSpecialChar = !inRange;
		break;

	case 46: // '.'
		isSpecialChar = !inRange;
		break;

	case 42: // '*'
		isSpecialChar = !inRange;
		break;

	case 63: // '?'
		isSpecialChar = !inRange;
		break;

	case 124: // '|'
		isSpecialChar = !inRange;
		break;

	case 36: // '$'
		isSpecialChar = !inRange;
		break;

	case 91: // '['
		isSpecialChar = !inRange;
		break;

	case 93: // ']'
		isSpecialChar = inRange;
		break;

	case 45: // '-'
		isSpecialChar = inRange;
		break;

	case 92: // '\\'
		isSpecialChar = true;
		break;

	case 40: // '('
	case 41: // ')'
	case 60: // '<'
	case 62: // '>'
		isSpecialChar = !inRange;
		break;
	}
	return isSpecialChar;
}

public static boolean isMeta(char c)
{
	return SpecialChar(c, false) || SpecialChar(c, true);
}

private void ConnectSubExpr()
{
	ConnectSubExpr(false);
}

/**
 * Without a pending '|' it moves outer-from to the old outer end and makes a new outer end, giving
 * concatenation; with '|' it reuses both outer states, so the pair runs parallel to the previous
 * atom. mark swaps the empty moves for subexpression boundary events, and the flag is always
 * cleared.
 */
private void ConnectSubExpr(boolean mark)
{
	int epsilon = mark ? openSubexp : emptyEvent;
	int epsilon2 = mark ? closeSubexp : emptyEvent;
	if(m_orOperatorFound)
	{
		AddTransition(m_outerFromState, epsilon, m_innerFromState);
		AddTransition(m_innerToState, epsilon2, m_outerToState);
	} else
	{
		m_outerFromState = m_outerToState;
		AddTransition(m_outerFromState, epsilon, m_innerFromState);
		m_outerToState = NewState();
		AddTransition(m_innerToState, epsilon2, m_outerToState);
	}
	m_orOperatorFound = false;
}

public CWMappedFA fa() {
	return _fa;
}

/**
 * Build cursors: outer from/to bracket the last chain link and inner from/to bound the latest
 * atom; quantifiers and ConnectSubExpr read them.
 */
private int m_outerFromState;
private int m_innerFromState;
private int m_innerToState;
private int m_outerToState;
private boolean m_orOperatorFound;
private Stack subExpStack;
private String regExpString;
private FABuilder pFABuild;
private CWMappedFA _fa;
/**
 * Made on first match call and kept across calls; each attempt advances a clone of it.
 */
private CWAutomatonState baseState;
private int subexpCounter;
private int activeSubexp;

	/**
	 * Cursors saved for one open group: the group entry, outer-from, outer-to, the pending '|' flag,
	 * and the subexpression number or -1 for '('.
	 */
	private class subExpState
	{

		public int m_groupEntry;
		public int m_outerFrom;
		public int m_outerTo;
		public boolean m_orPending;
		public int m_subexp;
	
		public subExpState(int groupEntry, int outerFrom, int outerTo, boolean orPending, int subexp) {
			m_groupEntry = groupEntry;
			m_outerFrom = outerFrom;
			m_outerTo = outerTo;
			m_orPending = orPending;
			m_subexp = subexp;
		}
	}

private void Push(int subexp)
{	
	subExpStack.push(new subExpState(m_innerFromState, m_outerFromState, m_outerToState, m_orOperatorFound, subexp));
}

/**
 * Restores the cursors saved by the matching Push and returns that frame's number; on an empty
 * stack it changes nothing and returns -1.
 */
private int Pop()
{
	if(subExpStack.empty())
		return -1;
	subExpState s;
	s = (subExpState)subExpStack.pop();
	m_innerFromState = s.m_groupEntry;
	m_outerFromState = s.m_outerFrom;
	m_outerToState = s.m_outerTo;
	m_orOperatorFound = s.m_orPending;
	return s.m_subexp;
}

}
