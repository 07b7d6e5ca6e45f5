/* Stands in for the runtime's control base: name, caption, position, size, state and visibility of
 * a control, kept as plain fields and mirrored on one plain Android view. */
package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

public abstract class WDChamp extends WDObjet
{
	protected String m_nom = "";
	protected int m_type;
	protected String m_libelle = "";
	protected boolean m_visible = true;
	protected int m_x, m_y, m_largeur, m_hauteur;
	protected int m_etat;
	protected int m_altitude;
	protected WDConteneur m_conteneur;
	protected WDZoneRepetee m_zr;
	protected WDGroupe m_groupe;
	protected View m_vue;
	protected boolean m_ecouteClic;

	// ---- what the generated initialiserObjet calls ----
	public void initialiserObjet() {}
	public void terminerInitialisation() {}
	public void activerEcoute() {}
	/** The control's own initialisation handler (after the window's declarations). */
	public void init() {}

	public void setNom(String nom) { m_nom = nom; }
	public void setType(int type) { m_type = type; }
	public void setLibelle(String libelle) { m_libelle = libelle; majVue(); }
	public void setEtatInitial(int etat) { m_etat = etat; }
	public void setPositionInitiale(int x, int y) { m_x = x; m_y = y; }
	public void setTailleInitiale(int largeur, int hauteur) { m_largeur = largeur; m_hauteur = hauteur; }
	public void setVisibleInitial(boolean visible) { m_visible = visible; }
	public void setAltitude(int altitude) { m_altitude = altitude; }
	public void setFenetre(WDFenetre fenetre) { if (m_conteneur == null) m_conteneur = fenetre; }
	public void setFenetreInterne(WDFenetreInterne fi) { if (m_conteneur == null) m_conteneur = fi; }
	public void setGroupe(WDGroupe groupe) { m_groupe = groupe; groupe.ajouterMembre(this); }
	public void setValeurInitiale(String valeur) { setValeur(valeur); }
	/** Makes this control a row control of a repeated zone (its rows show it). */
	public void setZoneRepetee(WDZoneRepetee zr) { m_zr = zr; }

	// Identity, layout hints, styles, frames and fonts: stored by the runtime, not needed here.
	public void setQuid(long quid) {}
	public void setChecksum(String checksum) {}
	public void setNote(String note, String noteBulle) {}
	public void setMenuContextuelSysteme() {}
	public void setNavigable(boolean navigable) {}
	public void setPlan(int plan) {}
	public void setTailleMin(int largeur, int hauteur) {}
	public void setTailleMax(int largeur, int hauteur) {}
	public void setAncrageInitial(int ancrage, int a, int b, int c, int d, int e) {}
	public void setNumTab(int numTab) {}
	public void setLettreAppel(int lettre) {}
	public void setTauxParallaxe(int x, int y) {}
	public void setPresenceLibelle(boolean presence) {}
	public void setPersistant(boolean persistant) {}
	public void setCadreExterieur(WDCadre cadre, int a, int b, int c, int d) {}
	public void setRectCompPrincipal(int x, int y, int largeur, int hauteur) {}
	public void setCouleurTexteAutomatique(int couleur) {}
	public void setStyleLibelle(int couleur, int couleurFond, WDPolice police, int a, int b, int c) {}
	public void setStyleLibelle(int couleur, WDPolice police, int a, int b, int c) {}
	public void setModeAscenseur(int horizontal, int vertical) {}
	public void setImageFond(String image, int a, int b, int c, int d) {}
	public void setCadreInterne(WDCadre cadre) {}
	public void setTypeSaisie(int type) {}
	public void setMasqueSaisie(WDObjet masque) {}
	public void setEllipse(int ellipse) {}
	public void setCadrageHorizontal(int cadrage) {}
	public void setCadrageVertical(int cadrage) {}

	// ---- events ----
	public void activerEcouteurClic() { m_ecouteClic = true; }
	public boolean isEcouteClic() { return m_ecouteClic; }

	/** The click handler; generated controls override it. */
	public void clicSurBoutonGauche() {}

	/** Runs the handler of an event code as the user's action would: 18 is the click. */
	public void executerTraitement(int code)
	{
		if (code != 18) throw new WDException("Traitement " + code + " non géré pour " + m_nom);
		clicSurBoutonGauche();
	}

	/** A tap by the user: the click handler, an error shown as the runtime shows it. */
	public void executerClicUtilisateur()
	{
		try {
			clicSurBoutonGauche();
		} catch (WDException e) {
			WDAPIDialogue.erreur(e.getMessage());
		}
	}

	/** Taps the control (through its view when it has one). */
	public void toucher()
	{
		if (!isVisibleEffectif()) throw new IllegalStateException(m_nom + " n'est pas visible");
		if (m_etat != 0) throw new IllegalStateException(m_nom + " n'est pas actif");
		if (m_vue != null && m_vue.hasOnClickListeners()) m_vue.performClick();
		else if (m_ecouteClic) executerClicUtilisateur();
	}

	// ---- what the console and the runtime read ----
	public String getNom() { return m_nom; }

	/** The kind of control, in one word. */
	public abstract String getTypeChamp();

	/** What the control shows: caption, value or image name. */
	public String getTexte() { return getString(); }

	public boolean isVisible() { return m_visible; }

	/** Visible, and so is the internal window or row that holds it. */
	public boolean isVisibleEffectif()
	{
		if (!m_visible) return false;
		if (m_conteneur instanceof WDFenetreInterne) return ((WDFenetreInterne) m_conteneur).isAffichee();
		return true;
	}

	public int getEtat() { return m_etat; }
	public View getVue() { return m_vue; }
	public WDConteneur getConteneur() { return m_conteneur; }
	public WDZoneRepetee getZoneRepetee() { return m_zr; }
	public int getX() { return m_x; }
	public int getY() { return m_y; }
	public int getLargeur() { return m_largeur; }
	public int getHauteur() { return m_hauteur; }

	// ---- value and properties ----
	@Override public boolean isChaine() { return true; }

	@Override
	public WDObjet getProp(EWDPropriete p)
	{
		switch (p) {
		case PROP_VALEUR: return getValeurChamp();
		case PROP_LIBELLE: return new WDChaineU(m_libelle);
		case PROP_VISIBLE: return new WDBooleen(m_visible);
		case PROP_X: return new WDEntier4(m_x);
		case PROP_Y: return new WDEntier4(m_y);
		case PROP_LARGEUR: return new WDEntier4(m_largeur);
		case PROP_HAUTEUR: return new WDEntier4(m_hauteur);
		case PROP_ETAT: return new WDEntier4(m_etat);
		default: return super.getProp(p);
		}
	}

	@Override
	public void setProp(EWDPropriete p, WDObjet v)
	{
		switch (p) {
		case PROP_VALEUR: setValeur(v); return;
		case PROP_LIBELLE: m_libelle = v.getString(); break;
		case PROP_VISIBLE: m_visible = v.getBoolean(); break;
		case PROP_X: m_x = v.getInt(); break;
		case PROP_Y: m_y = v.getInt(); break;
		case PROP_LARGEUR: m_largeur = v.getInt(); break;
		case PROP_HAUTEUR: m_hauteur = v.getInt(); break;
		case PROP_ETAT: m_etat = v.getInt(); break;
		default: super.setProp(p, v); return;
		}
		majVue();
	}

	/** The control's value as a value (a copy). */
	public WDObjet getValeurChamp() { return new WDChaineU(getString()); }

	// ---- view ----
	/** A new view of this kind of control (null for a control without one). */
	protected abstract View creerVue(Context ctx);

	/** Shows the control's state on a view of its kind: content, then visibility and state. */
	protected void appliquer(View v)
	{
		v.setVisibility(m_visible ? View.VISIBLE : View.GONE);
		v.setEnabled(m_etat == 0);
	}

	/** Shows a row's value of a property on a view made by creerVue (repeated zones). */
	public void appliquerPropriete(View v, EWDPropriete p, WDObjet valeur)
	{
		if (p == EWDPropriete.PROP_VISIBLE) v.setVisibility(valeur.getBoolean() ? View.VISIBLE : View.GONE);
	}

	/** Creates this control's own view (kept as its view) with its click listener. */
	public View creerVueChamp(Context ctx)
	{
		m_vue = creerVue(ctx);
		if (m_vue == null) return null;
		if (m_ecouteClic) m_vue.setOnClickListener(v -> executerClicUtilisateur());
		m_vue.setLayoutParams(parametresDisposition(m_vue.getContext()));
		appliquer(m_vue);
		return m_vue;
	}

	/** A new view showing this control's state, not kept (a row of a repeated zone). */
	public View creerVueModele(Context ctx)
	{
		View v = creerVue(ctx);
		if (v == null) return null;
		v.setLayoutParams(parametresDisposition(ctx));
		appliquer(v);
		return v;
	}

	/** Absolute position and size in the holder. */
	public FrameLayout.LayoutParams parametresDisposition(Context ctx)
	{
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(px(ctx, m_largeur), px(ctx, m_hauteur));
		lp.leftMargin = px(ctx, m_x);
		lp.topMargin = px(ctx, m_y);
		return lp;
	}

	/** Updates the view (on the main thread) after the state changed. */
	protected void majVue()
	{
		if (m_zr != null) m_zr.rafraichir();
		if (m_vue == null) return;
		surThreadPrincipal(() -> {
			if (m_vue == null) return;
			m_vue.setLayoutParams(parametresDisposition(m_vue.getContext()));
			appliquer(m_vue);
		});
	}

	public void oublierVue() { m_vue = null; }

	// ---- shared helpers ----
	public static int px(Context ctx, int dp)
	{
		return Math.round(dp * ctx.getResources().getDisplayMetrics().density);
	}

	/** Runs now on the main thread, else posts it to the main Looper. */
	public static void surThreadPrincipal(Runnable r)
	{
		Looper principal = Looper.getMainLooper();
		if (principal == null || Looper.myLooper() == principal) r.run();
		else new Handler(principal).post(r);
	}

	/** A colour of the generated code (0x00BBGGRR; negative: none) as an Android colour, or null. */
	public static Integer couleurAndroid(int c)
	{
		if (c < 0) return null;
		return 0xFF000000 | ((c & 0xFF) << 16) | (c & 0xFF00) | ((c >> 16) & 0xFF);
	}
}
