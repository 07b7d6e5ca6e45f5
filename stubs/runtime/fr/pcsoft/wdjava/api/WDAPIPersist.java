/* Stands in for the runtime's persisted parameters, kept in the app's SharedPreferences. */
package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.content.SharedPreferences;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class WDAPIPersist
{
	/** The SharedPreferences file that holds the parameters. */
	private static final String FICHIER = "parametres";

	/** The value saved under that name, or the default when none was saved. */
	public static WDObjet chargeParametre(String nom, String defaut)
	{
		return new WDChaineU(preferences().getString(nom, defaut));
	}

	/** Saves the value under that name (written at once). */
	public static void sauveParametre(String nom, String valeur)
	{
		if (!preferences().edit().putString(nom, valeur).commit())
			throw new WDException("sauveParametre : écriture de " + nom + " impossible");
	}

	private static SharedPreferences preferences()
	{
		Context contexte = WDAppManager.getContexte();
		if (contexte == null) throw new WDException("Paramètres persistants : pas de contexte Android");
		return contexte.getSharedPreferences(FICHIER, Context.MODE_PRIVATE);
	}
}
