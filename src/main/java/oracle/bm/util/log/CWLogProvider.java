/*
 * Contract for the object CWLog creates by reflection and forwards to, so an implementation needs
 * a public no-argument constructor. CWLog calls initialize on each new instance with the defaulted
 * properties and its report stream, which may be null. It then calls trace for each call that
 * passes its level check. getReportStream and getCategoryFlag are called on demand, and shutdown
 * is called when logging ends.
 */
package oracle.bm.util.log;

import java.io.PrintStream;
import java.util.Properties;

public interface CWLogProvider {

	/**
	 *  Method invoked when diagnostic logging starts
	 *  <p>
	 *  The stream used to report diagnostic information to the console
	 *  is only passed to this method if the system property 'oracle.bm.CWLog.diag' is
	 *  set. If it is not set then the
	 *  p_reportToEnabled parameter is passed as null
	 */
	public void initialize(Properties p_props, PrintStream p_reportToEnabled);

	/**
	 * Called when the Logger is finished
	 */
	public void shutdown();

	/**
	 * Output debug information
	 * <p>
	 * NOTE: if traceLevel is less than or equal to zero then nothing happens.
	 * <ul>
	 * <li>p_level the trace level for this call</li>
	 * <li>p_source the source of the trace, usually 'class:method' string used to trace a location</li>
	 * <li>p_message the trace message</li>
	 * <li>p_category the type of trace</li>
	 * </ul>
	 */
	public void trace(int p_level, Object p_source, CWLogCategory p_category, String p_message, Object p_data);

	/**
	 * Retrieve the stream to send to console if the diagnostic reporting is enabled
	 *  by setting the system property - oracle.bm.CWLog.diag.
	 * Use of this stream avoids the console debugging overhead unless explictly
	 *  enabled by setting the system property before startup
	 */
	public PrintStream getReportStream();

	/**
	 * Quickly return if the specified trace category is enabled. This method
	 *  is used in every section of code that writes out a masked trace
	 */
	public boolean getCategoryFlag(CWLogCategory p_category);

}
