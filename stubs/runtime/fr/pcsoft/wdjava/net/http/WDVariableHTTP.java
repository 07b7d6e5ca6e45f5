/* Stands in for the runtime's HTTP variable (HTTP.IgnoreErreur): the error option that
 * HTTPRequete uses until it is set again. */
package fr.pcsoft.wdjava.net.http;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;

public class WDVariableHTTP
{
	private static final WDEntier4 ms_ignoreErreur = new WDEntier4(0);

	/** HTTP.IgnoreErreur: other than 0, HTTPRequete accepts any TLS certificate and host name. */
	public static WDObjet getIgnoreErreur() { return ms_ignoreErreur; }
}
