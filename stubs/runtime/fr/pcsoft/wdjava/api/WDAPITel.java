/* Stands in for the runtime's telephony functions: the phone dialer through an ACTION_DIAL
 * intent. */
package fr.pcsoft.wdjava.api;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;

public class WDAPITel
{
	/** Opens the phone dialer with that number typed in (not called); true when it opened. */
	public static WDObjet telDialerCompose(String numero)
	{
		Context contexte = WDAppManager.getContexte();
		if (contexte == null) throw new WDException("telDialerCompose : pas de contexte Android");
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", numero, null));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			contexte.startActivity(intent);
			return new WDBooleen(true);
		} catch (ActivityNotFoundException e) {
			WDException.setDernierMessage("telDialerCompose : pas de composeur téléphonique (" + e.getMessage() + ")");
			return new WDBooleen(false);
		}
	}
}
