/* Stands in for the runtime's HTTP functions (HTTPRequete, HTTPDonneResultat, HTTPEnvoie): real
 * requests over HttpURLConnection; only a transport failure is an error, seen through
 * ErreurDetectee and ErreurInfo. */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.net.http.WDHTTPReponse;
import fr.pcsoft.wdjava.net.http.WDHTTPRequete;
import fr.pcsoft.wdjava.net.http.WDVariableHTTP;
import java.io.IOException;

public class WDAPIHttp
{
	/** The body of this thread's last HTTPRequete. */
	private static final ThreadLocal<byte[]> ms_dernierResultat = ThreadLocal.withInitial(() -> new byte[0]);

	/** A GET of that URL; true when a reply came (whatever its status), false on a transport
	 * failure, whose message ErreurInfo then gives. */
	public static WDObjet HTTPRequete(String url)
	{
		ms_dernierResultat.set(new byte[0]);
		try {
			WDHTTPReponse r = executer(url);
			ms_dernierResultat.set(r.getOctets());
			succes();
			return new WDBooleen(true);
		} catch (IOException | RuntimeException e) {
			echec("HTTPRequete", url, e);
			return new WDBooleen(false);
		}
	}

	/** The body of the last HTTPRequete made on this thread, as bytes. */
	public static WDObjet HTTPDonneResultat()
	{
		return new WDBuffer(ms_dernierResultat.get());
	}

	/** Sends an httpRequête and gives its httpRéponse; on a transport failure the response is
	 * empty and ErreurDetectee is true. */
	public static WDObjet HTTPEnvoie(WDObjet requete)
	{
		WDHTTPRequete r = requete.checkType(WDHTTPRequete.class);
		try {
			WDHTTPReponse reponse = r.envoyer();
			succes();
			return reponse;
		} catch (IOException | RuntimeException e) {
			echec("HTTPEnvoie", r.getString(), e);
			return new WDHTTPReponse();
		}
	}

	private static WDHTTPReponse executer(String url) throws IOException
	{
		WDHTTPRequete r = new WDHTTPRequete();
		r.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_URL, url);
		r.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_IGNOREERREUR, WDVariableHTTP.getIgnoreErreur());
		return r.envoyer();
	}

	private static void succes()
	{
		WDObjet.ErreurDetectee.setValeur(false);
	}

	private static void echec(String fonction, String url, Exception e)
	{
		String cause = e.getMessage() == null ? e.getClass().getSimpleName() : e.getClass().getSimpleName() + " : " + e.getMessage();
		WDException.setDernierMessage(fonction + " : échec de la requête vers " + url + " (" + cause + ")");
		WDObjet.ErreurDetectee.setValeur(true);
	}
}
