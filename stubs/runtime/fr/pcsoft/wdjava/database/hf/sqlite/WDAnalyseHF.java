/* Stands in for the runtime's analysis: the description of the data files (files, fields, kinds,
 * keys, automatic identifiers), read from the app's assets (<analysis>.json). */
package fr.pcsoft.wdjava.database.hf.sqlite;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WDAnalyseHF
{
	/** One field of a file. */
	public static class Rubrique
	{
		private final String m_nom;
		private final ETypeRubrique m_type;
		private final boolean m_cle;

		Rubrique(String nom, ETypeRubrique type, boolean cle)
		{
			m_nom = nom;
			m_type = type;
			m_cle = cle;
		}

		public String getNom() { return m_nom; }
		public ETypeRubrique getType() { return m_type; }
		public boolean isCle() { return m_cle || m_type == ETypeRubrique.IDAUTO; }
		public boolean isIdAuto() { return m_type == ETypeRubrique.IDAUTO; }
	}

	/** One file: its name (the SQLite table's) and its fields in order. */
	public static class Fichier
	{
		private final String m_nom;
		private final List<Rubrique> m_rubriques;
		private final Map<String, Integer> m_indices = new LinkedHashMap<>();

		Fichier(String nom, List<Rubrique> rubriques)
		{
			m_nom = nom;
			m_rubriques = Collections.unmodifiableList(rubriques);
			for (int i = 0; i < rubriques.size(); i++) m_indices.put(StringUtils.sansCasseNiAccent(rubriques.get(i).getNom()), i);
		}

		public String getNom() { return m_nom; }
		public List<Rubrique> getRubriques() { return m_rubriques; }

		/** The index of a field named without case or accents, or -1. */
		public int indiceRubrique(String nom) { Integer i = m_indices.get(StringUtils.sansCasseNiAccent(nom)); return i == null ? -1 : i; }

		public Rubrique getRubrique(String nom)
		{
			int i = indiceRubrique(nom);
			if (i < 0) throw new WDException("La rubrique <" + nom + "> n'existe pas dans le fichier <" + m_nom + ">");
			return m_rubriques.get(i);
		}
	}

	private static final Object ms_verrou = new Object();
	private static WDAnalyseHF ms_analyse;

	private final String m_nom;
	private final Map<String, Fichier> m_fichiers = new LinkedHashMap<>();

	private WDAnalyseHF(String nom, JSONObject json) throws JSONException
	{
		m_nom = nom;
		JSONArray fichiers = json.getJSONArray("fichiers");
		for (int i = 0; i < fichiers.length(); i++) {
			JSONObject f = fichiers.getJSONObject(i);
			JSONArray rs = f.getJSONArray("rubriques");
			List<Rubrique> rubriques = new ArrayList<>();
			for (int j = 0; j < rs.length(); j++) {
				JSONObject r = rs.getJSONObject(j);
				rubriques.add(new Rubrique(r.getString("nom"), ETypeRubrique.depuisNom(r.getString("type")), r.optBoolean("cle", false)));
			}
			Fichier fichier = new Fichier(f.getString("nom"), rubriques);
			m_fichiers.put(StringUtils.sansCasseNiAccent(fichier.getNom()), fichier);
		}
	}

	/** The project's analysis, read once from the assets. */
	public static WDAnalyseHF getInstance()
	{
		synchronized (ms_verrou) {
			if (ms_analyse == null) {
				String nom = WDBaseHF.getNomAnalyse();
				try (InputStream in = WDBaseHF.getContexte().getAssets().open(nom + ".json")) {
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] b = new byte[8192];
					for (int n; (n = in.read(b)) > 0;) out.write(b, 0, n);
					ms_analyse = new WDAnalyseHF(nom, new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)));
				} catch (WDException e) {
					throw e;
				} catch (Exception e) {
					throw new WDException("Description des fichiers de données <" + nom + ".json> illisible : " + e.getMessage(), e);
				}
			}
			return ms_analyse;
		}
	}

	public String getNom() { return m_nom; }

	/** A file named without case or accents, or null. */
	public Fichier chercherFichier(String nom) { return m_fichiers.get(StringUtils.sansCasseNiAccent(nom)); }

	public Fichier getFichier(String nom)
	{
		Fichier f = chercherFichier(nom);
		if (f == null) throw new WDException("Le fichier de données <" + nom + "> n'est pas décrit dans l'analyse <" + m_nom + ">");
		return f;
	}
}
