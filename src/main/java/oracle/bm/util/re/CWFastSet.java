/*
 * Set of non-negative ints that keeps insertion order. An index table from value to position makes
 * Find and Append constant time; both arrays grow past the size hint when needed.
 */
package oracle.bm.util.re;

public class CWFastSet
{

/**
 * @param sizeHint the expected largest value plus one; larger values are accepted too
 */
public CWFastSet(int sizeHint)
{
	m_elements = new int[Math.max(sizeHint, 8)];
	m_positions = new int[Math.max(sizeHint, 8)];
	m_count = 0;
}

/**
 * Adds the value at the end unless it is already held.
 */
public void Append(int value)
{
	if(Find(value) != -1)
		return;
	if(value >= m_positions.length)
	{
		int[] positions = new int[Math.max(value + 1, m_positions.length * 2)];
		System.arraycopy(m_positions, 0, positions, 0, m_positions.length);
		m_positions = positions;
	}
	if(m_count == m_elements.length)
	{
		int[] elements = new int[m_elements.length * 2];
		System.arraycopy(m_elements, 0, elements, 0, m_count);
		m_elements = elements;
	}
	m_elements[m_count++] = value;
	// positions are stored plus one, so 0 means absent
	m_positions[value] = m_count;
}

/**
 * Returns the position of the value in insertion order, or -1 when it is not held.
 */
public int Find(int value)
{
	if(value < 0 || value >= m_positions.length)
		return -1;
	int pos = m_positions[value] - 1;
	// a stale entry left by Empty points past the count or at another value
	if(pos < 0 || pos >= m_count || m_elements[pos] != value)
		return -1;
	return pos;
}

public int GetCount()
{
	return m_count;
}

public int elementAt(int index)
{
	return m_elements[index];
}

/**
 * Removes every value; Find checks positions against the count, so the index table need not be
 * cleared.
 */
public void Empty()
{
	m_count = 0;
}

private int[] m_elements;
private int[] m_positions;
private int m_count;
}
