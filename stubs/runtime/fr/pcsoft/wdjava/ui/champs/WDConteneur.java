/* Stands in for the runtime's common part of windows and internal windows: their controls, their
 * globals, their life (create, declare, init) and their view, a FrameLayout with the controls at
 * their positions. */
package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDChampFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class WDConteneur extends WDObjet
{
	private static final ThreadLocal<ArrayDeque<String>> ms_procedures = ThreadLocal.withInitial(ArrayDeque::new);

	protected String m_nom = "";
	protected int m_largeur, m_hauteur;
	protected int m_couleurFond = -1;
	protected final List<WDChamp> m_champs = new ArrayList<>();
	protected final Map<String, WDObjet> m_globales = new LinkedHashMap<>();
	protected FrameLayout m_vue;
	private boolean m_modeleCree;

	// ---- what the generated code gives ----
	protected abstract void creerChamps();
	public void initialiserObjet() {}
	public void declarerGlobale(WDObjet[] parametres) {}
	public void init() {}
	public void activerEcoute() {}
	public void terminerInitialisation() {}

	public void setNom(String nom) { m_nom = nom; }
	public void setTailleInitiale(int largeur, int hauteur) { m_largeur = largeur; m_hauteur = hauteur; }
	public void setCouleurFond(int couleur) { m_couleurFond = couleur; }
	public void setQuid(long quid) {}
	public void setChecksum(String checksum) {}
	public void setNote(String note, String noteBulle) {}
	public void setMenuContextuelSysteme() {}
	public void setTailleMin(int largeur, int hauteur) {}
	public void setTailleMax(int largeur, int hauteur) {}

	public WDPolice creerPolice_GEN(String nom, double taille, int style) { return new WDPolice(nom, taille, style); }

	protected void ajouter(String nom, WDChamp champ)
	{
		champ.m_conteneur = this;
		if (champ.m_nom.isEmpty()) champ.m_nom = nom;
		m_champs.add(champ);
	}

	protected void ajouterVariableGlobale(String nom, WDObjet valeur) { m_globales.put(nom, valeur); }

	/** A global of this window by name (case and accents ignored), or null. */
	public WDObjet getVariableGlobale(String nom)
	{
		for (Map.Entry<String, WDObjet> e : m_globales.entrySet())
			if (StringUtils.sansCasseNiAccent(e.getKey()).equals(StringUtils.sansCasseNiAccent(nom))) return e.getValue();
		return null;
	}

	/** A window opened with fewer parameters than it declares. */
	protected void erreurPassageParametreFenetre(int nbRecus, int rang)
	{
		throw new WDException("La fenêtre " + m_nom + " attend au moins " + rang + " paramètre(s), elle en a reçu " + nbRecus);
	}

	protected void initExecProcLocale(String nom) { ms_procedures.get().push(m_nom + "." + nom); }
	protected void finExecProcLocale() { ms_procedures.get().poll(); }

	/** "Window.Procedure" of the local procedure that runs on this thread, or null. */
	public static String getProcedureLocaleEnCours() { return ms_procedures.get().peek(); }

	// ---- life ----
	/** creerChamps then initialiserObjet: a fresh set of controls. */
	protected void creerModele()
	{
		m_champs.clear();
		m_globales.clear();
		m_vue = null;
		creerChamps();
		initialiserObjet();
		m_modeleCree = true;
	}

	public boolean isModeleCree() { return m_modeleCree; }

	/** declarerGlobale with the parameters, each control's init, then init. */
	protected void initialiserModele(WDObjet[] parametres)
	{
		declarerGlobale(parametres);
		for (WDChamp c : new ArrayList<>(m_champs)) c.init();
		init();
	}

	// ---- what the console and the runtime read ----
	public String getNom() { return m_nom; }

	public List<WDChamp> getChamps() { return new ArrayList<>(m_champs); }

	/** The controls a user sees now, in order, with those of the internal windows they show (a
	 * loaded internal window, an open sliding menu, the swipe pane of a repeated zone). */
	public List<WDChamp> getChampsVisibles()
	{
		List<WDChamp> l = new ArrayList<>();
		for (WDChamp c : m_champs) {
			if (!c.isVisible() || c instanceof WDGroupe) continue;
			l.add(c);
			WDFenetreInterne fi = null;
			if (c instanceof WDChampFenetreInterne) fi = ((WDChampFenetreInterne) c).getFenetreInterneChargee();
			else if (c instanceof WDZoneRepetee) fi = ((WDZoneRepetee) c).getFenetreBalayage();
			else if (c instanceof WDSlidingMenu && ((WDSlidingMenu) c).isOuvert()) fi = ((WDSlidingMenu) c).getFenetreInterneChargee();
			if (fi != null) l.addAll(fi.getChampsVisibles());
		}
		return l;
	}

	/** The control of that name (case and accents ignored), among the visible ones first, then
	 * among all, looking into loaded internal windows; null when none. */
	public WDChamp trouverChamp(String nom)
	{
		String cle = StringUtils.sansCasseNiAccent(nom);
		for (WDChamp c : getChampsVisibles())
			if (StringUtils.sansCasseNiAccent(c.getNom()).equals(cle)) return c;
		for (WDChamp c : m_champs) {
			if (StringUtils.sansCasseNiAccent(c.getNom()).equals(cle)) return c;
			WDFenetreInterne fi = c instanceof WDChampFenetreInterne ? ((WDChampFenetreInterne) c).getFenetreInterneChargee()
				: c instanceof WDSlidingMenu ? ((WDSlidingMenu) c).getFenetreInterneChargee() : null;
			WDChamp t = fi != null ? fi.trouverChamp(nom) : null;
			if (t != null) return t;
		}
		return null;
	}

	@Override public String getString() { return m_nom; }

	@Override
	public WDObjet getProp(EWDPropriete p)
	{
		switch (p) {
		case PROP_LARGEUR: return new WDEntier4(m_largeur);
		case PROP_HAUTEUR: return new WDEntier4(m_hauteur);
		default: return super.getProp(p);
		}
	}

	@Override
	public void setProp(EWDPropriete p, WDObjet v)
	{
		switch (p) {
		case PROP_LARGEUR: m_largeur = v.getInt(); break;
		case PROP_HAUTEUR: m_hauteur = v.getInt(); break;
		default: super.setProp(p, v); return;
		}
		WDChamp.surThreadPrincipal(() -> {
			if (m_vue != null && m_vue.getLayoutParams() != null && !(m_vue.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT)) {
				m_vue.getLayoutParams().width = WDChamp.px(m_vue.getContext(), m_largeur);
				m_vue.getLayoutParams().height = WDChamp.px(m_vue.getContext(), m_hauteur);
				m_vue.requestLayout();
			}
		});
	}

	// ---- view ----
	/** The view of the controls, made once per set of controls. */
	public FrameLayout getVue(Context ctx)
	{
		if (m_vue != null) return m_vue;
		FrameLayout racine = new FrameLayout(ctx);
		Integer fond = WDChamp.couleurAndroid(m_couleurFond);
		if (fond != null) racine.setBackgroundColor(fond);
		List<WDChamp> tries = new ArrayList<>(m_champs);
		tries.sort((a, b) -> Integer.compare(a.m_altitude, b.m_altitude));
		for (WDChamp c : tries) {
			View v = c.creerVueChamp(ctx);
			if (v != null) racine.addView(v);
		}
		m_vue = racine;
		return racine;
	}

	public FrameLayout getVue() { return m_vue; }

	/** Forgets the views (the activity that showed them is gone). */
	protected void oublierVues()
	{
		m_vue = null;
		for (WDChamp c : m_champs) c.oublierVue();
	}
}
