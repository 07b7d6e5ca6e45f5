/* Stands in for the runtime's JSON conversions of variants. */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDVariant;
import org.json.JSONException;

public class WDAPIVariant
{
	/** The variant that a JSON text describes: an object read by key, an array by 1-based index
	 * with ..Occurrence, or a plain value. Invalid JSON is an error. */
	public static WDObjet jsonVersVariant(WDObjet json)
	{
		String texte = json.getString();
		try {
			return WDVariant.depuisJSON(texte);
		} catch (JSONException e) {
			throw new WDException("jsonVersVariant : JSON invalide (" + e.getMessage() + ")", e);
		}
	}

	/** The JSON text of a variant, or of any value (a structure gives an object of its
	 * serialisable members, an array an array). */
	public static WDObjet variantVersJSON(WDObjet valeur)
	{
		WDVariant v;
		if (valeur instanceof WDVariant) {
			v = (WDVariant) valeur;
		} else {
			v = new WDVariant();
			v.setValeur(valeur);
		}
		return new WDChaineU(v.versJSON());
	}
}
