/* Stands in for the runtime's manager of the native data engine: what happens to its errors. */
package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.database.hf.session.HFSession;
import fr.pcsoft.wdjava.jni.WDJNIException;

public class WDHF_Manager
{
	/** An engine call that failed: its message becomes the last error and the caller goes on. */
	public static void handleJNIError(WDJNIException e, HFSession session)
	{
		WDException.setDernierMessage(e.getMessage());
	}
}
