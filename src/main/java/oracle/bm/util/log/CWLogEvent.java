/*
 * Mutable record of one trace call. Public fields hold the sequence ID, level, message, category,
 * class and thread details. A private Hashtable holds extra string attributes that providers may
 * attach. The table is created in the constructor, so the extras methods work on any new event.
 */
package oracle.bm.util.log;

import java.util.Enumeration;
import java.util.Hashtable;

public class CWLogEvent {

   /**
	* The sequence ID of the log event
	*/
   public long m_id;


   /**
	* The log level indicates what priority/severity of the log event
	*/
   public int m_level;


   /**
	* The main log message
	*/
   public String m_message;


   /**
	* The name of the trace category of the log event
	*/
   public String m_categoryName;


   /**
	* The trace category flags
	*/
   public int m_categoryFlags;


   /**
	* THe name of the class that produced the log event
	*/
   public String m_className;


   /**
	* Length of the package part of the class name, used to
	*  abbreviate the class name for display
	*/
   public int m_packageNameLength;


   /**
	* The hashcode value of the thread of the event
	*/
   public int m_threadHash;


   /**
	* The name of the thread for the event
	*/
   public String m_threadName;


   /**
	* Any extra attributes that by implementers of the provider
	*  can be interested in for the trace
	*/
   private Hashtable m_extras;


   /**
	* Removes all extra attributes
	*/
   public void clearExtras() {
	m_extras.clear();
   }


   /**
	* Returns all of the values in the extras table
	*/
	public Enumeration extraValues() {
		return m_extras.elements();
	}


	public Enumeration extraKeys() {
		return m_extras.keys();
	}


	/**
	 * Returns null for an unknown key. The cast to String cannot fail because putExtra stores only
	 * strings.
	 */
	public String getExtra(final String key) {
		return (String) m_extras.get(key);
	}


   /**
	* Returns the number of objects in the extras table
	*/
   public int getExtraSize() {
	return m_extras.size();
   }


   /**
	* Set a new extra attribute or overwrite an existing one
	*/
   public void putExtra(final String p_key, final String p_value) {
	// Hashtable rejects a null key or value with a NullPointerException. A value already stored
	// under the key is overwritten.
	m_extras.put(p_key, p_value);
   }


   private void initFields() {
	m_extras = new Hashtable();
   }


   public CWLogEvent() {
	super();
	initFields();
   }
}
