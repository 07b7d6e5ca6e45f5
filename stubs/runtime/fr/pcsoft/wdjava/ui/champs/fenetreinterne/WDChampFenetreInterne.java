/* Stands in for the runtime's internal window control: a FrameLayout into which an internal window
 * is loaded (changeFenetreSource); its value is the loaded window's name. */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public abstract class WDChampFenetreInterne extends WDChamp
{
	private WDFenetreInterne m_fi;
	private String m_sourceInitiale = "";

	/** The internal window shown when the host window opens ("" for none). */
	public void setFenetreInterne(String nom) { m_sourceInitiale = nom; }

	public void setParamAnimationChamp(int a, int b, int duree) {}

	protected abstract boolean isAvecAscenseurAuto();

	/** Runs after each load of an internal window. */
	public void apresChargement() {}

	@Override
	public void init()
	{
		super.init();
		if (m_fi == null && !m_sourceInitiale.isEmpty()) changerFenetreSource(m_sourceInitiale, null);
	}

	/** Loads this internal window with these parameters in place of the current one. Its
	 * declarations and init are processes of their own: an error there is shown and ends that
	 * process; the window stays loaded and the caller goes on. */
	public void changerFenetreSource(WDFenetreInterne fi, WDObjet[] parametres)
	{
		if (m_fi != null) m_fi.decharger();
		m_fi = fi;
		try {
			fi.charger(this, parametres);
		} catch (WDException e) {
			WDAPIDialogue.erreur(e.getMessage());
		}
		majVue();
		apresChargement();
	}

	/** The same, by the internal window's name. */
	public void changerFenetreSource(String nom, WDObjet[] parametres)
	{
		Object fi = WDProjet.getInstance().getFenetreInterne(nom);
		if (!(fi instanceof WDFenetreInterne)) throw new WDException("Fenêtre interne " + nom + " inconnue");
		changerFenetreSource((WDFenetreInterne) fi, parametres);
	}

	public WDFenetreInterne getFenetreInterneChargee() { return m_fi; }

	/** Pulls the loaded internal window to refresh (its ptrRafraichissement). */
	public void tirerPourRafraichir()
	{
		if (m_fi == null) throw new WDException(m_nom + " n'a pas de fenêtre interne");
		m_fi.ptrRafraichissement();
	}

	@Override public String getString() { return m_fi != null ? m_fi.getNom() : ""; }
	@Override public void setValeur(WDObjet o) { if (!o.getString().isEmpty()) changerFenetreSource(o.getString(), null); }
	@Override public String getTypeChamp() { return "fi"; }

	@Override
	public WDObjet getProp(EWDPropriete p)
	{
		if (p == EWDPropriete.PROP_FENETRESOURCE) return new WDChaineU(getString());
		return super.getProp(p);
	}

	@Override
	public void setProp(EWDPropriete p, WDObjet v)
	{
		if (p == EWDPropriete.PROP_FENETRESOURCE) changerFenetreSource(v.getString(), null);
		else super.setProp(p, v);
	}

	@Override protected View creerVue(Context ctx) { return new FrameLayout(ctx); }

	@Override
	protected void appliquer(View v)
	{
		WDFenetreInterne.afficher(m_fi, (FrameLayout) v);
		super.appliquer(v);
	}

}
