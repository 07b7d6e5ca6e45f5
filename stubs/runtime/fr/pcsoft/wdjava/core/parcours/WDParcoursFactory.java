/* Stands in for the runtime's FOR EACH over an array: the loop variable is the element itself,
 * the key variable (associative arrays) gets its key. */
package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WDParcoursFactory
{
	public static IWDParcours pourTout(WDObjet tableau, WDObjet variable, WDObjet variableCle, WDObjet debut, WDObjet fin, int options1, int options2)
	{
		WDObjet t = tableau.getValeurReference();
		final List<Map.Entry<String, WDObjet>> elements = new ArrayList<>();
		if (t instanceof WDTableauAssociatif) elements.addAll(((WDTableauAssociatif) t).getElements().entrySet());
		else {
			int i = 1;
			for (WDObjet e : ((WDTableauSimple) t).getElements()) elements.add(Map.entry(Integer.toString(i++), e));
		}
		final Iterator<Map.Entry<String, WDObjet>> it = elements.iterator();
		return new IWDParcours() {
			private WDObjet m_courant;

			public boolean testParcours()
			{
				if (!it.hasNext()) return false;
				Map.Entry<String, WDObjet> e = it.next();
				m_courant = e.getValue();
				if (variableCle != null) variableCle.setValeur(e.getKey());
				return true;
			}

			public WDObjet getVariableParcours() { return m_courant; }

			public void finParcours() {}
		};
	}

	/** A variable of the kind of the array's elements. */
	public static WDObjet creerVariableParcours(WDObjet tableau)
	{
		WDObjet t = tableau.getValeurReference();
		return t instanceof WDTableauAssociatif ? ((WDTableauAssociatif) t).creerElement() : ((WDTableauSimple) t).creerElement();
	}
}
