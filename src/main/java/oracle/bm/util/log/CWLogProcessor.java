/*
 * Plug-in that handles one trace call. It receives the call's arguments together with a CWLogEvent
 * it may fill in or annotate through the event's extras table.
 */
package oracle.bm.util.log;

public interface CWLogProcessor extends CWLogPlugIn {

	/**
	 * Process the trace information outputed by CWLog
	 * <p>
	 * The p_event object can be used as a cheap
	 * mechanizim for storing any extra attributes.
	 */
	public void processTrace(CWLogEvent p_event, int p_level, Object p_source, CWLogCategory p_category, String p_message, Object p_data);

}
