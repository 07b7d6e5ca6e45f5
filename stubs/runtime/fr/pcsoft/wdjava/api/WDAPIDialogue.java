/* Stands in for the runtime's dialog functions: an error is shown in an AlertDialog on the current
 * activity (a Toast when there is none). */
package fr.pcsoft.wdjava.api;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDAPIDialogue
{
	private static volatile String ms_dernierMessage;

	public static void erreur(final String message)
	{
		ms_dernierMessage = message;
		Log.e("WDAPIDialogue", message);
		WDChamp.surThreadPrincipal(() -> {
			WDActivite a = WDActivite.getActiviteCourante();
			if (a != null) new AlertDialog.Builder(a).setTitle("Erreur").setMessage(message).setPositiveButton(android.R.string.ok, null).show();
			else if (WDAppManager.getContexte() != null) Toast.makeText(WDAppManager.getContexte(), message, Toast.LENGTH_LONG).show();
		});
	}

	/** The message of the last dialog shown, or null. */
	public static String getDernierMessage() { return ms_dernierMessage; }
}
