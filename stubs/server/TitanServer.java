/* Stands in for the app's servers: the pairing and push server (/NOMADE/pairage.php)
 * and the replication server (/api/..., /embedded), on 127.0.0.1 only, with its state read from a
 * JSON data file and kept in memory, and a console for the operator's part:
 *   pair CODE [URL|-] [IDTIERS]      pairs the device that shows CODE (URL: the replication server
 *                                    given to it, default this server, "-" none: the professional
 *                                    mode; IDTIERS: the tiers it becomes, default its tiers or else
 *                                    the first tiers without a token)
 *   message TOKEN TITLE|TEXT|TEL     queues a message for the device of that token
 * Start: java stubs/server/TitanServer.java DATAFILE [PORT]   (prints "listening on http://127.0.0.1:PORT") */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class TitanServer
{
	private final Map<String, Object> m_data;
	private final String m_base;
	private final Map<String, String> m_codes = new HashMap<>();      // device token -> code shown
	private final Map<String, String> m_paires = new HashMap<>();     // device token -> URL ("" = none)
	private final Map<String, List<String>> m_messages = new HashMap<>();
	private final Random m_random = new Random();

	TitanServer(Map<String, Object> data, String base)
	{
		m_data = data;
		m_base = base;
	}

	public static void main(String[] args) throws IOException
	{
		@SuppressWarnings("unchecked")
		Map<String, Object> data = (Map<String, Object>) Json.lire(Files.readString(Path.of(args[0])));
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", args.length > 1 ? Integer.parseInt(args[1]) : 0), 0);
		String base = "http://127.0.0.1:" + http.getAddress().getPort();
		TitanServer serveur = new TitanServer(data, base);
		http.createContext("/", serveur::traiter);
		http.start();
		System.out.println("listening on " + base);
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String ligne; (ligne = console.readLine()) != null; ) {
			if (ligne.isBlank()) continue;
			System.out.println(serveur.commande(ligne.trim()));
		}
	}

	// ---- the operator's console ----
	synchronized String commande(String ligne)
	{
		String[] mots = ligne.split("\\s+", 3);
		if (mots[0].equals("pair") && mots.length >= 2) {
			String[] suite = mots.length > 2 ? mots[2].split("\\s+") : new String[0];
			for (Map.Entry<String, String> e : m_codes.entrySet()) {
				if (!e.getValue().equals(mots[1])) continue;
				if (suite.length > 0 && suite[0].equals("-")) {
					m_paires.put(e.getKey(), "");
					return "paired " + mots[1] + " without a replication server";
				}
				Map<String, Object> ancien = tiersParToken(e.getKey());
				Map<String, Object> tiers = suite.length > 1 ? tiersParId(Long.parseLong(suite[1])) : ancien != null ? ancien : tiersSansToken();
				if (tiers == null) return "no tiers to pair with";
				if (ancien != null) ancien.put("token", "");
				tiers.put("token", e.getKey());
				m_paires.put(e.getKey(), suite.length > 0 ? suite[0] : m_base);
				return "paired " + mots[1] + " as tiers " + tiers.get("idtiers");
			}
			return "unknown code " + mots[1];
		}
		if (mots[0].equals("message") && mots.length == 3) {
			String[] champs = (mots[2] + "||").split("\\|", -1);
			String date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmm"));
			m_messages.computeIfAbsent(mots[1], k -> new ArrayList<>()).add("<titre>" + champs[0] + "</titre><alerte>" + champs[1]
				+ "</alerte><tel>" + champs[2] + "</tel><dateHeure>" + date + "</dateHeure>");
			return "queued for " + mots[1];
		}
		return "commands: pair CODE [URL|-] [IDTIERS] | message TOKEN TITLE|TEXT|TEL";
	}

	// ---- HTTP ----
	void traiter(HttpExchange x) throws IOException
	{
		String reponse;
		int statut = 200;
		try {
			String chemin = x.getRequestURI().getPath();
			String requete = x.getRequestURI().getRawQuery() == null ? "" : x.getRequestURI().getRawQuery();
			String corps = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			synchronized (this) {
				if (chemin.equals("/NOMADE/pairage.php")) reponse = pairage(parametres(requete));
				else if (chemin.equals("/embedded")) reponse = page(parametres(requete).get("token"));
				else if (chemin.startsWith("/api/")) reponse = api(chemin.substring(5), motDePasse(x), corps);
				else {
					statut = 404;
					reponse = "";
				}
			}
		} catch (RuntimeException e) {
			statut = 500;
			reponse = String.valueOf(e);
		}
		// the app reads the pairing server's text as ANSI (Latin-1), the replication server's as UTF-8
		boolean ansi = x.getRequestURI().getPath().startsWith("/NOMADE/");
		byte[] octets = reponse.getBytes(ansi ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
		x.getResponseHeaders().set("Content-Type", (reponse.startsWith("<h") ? "text/html" : "text/plain") + (ansi ? "; charset=iso-8859-1" : "; charset=utf-8"));
		x.sendResponseHeaders(statut, octets.length == 0 ? -1 : octets.length);
		x.getResponseBody().write(octets);
		x.close();
	}

	private String pairage(Map<String, String> p)
	{
		if (p.containsKey("GetPush")) {
			List<String> messages = m_messages.remove(p.getOrDefault("token", ""));
			return messages == null ? "" : String.join("|", messages);
		}
		String token = p.getOrDefault("long_id", "");
		if (token.isEmpty()) return "";
		if (p.containsKey("init")) return "";
		if (p.containsKey("paire")) {
			String url = m_paires.get(token);
			if (url == null) return "";
			return url.isEmpty() ? "{\"paire\":1}" : "{\"paire\":1,\"url\":\"" + URLEncoder.encode(url + "/", StandardCharsets.UTF_8) + "\"}";
		}
		String code = m_codes.computeIfAbsent(token, k -> String.format("%06d", m_random.nextInt(1000000)));
		return "token:" + code;
	}

	@SuppressWarnings("unchecked")
	private String api(String route, String motDePasse, String corps)
	{
		Map<String, Object> tiers = tiersParToken(motDePasse);
		switch (route) {
		case "getNom":
			return Json.ecrire(Map.of("idtiers", tiers == null ? 0L : tiers.get("idtiers")));
		case "getNomEtab":
			return Json.ecrire(Map.of("etablissement", m_data.getOrDefault("etablissement", "")));
		case "getDateTime":
			return Json.ecrire(Map.of("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))));
		}
		if (tiers == null) return "";
		switch (route) {
		case "getTiersList": {
			List<Object> r = new ArrayList<>();
			for (Map<String, Object> t : liste("tiers")) r.add(objet("idtiers", t.get("idtiers"), "nom", t.get("nom"), "prenom", t.get("prenom"), "photo", photoEncodee(t.get("photo"))));
			return Json.ecrire(r);
		}
		case "getResident": {
			List<Object> r = new ArrayList<>();
			for (Map<String, Object> t : liste("residents"))
				r.add(objet("N_DOSSIER", t.get("N_DOSSIER"), "NOM", t.get("NOM"), "PRENOM", t.get("PRENOM"), "NOMCOMPLET", t.get("NOMCOMPLET"), "PhotoRes", photoEncodee(t.get("PhotoRes"))));
			return Json.ecrire(r);
		}
		case "getAllPost": {
			String depuis = corps.isBlank() ? "" : String.valueOf(((Map<String, Object>) Json.lire(corps)).getOrDefault("date", ""));
			List<Object> r = new ArrayList<>();
			for (Map<String, Object> p : liste("posts")) {
				if ((p.get("date") + "" + p.get("heure")).compareTo(depuis.length() > 12 ? depuis.substring(0, 12) : depuis) < 0) continue;
				Map<String, Object> o = new LinkedHashMap<>(p);
				o.put("photo", photoEncodee(p.get("photo")));
				r.add(o);
			}
			return Json.ecrire(r);
		}
		case "getLastPostDate": {
			String max = "";
			for (Map<String, Object> p : liste("posts")) if ((p.get("date") + "" + p.get("heure")).compareTo(max) > 0) max = p.get("date") + "" + p.get("heure");
			return Json.ecrire(Map.of("date", max.isEmpty() ? "" : max + "00"));
		}
		case "sendPost": {
			Map<String, Object> recu = (Map<String, Object>) Json.lire(corps);
			long id = 0;
			for (Map<String, Object> p : liste("posts")) id = Math.max(id, ((Number) p.get("idWebEntourage_Post")).longValue());
			Map<String, Object> post = objet("idWebEntourage_Post", id + 1, "date", recu.get("Date"), "heure", recu.get("Heure"),
				"n_dossier", nombre(recu.get("n_dossier")), "NomImage", recu.get("NomImage"), "OperateurSaisie", tiers.get("prenom") + " " + tiers.get("nom"),
				"Origine", 2L, "titre", recu.get("TITRE"), "descriptif", recu.get("descriptif"), "IDTiers", tiers.get("idtiers"),
				"photo", photoRecue(recu.get("photo")));
			liste("posts").add(post);
			return "{\"statut\":\"ok\"}";
		}
		case "setPhoto":
			tiers.put("photo", photoRecue(((Map<String, Object>) Json.lire(corps)).get("photo")));
			return "{\"statut\":\"ok\"}";
		default:
			return "";
		}
	}

	/** The web entourage page of the device of that token. */
	private String page(String token)
	{
		Map<String, Object> tiers = tiersParToken(token);
		if (tiers == null) return "<html><body><p>Accès refusé</p></body></html>";
		StringBuilder html = new StringBuilder("<html><body><h1>" + html(m_data.getOrDefault("etablissement", "")) + "</h1><p>Bonjour "
			+ html(tiers.get("prenom") + " " + tiers.get("nom")) + "</p><ul>");
		for (Map<String, Object> p : liste("posts")) html.append("<li>").append(p.get("date")).append(" ").append(html(p.get("titre"))).append("</li>");
		return html.append("</ul></body></html>").toString();
	}

	private static String html(Object texte)
	{
		return String.valueOf(texte).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	// ---- photos: kept as Base64 of the JPEG in the data; sent in the app's crypte encoding ----
	private static String photoEncodee(Object base64)
	{
		if (base64 == null || base64.toString().isEmpty()) return "";
		return Crypte.crypte(Base64.getDecoder().decode(base64.toString()));
	}

	/** Uploads are the crypte of the JPEG's hexadecimal text. */
	private static String photoRecue(Object recu)
	{
		if (recu == null || recu.toString().isEmpty()) return "";
		String hexa = new String(Crypte.decrypte(recu.toString()), StandardCharsets.ISO_8859_1);
		byte[] jpeg = new byte[hexa.length() / 2];
		for (int i = 0; i < jpeg.length; i++) jpeg[i] = (byte) Integer.parseInt(hexa.substring(2 * i, 2 * i + 2), 16);
		return Base64.getEncoder().encodeToString(jpeg);
	}

	// ---- state ----
	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> liste(String nom)
	{
		return (List<Map<String, Object>>) m_data.computeIfAbsent(nom, k -> new ArrayList<>());
	}

	private Map<String, Object> tiersParToken(String token)
	{
		if (token == null || token.isEmpty()) return null;
		for (Map<String, Object> t : liste("tiers")) if (token.equals(t.get("token"))) return t;
		return null;
	}

	private Map<String, Object> tiersParId(long id)
	{
		for (Map<String, Object> t : liste("tiers")) if (((Number) t.get("idtiers")).longValue() == id) return t;
		return null;
	}

	private Map<String, Object> tiersSansToken()
	{
		for (Map<String, Object> t : liste("tiers")) if (t.get("token") == null || t.get("token").toString().isEmpty()) return t;
		return null;
	}

	/** The app sends its numbers as text; kept as numbers, as the data file holds them. */
	private static Object nombre(Object v)
	{
		return v != null && v.toString().matches("-?\\d+") ? Long.valueOf(v.toString()) : v;
	}

	private static Map<String, Object> objet(Object... clesValeurs)
	{
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < clesValeurs.length; i += 2) m.put((String) clesValeurs[i], clesValeurs[i + 1]);
		return m;
	}

	private static Map<String, String> parametres(String requete)
	{
		Map<String, String> p = new HashMap<>();
		for (String s : requete.split("&")) {
			if (s.isEmpty()) continue;
			int egal = s.indexOf('=');
			p.put(URLDecoder.decode(egal < 0 ? s : s.substring(0, egal), StandardCharsets.UTF_8), egal < 0 ? "" : URLDecoder.decode(s.substring(egal + 1), StandardCharsets.UTF_8));
		}
		return p;
	}

	private static String motDePasse(HttpExchange x)
	{
		String auth = x.getRequestHeaders().getFirst("Authorization");
		if (auth == null || !auth.startsWith("Basic ")) return null;
		String s = new String(Base64.getDecoder().decode(auth.substring(6)), StandardCharsets.UTF_8);
		return s.substring(s.indexOf(':') + 1);
	}

	/** The app's crypte/decrypte scheme with an empty password, as the runtime stand-in writes it
	 * (WDAPICrypt): AES/CBC/PKCS5Padding, key SHA-256 of the password, zero IV, Base64 text. */
	static class Crypte
	{
		static String crypte(byte[] donnees) { return Base64.getEncoder().encodeToString(chiffre(javax.crypto.Cipher.ENCRYPT_MODE, donnees)); }

		static byte[] decrypte(String texte) { return chiffre(javax.crypto.Cipher.DECRYPT_MODE, Base64.getDecoder().decode(texte)); }

		private static byte[] chiffre(int mode, byte[] donnees)
		{
			try {
				byte[] cle = java.security.MessageDigest.getInstance("SHA-256").digest(new byte[0]);
				javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
				c.init(mode, new javax.crypto.spec.SecretKeySpec(cle, "AES"), new javax.crypto.spec.IvParameterSpec(new byte[16]));
				return c.doFinal(donnees);
			} catch (java.security.GeneralSecurityException e) {
				throw new IllegalArgumentException(e);
			}
		}
	}

	/** A small JSON reader and writer: objects, arrays, strings, numbers, booleans, null. */
	static class Json
	{
		private final String s;
		private int i;

		private Json(String s) { this.s = s; }

		static Object lire(String texte)
		{
			Json j = new Json(texte);
			Object v = j.valeur();
			j.blancs();
			if (j.i != texte.length()) throw new IllegalArgumentException("JSON: fin attendue en " + j.i);
			return v;
		}

		private void blancs() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

		private Object valeur()
		{
			blancs();
			char c = s.charAt(i);
			if (c == '{') {
				Map<String, Object> m = new LinkedHashMap<>();
				i++;
				blancs();
				if (s.charAt(i) == '}') { i++; return m; }
				do {
					blancs();
					String cle = (String) valeur();
					blancs();
					i++; // ':'
					m.put(cle, valeur());
					blancs();
				} while (s.charAt(i++) == ',');
				return m;
			}
			if (c == '[') {
				List<Object> l = new ArrayList<>();
				i++;
				blancs();
				if (s.charAt(i) == ']') { i++; return l; }
				do {
					l.add(valeur());
					blancs();
				} while (s.charAt(i++) == ',');
				return l;
			}
			if (c == '"') {
				StringBuilder b = new StringBuilder();
				for (i++; s.charAt(i) != '"'; i++) {
					char d = s.charAt(i);
					if (d != '\\') { b.append(d); continue; }
					d = s.charAt(++i);
					switch (d) {
					case 'n': b.append('\n'); break;
					case 't': b.append('\t'); break;
					case 'r': b.append('\r'); break;
					case 'b': b.append('\b'); break;
					case 'f': b.append('\f'); break;
					case 'u': b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; break;
					default: b.append(d);
					}
				}
				i++;
				return b.toString();
			}
			int debut = i;
			while (i < s.length() && "{}[],: \t\r\n".indexOf(s.charAt(i)) < 0) i++;
			String mot = s.substring(debut, i);
			if (mot.equals("true") || mot.equals("false")) return Boolean.valueOf(mot);
			if (mot.equals("null")) return null;
			return mot.matches("-?\\d+") ? (Object) Long.valueOf(mot) : (Object) Double.valueOf(mot);
		}

		static String ecrire(Object v)
		{
			if (v == null) return "null";
			if (v instanceof Map) {
				StringBuilder b = new StringBuilder("{");
				for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
					if (b.length() > 1) b.append(',');
					b.append(ecrire(e.getKey().toString())).append(':').append(ecrire(e.getValue()));
				}
				return b.append('}').toString();
			}
			if (v instanceof List) {
				StringBuilder b = new StringBuilder("[");
				for (Object e : (List<?>) v) {
					if (b.length() > 1) b.append(',');
					b.append(ecrire(e));
				}
				return b.append(']').toString();
			}
			if (v instanceof Number || v instanceof Boolean) return v.toString();
			StringBuilder b = new StringBuilder("\"");
			for (char c : v.toString().toCharArray()) {
				if (c == '"' || c == '\\') b.append('\\').append(c);
				else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
				else b.append(c);
			}
			return b.append('"').toString();
		}
	}
}
