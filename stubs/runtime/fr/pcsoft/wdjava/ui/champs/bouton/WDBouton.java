/* Stands in for the runtime's button: a Button with its caption, or its image when it has none;
 * a tap runs clicSurBoutonGauche. */
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.WDPolice;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

public class WDBouton extends WDChamp
{
	private String m_image = "";

	public void setImage(String image, int mode, int nbEtats, int a, Object b, Object c, Object d) { m_image = image; majVue(); }

	/** The kind of button whose code the device's Back key runs (Cancel). */
	public static final int TYPE_ABANDON = 3;
	private int m_typeBouton;

	public void setTypeBouton(int type) { m_typeBouton = type; }

	/** True for a Cancel button: the device's Back key runs it. */
	public boolean isAbandon() { return m_typeBouton == TYPE_ABANDON; }

	// Alignment, states, styles and frames: stored by the runtime, not needed here.
	public void setTypeActionPredefinie(int type) {}
	public void setBoutonOnOff(boolean onOff) {}
	public void setLibelleVAlign(int align) {}
	public void setLibelleHAlign(int align) {}
	public void setImageEtat(int etat) {}
	public void setImageFondEtat(int etat) {}
	public void setStyleLibelleRepos(int couleur, WDPolice police, int a, int b) {}
	public void setStyleLibelleSurvol(int couleur, WDPolice police, int a, int b) {}
	public void setStyleLibelleEnfonce(int couleur, WDPolice police, int a, int b) {}
	public void setCadreRepos(WDCadre cadre) {}
	public void setCadreSurvol(WDCadre cadre) {}
	public void setCadreEnfonce(WDCadre cadre) {}

	public String getImage() { return m_image; }

	@Override public String getString() { return m_libelle; }
	@Override public void setValeur(WDObjet o) { setLibelle(o.getString()); }
	@Override public String getTypeChamp() { return "bouton"; }

	/** The caption, or the image's name in brackets for a button that shows only an image. */
	@Override
	public String getTexte()
	{
		if (!m_libelle.isEmpty() || m_image.isEmpty()) return m_libelle;
		String n = m_image.replaceAll("\\?.*$", "");
		n = n.substring(Math.max(n.lastIndexOf('\\'), n.lastIndexOf('/')) + 1);
		return "[" + (n.contains(".") ? n.substring(0, n.lastIndexOf('.')) : n) + "]";
	}

	@Override protected View creerVue(Context ctx) { return new Button(ctx); }

	@Override
	protected void appliquer(View v)
	{
		((Button) v).setText(WDLibelle.texteAffiche(m_libelle));
		int id = WDChampImage.idRessource(m_image);
		if (id != 0) {
			try {
				v.setBackgroundResource(id);
			} catch (RuntimeException e) {
				v.setContentDescription(m_image);
			}
		}
		super.appliquer(v);
	}

	@Override
	public void appliquerPropriete(View v, EWDPropriete p, WDObjet valeur)
	{
		if (p == EWDPropriete.PROP_VALEUR || p == EWDPropriete.PROP_LIBELLE) ((Button) v).setText(WDLibelle.texteAffiche(valeur.getString()));
		else super.appliquerPropriete(v, p, valeur);
	}
}
