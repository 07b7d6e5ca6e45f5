/* Stands in for the runtime's network functions: InternetConnecté through Android's
 * ConnectivityManager. */
package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;

public class WDAPINet
{
	/** True when the device has an active, connected network. */
	@SuppressWarnings("deprecation")
	public static WDObjet internetConnecte()
	{
		Context contexte = WDAppManager.getContexte();
		if (contexte == null) return new WDBooleen(false);
		ConnectivityManager cm = (ConnectivityManager) contexte.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return new WDBooleen(info != null && info.isConnected());
	}
}
