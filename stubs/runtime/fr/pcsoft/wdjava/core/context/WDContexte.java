/* Stands in for the runtime's execution context: which internal windows are open now. */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WDContexte
{
	private static final Map<String, WDFenetreInterne> ms_fenetresInternes = new ConcurrentHashMap<>();

	/** The open internal window of that name (case ignored), or null. */
	public static WDFenetreInterne getFenetreInterne(String nom)
	{
		return ms_fenetresInternes.get(nom.toLowerCase(java.util.Locale.ROOT));
	}

	public static void setFenetreInterne(String nom, WDFenetreInterne fi)
	{
		if (fi == null) ms_fenetresInternes.remove(nom.toLowerCase(java.util.Locale.ROOT));
		else ms_fenetresInternes.put(nom.toLowerCase(java.util.Locale.ROOT), fi);
	}
}
