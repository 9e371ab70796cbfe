/*
 * Base contract for log plug-ins. initialize takes a Hashtable, so a Properties object, which
 * extends Hashtable, can be passed directly.
 */
package oracle.bm.util.log;

import java.io.PrintStream;
import java.util.Hashtable;

public interface CWLogPlugIn {

	/**
	 * Called immediately after the plugin is created
	 * and allows the plugin to process the properties
	 */
	public void initialize(Hashtable p_props, PrintStream p_reportPrintStream);

}
