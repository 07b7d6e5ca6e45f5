/* Stands in for the runtime's HTTP request (httpRequête): URL, Basic credentials, body and error
 * option, sent over HttpURLConnection; also resolves every request's URL (the "titanpush.hosts"
 * setting). */
package fr.pcsoft.wdjava.net.http;

import android.os.Looper;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class WDHTTPRequete extends WDObjet
{
	/** JVM system property that maps the hosts the code names to base URLs:
	 * "host=http://127.0.0.1:8765,other.host=http://127.0.0.1:8765". */
	public static final String PROPRIETE_HOTES = "titanpush.hosts";

	private static final int DELAI_CONNEXION_MS = 15000, DELAI_LECTURE_MS = 60000;

	private String m_strURL = "";
	private String m_strUtilisateur = "";
	private String m_strMotDePasse = "";
	private WDObjet m_contenu = new WDChaineU("");
	private int m_nIgnoreErreur = 0;

	public WDHTTPRequete() {}

	@Override public String getString() { return m_strURL; }

	@Override
	public WDObjet getProp(EWDPropriete p)
	{
		switch (p) {
		case PROP_URL: return new WDChaineU(m_strURL);
		case PROP_UTILISATEUR: return new WDChaineU(m_strUtilisateur);
		case PROP_MOTDEPASSE: return new WDChaineU(m_strMotDePasse);
		case PROP_CONTENU: return m_contenu;
		case PROP_IGNOREERREUR: return new WDEntier4(m_nIgnoreErreur);
		default: return super.getProp(p);
		}
	}

	@Override
	public void setProp(EWDPropriete p, WDObjet v)
	{
		switch (p) {
		case PROP_URL: m_strURL = v.getString(); break;
		case PROP_UTILISATEUR: m_strUtilisateur = v.getString(); break;
		case PROP_MOTDEPASSE: m_strMotDePasse = v.getString(); break;
		case PROP_CONTENU: m_contenu = v.getValeurReference() instanceof WDBuffer ? new WDBuffer(v.getDonneeBinaire().clone()) : new WDChaineU(v.getString()); break;
		case PROP_IGNOREERREUR: m_nIgnoreErreur = v.getInt(); break;
		default: super.setProp(p, v);
		}
	}

	/** Sends the request: a POST when it has a body, else a GET; Basic authentication when a user
	 * or password is set. Throws IOException on a transport failure only (any status is a reply). */
	public WDHTTPReponse envoyer() throws IOException
	{
		byte[] corps = m_contenu.getValeurReference() instanceof WDBuffer ? m_contenu.getDonneeBinaire() : m_contenu.getString().getBytes(StandardCharsets.UTF_8);
		String type = null;
		if (corps.length > 0) {
			String debut = m_contenu.getString().trim();
			type = debut.startsWith("{") || debut.startsWith("[") ? "application/json; charset=UTF-8" : "application/x-www-form-urlencoded";
		}
		return executer(m_strURL, corps.length > 0 ? "POST" : "GET", corps, type, m_strUtilisateur, m_strMotDePasse, m_nIgnoreErreur);
	}

	/** One HTTP exchange. nIgnoreErreur other than 0 accepts any TLS certificate and host name.
	 * Called on the main thread, the exchange runs on a worker thread that this one waits for
	 * (Android forbids the network on the main thread). */
	static WDHTTPReponse executer(String url, String methode, byte[] corps, String type, String utilisateur, String motDePasse, int nIgnoreErreur) throws IOException
	{
		if (Looper.getMainLooper() == null || Looper.myLooper() != Looper.getMainLooper())
			return echanger(url, methode, corps, type, utilisateur, motDePasse, nIgnoreErreur);
		FutureTask<WDHTTPReponse> tache = new FutureTask<>(() -> echanger(url, methode, corps, type, utilisateur, motDePasse, nIgnoreErreur));
		Thread t = new Thread(tache, "HTTP");
		t.setDaemon(true);
		t.start();
		try {
			return tache.get();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IOException("Requête interrompue", e);
		} catch (ExecutionException e) {
			if (e.getCause() instanceof IOException) throw (IOException) e.getCause();
			if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
			throw new IOException(e.getCause());
		}
	}

	private static WDHTTPReponse echanger(String url, String methode, byte[] corps, String type, String utilisateur, String motDePasse, int nIgnoreErreur) throws IOException
	{
		HttpURLConnection cnx = (HttpURLConnection) new URL(resoudreURL(url)).openConnection();
		try {
			cnx.setConnectTimeout(DELAI_CONNEXION_MS);
			cnx.setReadTimeout(DELAI_LECTURE_MS);
			cnx.setInstanceFollowRedirects(true);
			cnx.setUseCaches(false);
			cnx.setRequestMethod(methode);
			if (nIgnoreErreur != 0 && cnx instanceof HttpsURLConnection) ignorerCertificat((HttpsURLConnection) cnx);
			if (!utilisateur.isEmpty() || !motDePasse.isEmpty()) {
				String id = Base64.getEncoder().encodeToString((utilisateur + ":" + motDePasse).getBytes(StandardCharsets.UTF_8));
				cnx.setRequestProperty("Authorization", "Basic " + id);
			}
			if (corps != null && corps.length > 0) {
				cnx.setDoOutput(true);
				if (type != null) cnx.setRequestProperty("Content-Type", type);
				cnx.setFixedLengthStreamingMode(corps.length);
				try (OutputStream os = cnx.getOutputStream()) {
					os.write(corps);
				}
			}
			int code = cnx.getResponseCode();
			InputStream is = code >= 400 ? cnx.getErrorStream() : cnx.getInputStream();
			byte[] octets = is == null ? new byte[0] : lireTout(is);
			return new WDHTTPReponse(code, octets, cnx.getContentType());
		} finally {
			cnx.disconnect();
		}
	}

	/** The URL that goes out: when the "titanpush.hosts" property names the URL's host, its
	 * scheme and authority become that base URL (path and query kept); else the URL as written. */
	public static String resoudreURL(String url)
	{
		String reglage = System.getProperty(PROPRIETE_HOTES);
		if (reglage == null || reglage.trim().isEmpty()) return url;
		int schema = url.indexOf("://");
		if (schema < 0) return url;
		int debut = schema + 3, fin = debut;
		while (fin < url.length() && "/?#".indexOf(url.charAt(fin)) < 0) fin++;
		String autorite = url.substring(debut, fin);
		String hote = autorite.substring(autorite.lastIndexOf('@') + 1);
		if (hote.startsWith("[")) hote = hote.substring(0, hote.indexOf(']') + 1);
		else if (hote.indexOf(':') >= 0) hote = hote.substring(0, hote.indexOf(':'));
		for (String entree : reglage.split("[,;]")) {
			int egal = entree.indexOf('=');
			if (egal < 0) continue;
			if (!entree.substring(0, egal).trim().equalsIgnoreCase(hote)) continue;
			String base = entree.substring(egal + 1).trim();
			while (base.endsWith("/")) base = base.substring(0, base.length() - 1);
			return base + url.substring(fin);
		}
		return url;
	}

	private static byte[] lireTout(InputStream is) throws IOException
	{
		try (InputStream in = is) {
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			byte[] tampon = new byte[8192];
			for (int n; (n = in.read(tampon)) > 0; ) os.write(tampon, 0, n);
			return os.toByteArray();
		}
	}

	private static void ignorerCertificat(HttpsURLConnection cnx) throws IOException
	{
		try {
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(null, new TrustManager[] {new X509TrustManager() {
				@Override public void checkClientTrusted(X509Certificate[] c, String a) {}
				@Override public void checkServerTrusted(X509Certificate[] c, String a) {}
				@Override public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
			}}, null);
			cnx.setSSLSocketFactory(ssl.getSocketFactory());
			cnx.setHostnameVerifier((h, s) -> true);
		} catch (java.security.GeneralSecurityException e) {
			throw new IOException(e);
		}
	}
}
