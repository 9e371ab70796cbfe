/*
 * Fixed-size ring buffer of recent objects. add writes at _currentHead and advances it with
 * wrap-around, overwriting the oldest entry once full; get(0) is the newest, and remove takes the
 * newest back off.
 */
package oracle.bm.util;

public class History {


	
	private Object[] _history;
	private int _max;
	private int _currentHead;
	private int _size;
	private boolean _strict;
	
	
	
	public History(int max) {
		_max = max;
		_history = new Object[_max];
	}
	
	public History(int max, boolean strict) {
		_max = max;
		_strict = strict;
		_history = new Object[_max];
	}
	
	
	
	public void add(Object o) {
		_history[_currentHead] = o;
		if (_currentHead == _max-1) {
			if (_strict) {
			}
			_currentHead = 0;
		} else { 
			_currentHead++;
		}
		if (_size < _max) {
			_size++;
		}
	}
	
	
	
	public Object remove() {
		Object o = get(0);
		if (_currentHead == 0) {
			_currentHead = _max - 1;
		} else {
			_currentHead--;
		}
		_size--;
		return o;
	}
	
	
	
	public Object get(int index) {
		// Counts back from the slot before _currentHead, wrapping at _max. Example: with max 3
		// after adding A, B, C, D the head is 1, so get(0) reads slot 0 (D) and get(2) reads slot
		// 3-2=1 (B).
		int reqHead = _currentHead-index-1;
		if (reqHead<0) { 
			reqHead=(reqHead<0) ? _max+reqHead : reqHead;
		}
		return _history[reqHead];
	}
	
	
	
	public int size() {
		return _size;
	}
	
	
	
	public int max() {
		return _max;
	}
	
	
	
	public boolean isEmpty() {
		return _size==0;
	}
	
	
	
	public boolean isFull() {
		return _size == _max;
	}

}
