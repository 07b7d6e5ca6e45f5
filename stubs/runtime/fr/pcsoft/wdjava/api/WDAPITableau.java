/* Stands in for the runtime's array functions over simple and associative arrays. */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

public class WDAPITableau
{
	/** Adds a copy of the value at the end of a simple array; gives the new element's index. */
	public static WDObjet tableauAjoute(WDObjet tableau, WDObjet valeur)
	{
		WDTableauSimple t = tableau.checkType(WDTableauSimple.class);
		t.ajouter(valeur);
		return new WDEntier4(t.getElements().size());
	}

	/** Empties a simple or associative array. */
	public static void tableauSupprimeTout(WDObjet tableau)
	{
		WDObjet t = tableau.getValeurReference();
		if (t instanceof WDTableauSimple) ((WDTableauSimple) t).supprimerTout();
		else if (t instanceof WDTableauAssociatif) ((WDTableauAssociatif) t).supprimerTout();
		else throw new WDException("tableauSupprimeTout : " + t.getClass().getSimpleName() + " n'est pas un tableau");
	}

	/** The number of elements of an array. */
	public static WDObjet tableauOccurrence(WDObjet tableau)
	{
		return tableau.getValeurReference().getProp(EWDPropriete.PROP_OCCURRENCE);
	}
}
