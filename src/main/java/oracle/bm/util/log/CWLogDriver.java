/*
 * Plug-in contract for a source of log events. open returns the source's ID, getLogEventArray
 * hands out unprocessed events, processLogEvents handles a range of sequence IDs, and close ends
 * the driver.
 */
package oracle.bm.util.log;

public interface CWLogDriver extends CWLogPlugIn {

   /**
	* Open the driver
	* @return the unique ID of this source of logging events
	*/
   public int open();


   /**
	* Returns array of log events that have not been processed
	*/
   public CWLogEvent[] getLogEventArray();


   /**
	* Process available events from 'p_firstSeqId' through to 'p_lastSeqId'
	*/
   public void processLogEvents(int p_firstSeqId, int p_lastSeqId);


   /**
	* Close the driver
	*/
   public void close();
}
