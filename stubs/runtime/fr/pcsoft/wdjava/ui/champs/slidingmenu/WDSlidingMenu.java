/* Stands in for the runtime's sliding menu of a window: a panel at the window's side showing an
 * internal window; it opens and closes (fenCoulissanteVisible). */
package fr.pcsoft.wdjava.ui.champs.slidingmenu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

public class WDSlidingMenu extends WDChamp
{
	private String m_nomFenetreInterne = "";
	private WDFenetreInterne m_fi;
	private int m_cote;

	public WDSlidingMenu()
	{
		m_visible = false;
		m_altitude = Integer.MAX_VALUE;
		m_nom = getClass().getSimpleName().replaceFirst("^GWD", "");
	}

	/** The internal window the menu shows. */
	public void setFenetreInterne(String nom) { m_nomFenetreInterne = nom; }

	public void setParamSlidingMenu(int mode, boolean b, int cote) { m_cote = cote; }

	public int getCote() { return m_cote; }

	/** Loads its internal window (with the host window's controls). */
	@Override
	public void init()
	{
		super.init();
		if (m_nomFenetreInterne.isEmpty()) return;
		Object fi = WDProjet.getInstance().getFenetreInterne(m_nomFenetreInterne);
		if (!(fi instanceof WDFenetreInterne)) throw new WDException("Fenêtre interne " + m_nomFenetreInterne + " inconnue");
		m_fi = (WDFenetreInterne) fi;
		m_fi.charger(this, null);
		majVue();
	}

	public WDFenetreInterne getFenetreInterneChargee() { return m_fi; }

	/** Opens or closes the panel. */
	public void setOuvert(boolean ouvert)
	{
		m_visible = ouvert;
		majVue();
	}

	public boolean isOuvert() { return m_visible; }

	@Override public String getString() { return m_nomFenetreInterne; }
	@Override public String getTypeChamp() { return "menu"; }
	@Override public String getTexte() { return m_nomFenetreInterne + (m_visible ? " (ouvert)" : " (fermé)"); }

	@Override
	public FrameLayout.LayoutParams parametresDisposition(Context ctx)
	{
		return new FrameLayout.LayoutParams(m_fi != null ? px(ctx, m_fi.getLargeur()) : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END);
	}

	@Override protected View creerVue(Context ctx) { return new FrameLayout(ctx); }

	@Override
	protected void appliquer(View v)
	{
		WDFenetreInterne.afficher(m_fi, (FrameLayout) v);
		super.appliquer(v);
	}
}
