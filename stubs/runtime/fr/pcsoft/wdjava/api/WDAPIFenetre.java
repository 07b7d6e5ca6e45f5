/* Stands in for the runtime's window functions: open (with parameters), close, state, title of the
 * next window, sliding menu shown or hidden. */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import java.util.List;

public class WDAPIFenetre
{
	/** fenEtat of a window that is open. */
	public static final int ETAT_ACTIF = 0;
	/** fenEtat of a window that is not open. */
	public static final int ETAT_INEXISTANT = 8;

	private static volatile String ms_titreSuivant;

	public static void ouvreFille(WDFenetre fenetre) { fenetre.ouvrir(null); }

	public static void ouvreFille(WDFenetre fenetre, WDObjet[] parametres) { fenetre.ouvrir(parametres); }

	public static void ferme(WDFenetre fenetre) { fenetre.fermer(); }

	/** 8 when the window is not open. */
	public static WDObjet fenEtat(WDFenetre fenetre) { return new WDEntier4(fenetre.isOuverte() ? ETAT_ACTIF : ETAT_INEXISTANT); }

	/** The title of the next window opened (or of the next hourglass shown). */
	public static void titreSuivant(String titre) { ms_titreSuivant = titre; }

	/** Takes the title set by titreSuivant (null when none). */
	public static String prendreTitreSuivant()
	{
		String t = ms_titreSuivant;
		ms_titreSuivant = null;
		return t;
	}

	/** Opens or closes the sliding menu of the window on top that has one (cote: its side). */
	public static void fenCoulissanteVisible(int cote, boolean visible)
	{
		List<WDActivite> activites = WDActivite.getActivites();
		for (int i = activites.size() - 1; i >= 0; i--) {
			WDFenetre f = activites.get(i).getFenetreAffichee();
			if (f == null || activites.get(i).isFinishing() || f.getSlidingMenus().isEmpty()) continue;
			boolean fait = false;
			for (WDSlidingMenu m : f.getSlidingMenus())
				if (m.getCote() == cote) { m.setOuvert(visible); fait = true; }
			if (!fait) for (WDSlidingMenu m : f.getSlidingMenus()) m.setOuvert(visible);
			return;
		}
	}
}
