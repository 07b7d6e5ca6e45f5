/* Stands in for the runtime's mathematical functions. */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;

public class WDAPIMath
{
	/** The absolute value, an integer for an integer. */
	public static WDObjet abs(WDObjet valeur)
	{
		WDObjet v = valeur.getValeurReference();
		double d = v.getDouble();
		if (v instanceof WDReel || d != Math.rint(d)) return new WDReel(Math.abs(d));
		return new WDEntier4(Math.abs(v.getLong()));
	}
}
