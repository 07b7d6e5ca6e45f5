/* Stands in for the runtime's system information: the device's identifier. */
package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import java.util.UUID;

public class WDAPISys
{
	private static final String FICHIER = "identifiant", CLE = "uuid";

	/** The device's identifier: Settings.Secure.ANDROID_ID, or, when the device gives none, a
	 * random UUID made once and kept on the device. */
	public static synchronized WDObjet sysIdentifiant()
	{
		Context contexte = WDAppManager.getContexte();
		if (contexte == null) throw new WDException("sysIdentifiant : pas de contexte Android");
		String id = Settings.Secure.getString(contexte.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (id != null && !id.isEmpty()) return new WDChaineU(id);
		SharedPreferences p = contexte.getSharedPreferences(FICHIER, Context.MODE_PRIVATE);
		id = p.getString(CLE, null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			p.edit().putString(CLE, id).commit();
		}
		return new WDChaineU(id);
	}
}
