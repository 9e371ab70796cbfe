/*
 * Callback that CWLog invokes, from a snapshot of its listener list, when log settings change.
 */
package oracle.bm.util.log;

public interface CWLogSettingsListener {

   /**
	* Called when settings changed
	*/
   public void onCWLogSettingsChange();

}
