/* Stands in for the runtime's internal window: a set of controls that a host shows (an internal
 * window control, a sliding menu, a row or the header of a repeated zone). Loading it creates its
 * controls, registers it as open (WDContexte), then runs declarerGlobale and init. */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.content.Context;
import android.view.ContextMenu;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.WDConteneur;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;
import java.util.ArrayList;
import java.util.List;

public abstract class WDFenetreInterne extends WDConteneur
{
	private WDChamp m_hote;
	private final List<WDMenuContextuel> m_menus = new ArrayList<>();

	public WDFenetreInterne getWDFenetreInterneThis() { return this; }

	public abstract boolean isUniteAffichageLogique();

	/** The internal window was pulled to refresh. */
	public void ptrRafraichissement() {}

	public void ajouterMenuContextuel(WDMenuContextuel menu) { m_menus.add(menu); }

	public List<WDMenuContextuel> getMenusContextuels() { return new ArrayList<>(m_menus); }

	@Override
	protected void creerModele()
	{
		m_menus.clear();
		super.creerModele();
	}

	/** Loads the internal window into a host with these parameters. */
	public void charger(WDChamp hote, WDObjet[] parametres)
	{
		m_hote = hote;
		creerModele();
		WDContexte.setFenetreInterne(m_nom, this);
		initialiserModele(parametres);
	}

	/** Takes it out of its host: no longer open; its timers end. */
	public void decharger()
	{
		if (m_hote != null) WDAPITimer.finTimersFenetre(m_nom);
		if (WDContexte.getFenetreInterne(m_nom) == this) WDContexte.setFenetreInterne(m_nom, null);
		m_hote = null;
		final FrameLayout v = m_vue;
		WDChamp.surThreadPrincipal(() -> {
			if (v != null && v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
		});
	}

	/** The host that shows it (null when not loaded). */
	public WDChamp getHote() { return m_hote; }

	/** Loaded in a host that a user sees. */
	public boolean isAffichee() { return m_hote != null && m_hote.isVisibleEffectif(); }

	public int getLargeur() { return m_largeur; }
	public int getHauteur() { return m_hauteur; }

	/** The view; a long press shows its context menu's visible options. */
	@Override
	public FrameLayout getVue(Context ctx)
	{
		boolean nouvelle = m_vue == null;
		FrameLayout v = super.getVue(ctx);
		if (nouvelle && !m_menus.isEmpty()) {
			v.setOnCreateContextMenuListener((ContextMenu menu, android.view.View vue, ContextMenu.ContextMenuInfo info) -> {
				for (WDMenuContextuel m : m_menus)
					for (WDOptionMenu o : m.getOptions())
						if (o.isVisible()) menu.add(0, o.getNumero(), o.getNumero(), o.getLibelle()).setEnabled(o.getEtat() == 0).setCheckable(o.isCochee()).setChecked(o.isCochee());
			});
		}
		return v;
	}

	/** Shows the internal window (none: nothing) as the only content of its control's frame. */
	public static void afficher(WDFenetreInterne fi, FrameLayout f)
	{
		android.view.View contenu = fi != null ? fi.getVue(f.getContext()) : null;
		if (contenu == null) f.removeAllViews();
		else if (contenu.getParent() != f) {
			f.removeAllViews();
			if (contenu.getParent() instanceof ViewGroup) ((ViewGroup) contenu.getParent()).removeView(contenu);
			f.addView(contenu, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}
}
