/* Stands in for the runtime's activity of a window: the generated <window>$WDActiviteFenetre names
 * its window (getFenetre); the activity builds and shows it with the parameters it was opened with,
 * and closing the activity closes the window. The app coming to the foreground runs the project's
 * activationApplication. */
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.os.Bundle;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import java.util.ArrayList;
import java.util.List;

public abstract class WDActivite extends Activity
{
	private static final List<WDActivite> ms_activites = new ArrayList<>();
	private static int ms_nbDemarrees;

	private WDFenetre m_fenetre;
	private boolean m_activation;

	/** The window this activity shows. */
	protected abstract WDFenetre getFenetre();

	/** The window shown (once created). */
	public WDFenetre getFenetreAffichee() { return m_fenetre; }

	/** The activity on top that is not finishing, or null. */
	public static synchronized WDActivite getActiviteCourante()
	{
		for (int i = ms_activites.size() - 1; i >= 0; i--)
			if (!ms_activites.get(i).isFinishing()) return ms_activites.get(i);
		return null;
	}

	/** The live window activities, the most recent last. */
	public static synchronized List<WDActivite> getActivites() { return new ArrayList<>(ms_activites); }

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		if (WDAppManager.getContexte() == null) WDAppManager.setContexte(this);
		synchronized (WDActivite.class) {
			ms_activites.add(this);
		}
		m_fenetre = getFenetre();
		String titre = WDAPIFenetre.prendreTitreSuivant();
		try {
			m_fenetre.construire(this, WDFenetre.retirerParametres(getIntent()));
		} catch (WDException e) {
			WDAPIDialogue.erreur(e.getMessage());
		}
		setTitle(titre != null ? titre : m_fenetre.getTitre());
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		synchronized (WDActivite.class) {
			if (ms_nbDemarrees++ == 0) m_activation = true;
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (!m_activation) return;
		m_activation = false;
		WDProjet p = WDProjet.getInstance();
		if (p != null) p.activationApplication();
	}

	@Override
	protected void onStop()
	{
		synchronized (WDActivite.class) {
			ms_nbDemarrees = Math.max(0, ms_nbDemarrees - 1);
		}
		super.onStop();
	}

	/** Back closes the open sliding menu, else runs the Cancel button that the window shows (its
	 * own or one of the internal windows it shows), else closes the window (its activity
	 * finishes). */
	@Override
	public void onBackPressed()
	{
		if (m_fenetre != null) {
			boolean menuOuvert = false;
			for (WDSlidingMenu m : m_fenetre.getSlidingMenus()) {
				menuOuvert |= m.isOuvert();
				m.setOuvert(false);
			}
			if (menuOuvert) return;
			for (WDChamp c : m_fenetre.getChampsVisibles()) {
				if (!(c instanceof WDBouton) || !((WDBouton) c).isAbandon() || !c.isVisibleEffectif() || c.getEtat() != 0) continue;
				c.executerClicUtilisateur();
				return;
			}
		}
		finish();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if (isFinishing() && m_fenetre != null && m_fenetre.getActivite() == this) m_fenetre.fermer();
	}

	@Override
	public void finish()
	{
		super.finish();
		if (m_fenetre != null && m_fenetre.getActivite() == this) m_fenetre.fermer();
	}

	@Override
	protected void onDestroy()
	{
		synchronized (WDActivite.class) {
			ms_activites.remove(this);
		}
		if (m_fenetre != null && m_fenetre.getActivite() == this && !isChangingConfigurations()) m_fenetre.fermer();
		super.onDestroy();
	}
}
