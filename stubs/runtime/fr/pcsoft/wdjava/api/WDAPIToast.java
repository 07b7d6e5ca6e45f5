/* Stands in for the runtime's toast function: an Android Toast. */
package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.widget.Toast;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDAPIToast
{
	public static void toastAffiche(final String message)
	{
		WDChamp.surThreadPrincipal(() -> {
			Context ctx = WDActivite.getActiviteCourante() != null ? WDActivite.getActiviteCourante() : WDAppManager.getContexte();
			Toast.makeText(ctx, message, Toast.LENGTH_LONG).show();
		});
	}
}
