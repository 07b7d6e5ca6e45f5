/* Stands in for the runtime's list functions, on combo boxes. */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;

public class WDAPIListe
{
	/** Adds an item; returns its index. */
	public static int listeAjoute(WDObjet liste, String element) { return liste.checkType(WDCombo.class).ajouter(element); }

	public static WDObjet listeOccurrence(WDObjet liste) { return new WDEntier4(liste.checkType(WDCombo.class).getNbElements()); }

	/** Selects the item of the first index (a combo has one selection). */
	public static void listeSelectPlus(WDObjet liste, int[] indices)
	{
		if (indices.length > 0) liste.checkType(WDCombo.class).selectionner(indices[0]);
	}
}
