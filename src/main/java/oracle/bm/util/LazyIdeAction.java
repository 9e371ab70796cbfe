/*
 * Returns the shared IdeAction for an ID, creating and configuring it only on first use.
 */
package oracle.bm.util;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.controller.IdeAction;
import oracle.ideri.util.BundlePropertyResolver;

public final class LazyIdeAction
{
	private LazyIdeAction()
	{
	}

	public static IdeAction get(
		int anActionID,
		String aCategory,
		ClassLoader aLoader,
		String aBundlePath,
	String aPrefix)
	{
		IdeAction action = IdeAction.find(anActionID);
		// Setup runs only when no action exists yet, so the category, loader, bundle and prefix of
		// later calls are ignored. Bundle keys are built from aPrefix, e.g. prefix "x" maps Name
		// to "x.text"; new actions start disabled.
		if (action == null)
		{
			action = IdeAction.get( anActionID);
			Map members = new HashMap();

			/*
			* Use these to map different data to the Action key-names.
			*/
			members.put("SmallIcon", aPrefix + ".icon" );// resource for UI
			members.put("Name", aPrefix + ".text" );  //resource for UI
			members.put("NoCtxName", aPrefix + ".contextIndependent.text" ); //used for toolbar flyover text
			members.put("MnemonicKey", aPrefix + ".mnemonic");
			action.addPropertyResolver(new BundlePropertyResolver(aBundlePath,
																aLoader,
																members));
			
			action.putValue("Category",aCategory);
			action.setEnabled( false );
		}
		return action;
	}
}
