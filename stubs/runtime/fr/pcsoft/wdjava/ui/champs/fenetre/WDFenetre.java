/* Stands in for the runtime's window: opening it starts its activity (the generated
 * <window>$WDActiviteFenetre, a WDActivite) with its parameters; the activity builds it (creerChamps,
 * initialiserObjet, declarerGlobale, init) and shows its controls; closing it finishes the activity. */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.WDConteneur;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDChampFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class WDFenetre extends WDConteneur
{
	/** Intent extra: the key of the parameters handed to the activity. */
	public static final String EXTRA_PARAMETRES = "fr.pcsoft.wdjava.fenetre.parametres";
	private static final Map<Integer, WDObjet[]> ms_parametres = new ConcurrentHashMap<>();
	private static final AtomicInteger ms_cle = new AtomicInteger();

	private volatile boolean m_ouverte;
	private WDActivite m_activite;
	private String m_titre = "";
	private final List<WDSlidingMenu> m_slidingMenus = new ArrayList<>();

	public WDFenetre getWDFenetreThis() { return this; }

	// ---- what the generated code gives ----
	public abstract boolean isUniteAffichageLogique();
	public abstract int getModeActionBar();
	public abstract boolean isMaximisee();
	public abstract boolean isAvecBarreDeTitre();
	public abstract int getModeBarreSysteme();
	public abstract boolean isAvecAscenseurAuto();
	public abstract boolean isThemeDark();
	public abstract boolean isMasquageAutomatiqueActionBar();
	public abstract String getNomGabarit();

	/** Runs when the window closes. */
	public void fermetureFenetre() {}

	public void setTitre(String titre) { m_titre = titre; }
	public String getTitre() { return m_titre; }

	// Kind, position, colours, animation and persistence: stored by the runtime, not needed here.
	public void setType(int type) {}
	public void setCouleur(int couleur) {}
	public void setPositionInitiale(int x, int y) {}
	public void setVisibleInitial(boolean visible) {}
	public void setPositionFenetre(int position) {}
	public void setPersistant(boolean persistant) {}
	public void setGFI(boolean gfi) {}
	public void setAnimationFenetre(int animation) {}
	public void setImageFond(String image, int a, int b, int c) {}
	public void setCouleurTexteAutomatique(int couleur) {}
	public void setCouleurBarreSysteme(int couleur) {}

	protected void ajouterSlidingMenu(WDSlidingMenu menu, int indice)
	{
		m_slidingMenus.add(menu);
		ajouter(menu.getNom(), menu);
	}

	public List<WDSlidingMenu> getSlidingMenus() { return new ArrayList<>(m_slidingMenus); }

	@Override
	protected void creerModele()
	{
		m_slidingMenus.clear();
		super.creerModele();
	}

	// ---- open and close ----
	/** Opens the window: starts its activity, which builds it with these parameters. */
	public void ouvrir(WDObjet[] parametres)
	{
		if (m_ouverte) fermer(false);
		Class<?> classe;
		try {
			classe = Class.forName(getClass().getName() + "$WDActiviteFenetre");
		} catch (ClassNotFoundException e) {
			throw new WDException("La fenêtre " + getClass().getSimpleName() + " n'a pas d'activité", e);
		}
		Activity courante = WDActivite.getActiviteCourante();
		Context ctx = courante != null ? courante : WDAppManager.getContexte();
		Intent i = new Intent(ctx, classe);
		if (parametres != null) {
			int cle = ms_cle.incrementAndGet();
			ms_parametres.put(cle, parametres);
			i.putExtra(EXTRA_PARAMETRES, cle);
		}
		if (courante == null) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		m_ouverte = true;
		ctx.startActivity(i);
	}

	/** The parameters an activity was started with (taken once), or null. */
	public static WDObjet[] retirerParametres(Intent intent)
	{
		return intent == null || !intent.hasExtra(EXTRA_PARAMETRES) ? null : ms_parametres.remove(intent.getIntExtra(EXTRA_PARAMETRES, 0));
	}

	/** Builds the window in its activity and shows it: controls, view, declarerGlobale, init. */
	public void construire(WDActivite activite, WDObjet[] parametres)
	{
		WDActivite ancienne = m_activite;
		m_activite = activite;
		m_ouverte = true;
		if (ancienne != null && ancienne != activite) ancienne.finish();
		creerModele();
		activite.setContentView(getVue(activite));
		initialiserModele(parametres);
	}

	/** Closes the window: fermetureFenetre, its timers ended, its internal windows closed, its activity finished.
	 * Closing the project's first window when no other is open ends the project (fermerProjet). */
	public void fermer() { fermer(true); }

	private void fermer(boolean finProjet)
	{
		if (!m_ouverte) return;
		m_ouverte = false;
		try {
			fermetureFenetre();
		} finally {
			if (!m_nom.isEmpty()) WDAPITimer.finTimersFenetre(m_nom);
			for (WDChamp c : m_champs) {
				WDFenetreInterne fi = c instanceof WDChampFenetreInterne ? ((WDChampFenetreInterne) c).getFenetreInterneChargee()
					: c instanceof WDSlidingMenu ? ((WDSlidingMenu) c).getFenetreInterneChargee() : null;
				if (fi != null && WDContexte.getFenetreInterne(fi.getNom()) == fi) fi.decharger();
			}
			final WDActivite a = m_activite;
			m_activite = null;
			if (a != null) WDChamp.surThreadPrincipal(() -> { if (!a.isFinishing()) a.finish(); });
		}
		WDProjet p = WDProjet.getInstance();
		if (!finProjet || p == null || p.getPremiereFenetre() == null || p.getFenetre(p.getPremiereFenetre()) != this) return;
		for (WDActivite autre : WDActivite.getActivites()) {
			WDFenetre f = autre.getFenetreAffichee();
			if (f != null && f != this && f.isOuverte()) return;
		}
		p.fermerProjet();
	}

	/** Open (being opened or shown). */
	public boolean isOuverte() { return m_ouverte; }

	public WDActivite getActivite() { return m_activite; }

	/** The code of a project getter asks for the window: when it has never been built (not open),
	 * its controls are created so that they can be read and written. */
	public void verifierOuverte()
	{
		if (!isModeleCree()) creerModele();
	}
}
