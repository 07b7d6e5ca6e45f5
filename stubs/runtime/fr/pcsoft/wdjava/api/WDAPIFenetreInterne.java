/* Stands in for the runtime's internal window functions: load an internal window into its control. */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDChampFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

public class WDAPIFenetreInterne
{
	public static void changeFenetreSource(WDChampFenetreInterne champ, WDFenetreInterne fi) { champ.changerFenetreSource(fi, null); }

	public static void changeFenetreSource(WDChampFenetreInterne champ, WDFenetreInterne fi, WDObjet[] parametres) { champ.changerFenetreSource(fi, parametres); }
}
