/*
 * Plug-in that decides, from the same arguments a trace call carries, whether that call should be
 * logged.
 */
package oracle.bm.util.log;

public interface CWLogFilter extends CWLogPlugIn {

   public boolean isTraceLoggable(int p_level, Object p_source, CWLogCategory p_category, String p_message, Object p_data);


}
