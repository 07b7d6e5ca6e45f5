/* Stands in for the runtime's repeated zone functions. */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

public class WDAPIZoneRepetee
{
	/** Adds a row with these attribute values (in attribute order); returns its index. */
	public static int zoneRepeteeAjouteLigne(WDObjet zr, WDObjet[] valeurs) { return zr.checkType(WDZoneRepetee.class).ajouterLigne(valeurs); }

	public static void zoneRepeteeSupprime(WDObjet zr, int ligne, int option) { zr.checkType(WDZoneRepetee.class).supprimerLigne(ligne); }

	public static void zoneRepeteeSupprimeTout(WDObjet zr) { zr.checkType(WDZoneRepetee.class).supprimerTout(); }

	/** Closes the swipe pane of the zone. */
	public static void zoneRepeteeAnnuleBalayage(WDObjet zr) { zr.checkType(WDZoneRepetee.class).annulerBalayage(); }
}
