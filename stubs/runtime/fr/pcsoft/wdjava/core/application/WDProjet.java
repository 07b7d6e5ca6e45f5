/* Stands in for the runtime's project: windows, internal windows, globals, procedure collections
 * and the files associated with the design-time paths; procedures called by their name. */
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class WDProjet
{
	private static WDProjet ms_instance;

	private final Map<String, WDFenetre> m_fenetres = new LinkedHashMap<>();
	private final List<String> m_fenetresInternes = new ArrayList<>();
	private final Map<String, WDObjet> m_globales = new HashMap<>();
	private final Map<String, Integer> m_fichiersAssocies = new HashMap<>();
	private String[] m_collections = new String[0];
	private String m_nomAnalyse;
	private String m_nomProjet;
	private String m_premiereFenetre;

	public WDProjet() { ms_instance = this; }

	public static WDProjet getInstance() { return ms_instance; }

	// ---- what the generated project gives ----
	public abstract void initProjet();
	public abstract void term();
	protected abstract void declarerRessources();
	public abstract String getVersionApplication();
	public abstract String getNomSociete();
	public abstract String getNomAPK();
	public abstract int getIdNomApplication();
	public abstract String getPackageRacine();
	public abstract int getIdIconeApplication();
	public abstract int getInfoPlateforme(EWDInfoPlateforme info);

	public String getNomApplication() { return m_nomProjet; }

	/** True when the device runs the given API level or a later one. */
	public boolean isVersionCompatible(int api) { return android.os.Build.VERSION.SDK_INT >= api; }

	/** Takes the title that titreSuivant gave for what opens next (null when none). */
	public String getTitreSuivant() { return fr.pcsoft.wdjava.api.WDAPIFenetre.prendreTitreSuivant(); }

	// ---- set up ----
	public void setLangueProjet(int[] langues, int[] alphabets, int langueDefaut, boolean b) {}
	public void setNomAnalyseProjet(String nom) { m_nomAnalyse = nom; }
	public String getNomAnalyseProjet() { return m_nomAnalyse; }
	public void setModeGestionFichier(boolean b) {}
	public void setCreationAutomatiqueFichierDonnees(boolean b) {}
	public void setNomCollectionProcedure(String[] noms) { m_collections = noms; }

	protected void ajouterFenetre(String nom, WDFenetre fenetre) { m_fenetres.put(nom, fenetre); }
	protected void ajouterFenetreInterne(String nom) { m_fenetresInternes.add(nom); }

	protected void ajouterVariableGlobale(String nom, WDObjet valeur) { m_globales.put(StringUtils.sansCasseNiAccent(nom), valeur); }
	public WDObjet getVariableGlobale(String nom) { return m_globales.get(StringUtils.sansCasseNiAccent(nom)); }

	protected void ajouterFichierAssocie(String chemin, int idRessource, String options) { m_fichiersAssocies.put(cleFichier(chemin), idRessource); }

	/** The resource of a design-time path (case ignored; "?options" dropped when nothing matches
	 * with them), or 0. */
	public int getIdFichierAssocie(String chemin)
	{
		Integer id = m_fichiersAssocies.get(cleFichier(chemin));
		if (id == null) {
			String sans = cleFichier(chemin.replaceAll("\\?.*$", ""));
			for (Map.Entry<String, Integer> e : m_fichiersAssocies.entrySet())
				if (e.getKey().replaceAll("\\?.*$", "").equals(sans)) return e.getValue();
		}
		return id == null ? 0 : id;
	}

	private static String cleFichier(String chemin) { return chemin.replace('/', '\\').toLowerCase(java.util.Locale.ROOT); }

	public WDFenetre getFenetre(String nom)
	{
		for (Map.Entry<String, WDFenetre> e : m_fenetres.entrySet())
			if (StringUtils.sansCasseNiAccent(e.getKey()).equals(StringUtils.sansCasseNiAccent(nom))) return e.getValue();
		return null;
	}

	/** The open internal window of that name, or the project's own instance of it. */
	public Object getFenetreInterne(String nom)
	{
		for (String n : m_fenetresInternes) {
			if (!StringUtils.sansCasseNiAccent(n).equals(StringUtils.sansCasseNiAccent(nom))) continue;
			Object fi = WDContexte.getFenetreInterne(n);
			if (fi != null) return fi;
			try {
				return getClass().getField("mWD_" + n).get(this);
			} catch (ReflectiveOperationException e) {
				return null;
			}
		}
		return null;
	}

	public void setPremiereFenetre(String nom) { m_premiereFenetre = nom; }

	/** The first window's name as set by setPremiereFenetre, or null. */
	public String getPremiereFenetre() { return m_premiereFenetre; }

	// ---- life ----
	public void initialiserProjet(String nom, String plateforme, String[] arguments)
	{
		m_nomProjet = nom;
		declarerRessources();
		initProjet();
	}

	/** Opens the first window. */
	public void lancerProjet()
	{
		WDFenetre f = getFenetre(m_premiereFenetre != null ? m_premiereFenetre : m_fenetres.keySet().iterator().next());
		f.ouvrir(null);
	}

	public void activationApplication() {}

	public void fermerProjet() { ms_instance = null; }

	// ---- procedures called by their name ----
	/** Runs "Collection.Procedure", "Window.Procedure" or "Procedure" (case and accents ignored)
	 * with these parameters. */
	public WDObjet executerProcedure(String nom, WDObjet... params)
	{
		int point = nom.lastIndexOf('.');
		String prefixe = point < 0 ? null : StringUtils.sansCasseNiAccent(nom.substring(0, point));
		String procedure = StringUtils.sansCasseNiAccent(nom.substring(point + 1));
		List<Object[]> cibles = new ArrayList<>();
		for (String c : m_collections)
			if (prefixe == null || StringUtils.sansCasseNiAccent(c.replaceFirst("^GWDCP", "")).equals(prefixe))
				cibles.add(new Object[] {chargerClasse(c), null});
		if (prefixe != null && cibles.isEmpty()) {
			Object o = getFenetre(prefixe);
			if (o == null) o = getFenetreInterne(prefixe);
			if (o != null) cibles.add(new Object[] {o.getClass(), o});
		}
		for (Object[] cible : cibles) {
			for (Method m : ((Class<?>) cible[0]).getDeclaredMethods()) {
				if (!m.getName().startsWith("fWD_") || m.getParameterCount() != params.length) continue;
				if (!StringUtils.sansCasseNiAccent(m.getName().substring(4)).equals(procedure)) continue;
				if (cible[1] == null && !Modifier.isStatic(m.getModifiers())) continue;
				try {
					m.setAccessible(true);
					Object r = m.invoke(cible[1], (Object[]) params);
					return r instanceof WDObjet ? (WDObjet) r : null;
				} catch (InvocationTargetException e) {
					if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
					throw new WDException("Erreur dans " + nom, e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		throw new WDException("La procédure " + nom + " avec " + params.length + " paramètre(s) est introuvable");
	}

	private Class<?> chargerClasse(String nomCollection)
	{
		try {
			return Class.forName(getPackageRacine() + ".wdgen." + nomCollection);
		} catch (ClassNotFoundException e) {
			throw new WDException("Collection " + nomCollection + " introuvable", e);
		}
	}
}
