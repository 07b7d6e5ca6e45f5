/* Stands in for the runtime's repeated zone: rows of attribute values, each row shown with the
 * zone's row controls (a LinearLayout of rows in a ScrollView); its value is the selected row (from
 * 1; -1 when none). A row is selected (selectionLigne), swiped (an internal window shown in the row)
 * or the zone pulled to refresh (raffraichissementPTR, with an internal window as its header). */
package fr.pcsoft.wdjava.ui.champs.zr;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import java.util.ArrayList;
import java.util.List;

public class WDZoneRepetee extends WDChamp
{
	private final List<WDAttributZR> m_attributs = new ArrayList<>();
	private final List<WDChamp> m_champsLigne = new ArrayList<>();
	private final List<WDObjet[]> m_lignes = new ArrayList<>();
	private int m_ligneCourante = -1;
	private int m_largeurLigne, m_hauteurLigne;
	private boolean m_ecouteSelection;
	private String m_fiBalayageGauche = "", m_fiBalayageDroite = "", m_fiPTR = "";
	private WDFenetreInterne m_fiBalayage, m_fiEntete;
	private int m_ligneBalayee;
	private LinearLayout m_liste;

	// ---- set up ----
	public void initialiserSousObjets() {}

	public void ajouterAttributZR(WDAttributZR attribut)
	{
		attribut.m_zr = this;
		m_attributs.add(attribut);
	}

	public void ajouterChamp(String nom, WDChamp champ)
	{
		if (champ.getNom().isEmpty()) champ.setNom(nom);
		champ.setZoneRepetee(this);
		m_champsLigne.add(champ);
	}

	/** Gives each row control that no attribute shows an attribute of its own (its value). */
	public void creerAttributAuto()
	{
		for (WDChamp c : m_champsLigne) {
			boolean lie = false;
			for (WDAttributZR a : m_attributs) lie |= a.m_champ == c;
			if (lie) continue;
			WDAttributZR a = new WDAttributZR();
			a.setNom(c.getNom());
			a.setChampAssocie(c);
			ajouterAttributZR(a);
		}
	}

	public void setParamAffichage(int mode, int nbColonnes, int largeurLigne, int hauteurLigne)
	{
		m_largeurLigne = largeurLigne;
		m_hauteurLigne = hauteurLigne;
	}

	@Override
	public void setRectCompPrincipal(int x, int y, int largeur, int hauteur)
	{
		if (m_hauteurLigne != 0) return;
		m_largeurLigne = largeur;
		m_hauteurLigne = hauteur;
	}

	public void setSwipe(int mode, String fiGauche, boolean a, boolean b, String fiDroite, boolean c, boolean d)
	{
		m_fiBalayageGauche = fiGauche;
		m_fiBalayageDroite = fiDroite;
	}

	public void setPullToRefresh(String fi, int option) { m_fiPTR = fi; }

	public void activerEcouteurSelection() { m_ecouteSelection = true; }

	// Selection mode, scrolling, separators, colours and frames: stored by the runtime, not needed here.
	public void setModeSelection(int mode) {}
	public void setSaisieEnCascade(boolean b) {}
	public void setEnregistrementSortieLigne(boolean b) {}
	public void setBtnEnrouleDeroule(boolean b) {}
	public void setScrollRapide(boolean b, Object o) {}
	public void setDeplacementParDnd(int mode) {}
	public void setRecyclageChamp(boolean b) {}
	public void setStyleSeparateurVerticaux(boolean b, int couleur) {}
	public void setStyleSeparateurHorizontaux(int epaisseur, int couleur) {}
	public void setDessinerLigneVide(boolean b) {}
	public void setCouleurCellule(int a, int b, int c, int d) {}
	public void setImagePlusMoins(String image) {}
	public void setCadreFondLigne(WDCadre cadre) {}

	// ---- handlers the generated zone overrides ----
	/** A row was selected. */
	public void selectionLigne() {}

	/** The zone was pulled to refresh. */
	public WDObjet raffraichissementPTR() { return new WDVoid("raffraichissementPTR"); }

	// ---- rows ----
	/** Adds a row with these values, by attribute position; returns its index. */
	public int ajouterLigne(WDObjet[] valeurs)
	{
		WDObjet[] l = new WDObjet[m_attributs.size()];
		for (int i = 0; i < l.length && i < valeurs.length; i++) l[i] = valeurDetachee(valeurs[i]);
		m_lignes.add(l);
		final int n = m_lignes.size();
		if (m_liste != null) surThreadPrincipal(() -> {
			LinearLayout liste = m_liste;
			if (liste != null && liste.getChildCount() == n - 1 + (m_fiEntete != null ? 1 : 0)) liste.addView(creerVueLigne(liste.getContext(), n));
			else construireLignes();
		});
		return n;
	}

	public void supprimerLigne(int ligne)
	{
		verifierLigne(ligne);
		if (ligne == m_ligneBalayee) annulerBalayage();
		else if (ligne < m_ligneBalayee) m_ligneBalayee--;
		m_lignes.remove(ligne - 1);
		if (m_ligneCourante == ligne) m_ligneCourante = -1;
		else if (m_ligneCourante > ligne) m_ligneCourante--;
		rafraichir();
	}

	public void supprimerTout()
	{
		annulerBalayage();
		m_lignes.clear();
		m_ligneCourante = -1;
		rafraichir();
	}

	public int getNbLignes() { return m_lignes.size(); }
	public int getLigneCourante() { return m_ligneCourante; }
	public List<WDAttributZR> getAttributs() { return new ArrayList<>(m_attributs); }
	public List<WDChamp> getChampsLigne() { return new ArrayList<>(m_champsLigne); }

	/** The attribute of that row: read and written like a variable. */
	public WDObjet cellule(int ligne, WDAttributZR attribut)
	{
		verifierLigne(ligne);
		for (int i = 0; i < m_attributs.size(); i++) if (m_attributs.get(i) == attribut) return new Cellule(ligne, i);
		throw new WDException(attribut.getNom() + " n'est pas un attribut de " + m_nom);
	}

	/** The row of that index; its attributes by name. */
	@Override
	public WDObjet get(WDObjet ligne)
	{
		verifierLigne(ligne.getInt());
		return new Ligne(ligne.getInt());
	}

	private void verifierLigne(int ligne)
	{
		if (ligne < 1 || ligne > m_lignes.size()) throw new WDException("La ligne " + ligne + " n'existe pas dans " + m_nom + " (" + m_lignes.size() + " ligne(s))");
	}

	WDObjet getValeurCellule(int ligne, int attribut)
	{
		WDObjet v = m_lignes.get(ligne - 1)[attribut];
		if (v != null) return v;
		WDAttributZR a = m_attributs.get(attribut);
		if (a.m_champ != null && a.m_propriete != EWDPropriete.PROP_UNDEF) return a.m_champ.getProp(a.m_propriete);
		return new WDChaineU("");
	}

	/** A value as it is when the row is added (later changes to its source don't show). */
	private static WDObjet valeurDetachee(WDObjet v)
	{
		if (v == null) return null;
		if (v instanceof WDChamp) return ((WDChamp) v).getValeurChamp();
		WDObjet r = v.getValeurReference();
		if (r instanceof WDBuffer || WDChampImage.estImage(r.getDonneeBinaire())) return new WDBuffer(r.getDonneeBinaire().clone());
		if (r.isBooleen()) return new WDBooleen(r.getBoolean());
		if (r.isNumerique()) {
			double d = r.getDouble();
			return d == Math.rint(d) && Math.abs(d) < 9e15 ? new WDEntier4((long) d) : new WDReel(d);
		}
		return new WDChaineU(r.getString());
	}

	// ---- what a user does ----
	/** Selects a row as a tap on it would: it becomes the zone's value, then selectionLigne runs. */
	public void selectionnerLigne(int ligne)
	{
		verifierLigne(ligne);
		m_ligneCourante = ligne;
		rafraichir();
		if (!m_ecouteSelection) return;
		try {
			selectionLigne();
		} catch (WDException e) {
			WDAPIDialogue.erreur(e.getMessage());
		}
	}

	/** A tap in the middle of a row: on the clickable row control there if any (its click), else
	 * on the row (selectionnerLigne). */
	public void toucherLigne(int ligne)
	{
		verifierLigne(ligne);
		int cx = (m_largeurLigne > 0 ? m_largeurLigne : m_largeur) / 2, cy = (m_hauteurLigne > 0 ? m_hauteurLigne : m_hauteur) / 2;
		for (int i = m_champsLigne.size() - 1; i >= 0; i--) {
			WDChamp c = m_champsLigne.get(i);
			if (c.isEcouteClic() && c.isVisible() && cx >= c.getX() && cx < c.getX() + c.getLargeur() && cy >= c.getY() && cy < c.getY() + c.getHauteur()) {
				toucherChampLigne(ligne, c.getNom());
				return;
			}
		}
		selectionnerLigne(ligne);
	}

	/** Taps the row control of that name in a row: the row becomes the zone's value, then the
	 * control's click handler runs. */
	public void toucherChampLigne(int ligne, String nom)
	{
		verifierLigne(ligne);
		for (WDChamp c : m_champsLigne) {
			if (!StringUtils.sansCasseNiAccent(c.getNom()).equals(StringUtils.sansCasseNiAccent(nom))) continue;
			m_ligneCourante = ligne;
			c.executerClicUtilisateur();
			return;
		}
		throw new WDException(m_nom + " n'a pas de champ " + nom);
	}

	/** Swipes a row: the zone's swipe internal window shows in it, and the row becomes the value. */
	public void balayerLigne(int ligne)
	{
		verifierLigne(ligne);
		String nom = !m_fiBalayageGauche.isEmpty() ? m_fiBalayageGauche : m_fiBalayageDroite;
		if (nom.isEmpty()) throw new WDException(m_nom + " n'a pas de balayage");
		annulerBalayage();
		m_ligneCourante = ligne;
		m_ligneBalayee = ligne;
		m_fiBalayage = fenetreInterne(nom);
		m_fiBalayage.charger(this, null);
		rafraichir();
	}

	/** Closes the swipe pane. */
	public void annulerBalayage()
	{
		if (m_fiBalayage != null) m_fiBalayage.decharger();
		m_fiBalayage = null;
		m_ligneBalayee = 0;
		rafraichir();
	}

	public WDFenetreInterne getFenetreBalayage() { return m_fiBalayage; }
	public int getLigneBalayee() { return m_ligneBalayee; }

	/** Pulls the zone to refresh: its header internal window shows while raffraichissementPTR runs. */
	public void tirerPourRafraichir()
	{
		if (m_fiPTR.isEmpty()) throw new WDException(m_nom + " n'a pas de rafraîchissement par tirage");
		m_fiEntete = fenetreInterne(m_fiPTR);
		m_fiEntete.charger(this, null);
		rafraichir();
		try {
			raffraichissementPTR();
		} finally {
			m_fiEntete.decharger();
			m_fiEntete = null;
			rafraichir();
		}
	}

	private static WDFenetreInterne fenetreInterne(String nom)
	{
		Object fi = WDProjet.getInstance().getFenetreInterne(nom);
		if (!(fi instanceof WDFenetreInterne)) throw new WDException("Fenêtre interne " + nom + " inconnue");
		return (WDFenetreInterne) fi;
	}

	/** What a row shows: the text of each of its visible row controls, " | " between them. */
	public String getTexteLigne(int ligne)
	{
		verifierLigne(ligne);
		StringBuilder sb = new StringBuilder();
		for (WDChamp c : m_champsLigne) {
			boolean visible = c.isVisible();
			String texte = c.getTexte();
			for (int i = 0; i < m_attributs.size(); i++) {
				WDAttributZR a = m_attributs.get(i);
				if (a.m_champ != c) continue;
				WDObjet v = getValeurCellule(ligne, i);
				if (a.m_propriete == EWDPropriete.PROP_VISIBLE) visible = v.getBoolean();
				else if (a.m_propriete == EWDPropriete.PROP_VALEUR || a.m_propriete == EWDPropriete.PROP_LIBELLE)
					texte = c instanceof WDChampImage ? (v instanceof WDBuffer ? "[image]" : "[" + v.getString().replaceAll("^.*[\\\\/]", "") + "]") : v.getString();
			}
			if (!visible || texte.isEmpty()) continue;
			if (sb.length() > 0) sb.append(" | ");
			sb.append(texte.replace("\r\n", " ").replace('\n', ' '));
		}
		return sb.toString();
	}

	// ---- value and properties ----
	@Override public boolean isChaine() { return false; }
	@Override public boolean isNumerique() { return true; }
	@Override public String getString() { return String.valueOf(m_ligneCourante); }
	/** The selected row, as a value. */
	@Override public WDObjet getValeur() { return new WDEntier4(m_ligneCourante); }
	@Override public WDObjet getValeurChamp() { return getValeur(); }
	@Override public void setValeur(WDObjet o) { m_ligneCourante = o.getInt(); rafraichir(); }
	@Override public void setValeurInitiale(String valeur) { if (!valeur.isEmpty()) super.setValeurInitiale(valeur); }
	@Override public String getTypeChamp() { return "zr"; }
	@Override public String getTexte() { return m_lignes.size() + " ligne(s)"; }

	@Override
	public WDObjet getProp(EWDPropriete p)
	{
		if (p == EWDPropriete.PROP_OCCURRENCE) return new WDEntier4(m_lignes.size());
		return super.getProp(p);
	}

	// ---- view ----
	@Override
	protected View creerVue(Context ctx)
	{
		ScrollView s = new ScrollView(ctx);
		LinearLayout l = new LinearLayout(ctx);
		l.setOrientation(LinearLayout.VERTICAL);
		s.addView(l, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		m_liste = l;
		return s;
	}

	@Override
	protected void appliquer(View v)
	{
		if (v == m_vue) construireLignes();
		super.appliquer(v);
	}

	@Override
	public void oublierVue()
	{
		super.oublierVue();
		m_liste = null;
	}

	/** Shows the rows again (on the main thread). */
	public void rafraichir()
	{
		if (m_liste != null) surThreadPrincipal(this::construireLignes);
	}

	private void construireLignes()
	{
		LinearLayout liste = m_liste;
		if (liste == null) return;
		Context ctx = liste.getContext();
		liste.removeAllViews();
		if (m_fiEntete != null) liste.addView(detacher(m_fiEntete.getVue(ctx)));
		for (int i = 1; i <= m_lignes.size(); i++) liste.addView(creerVueLigne(ctx, i));
	}

	private View creerVueLigne(Context ctx, final int ligne)
	{
		FrameLayout f = new FrameLayout(ctx);
		f.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px(ctx, m_hauteurLigne > 0 ? m_hauteurLigne : m_hauteur)));
		if (ligne == m_ligneCourante) f.setBackgroundColor(Color.LTGRAY);
		for (final WDChamp c : m_champsLigne) {
			View v = c.creerVueModele(ctx);
			if (v == null) continue;
			for (int i = 0; i < m_attributs.size(); i++) {
				WDAttributZR a = m_attributs.get(i);
				if (a.m_champ == c && a.m_propriete != EWDPropriete.PROP_UNDEF) c.appliquerPropriete(v, a.m_propriete, getValeurCellule(ligne, i));
			}
			if (c.isEcouteClic()) v.setOnClickListener(x -> toucherChampLigne(ligne, c.getNom()));
			f.addView(v);
		}
		f.setOnClickListener(x -> selectionnerLigne(ligne));
		if (ligne == m_ligneBalayee && m_fiBalayage != null) {
			View pane = detacher(m_fiBalayage.getVue(ctx));
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(px(ctx, m_fiBalayage.getLargeur()), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END);
			f.addView(pane, lp);
		}
		return f;
	}

	private static View detacher(View v)
	{
		if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
		return v;
	}

	// ---- a row and one of its attributes, as values ----
	/** A row: its attributes by name. */
	public class Ligne extends WDObjet
	{
		private final int m_ligne;

		Ligne(int ligne) { m_ligne = ligne; }

		@Override
		public WDObjet get(WDObjet nom)
		{
			String cle = StringUtils.sansCasseNiAccent(nom.getString());
			for (int i = 0; i < m_attributs.size(); i++)
				if (StringUtils.sansCasseNiAccent(m_attributs.get(i).m_nom).equals(cle)) return new Cellule(m_ligne, i);
			throw new WDException(m_nom + " n'a pas d'attribut " + nom.getString());
		}

		/** The row's values, a tab between them. */
		@Override
		public String getString()
		{
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < m_attributs.size(); i++) sb.append(i > 0 ? "\t" : "").append(getValeurCellule(m_ligne, i).getString());
			return sb.toString();
		}
	}

	/** One attribute of one row; writing it shows in the row. */
	public class Cellule extends WDObjet
	{
		private final int m_ligne, m_attribut;

		Cellule(int ligne, int attribut)
		{
			m_ligne = ligne;
			m_attribut = attribut;
		}

		@Override public WDObjet getValeurReference() { return getValeurCellule(m_ligne, m_attribut).getValeurReference(); }
		@Override public String getString() { return getValeurReference().getString(); }
		@Override public double getDouble() { return getValeurReference().getDouble(); }
		@Override public long getLong() { return getValeurReference().getLong(); }
		@Override public boolean getBoolean() { return getValeurReference().getBoolean(); }
		@Override public byte[] getDonneeBinaire() { return getValeurReference().getDonneeBinaire(); }
		@Override public boolean isNumerique() { return getValeurReference().isNumerique(); }
		@Override public boolean isBooleen() { return getValeurReference().isBooleen(); }
		@Override public boolean isChaine() { return getValeurReference().isChaine(); }

		@Override
		public void setValeur(WDObjet o)
		{
			m_lignes.get(m_ligne - 1)[m_attribut] = valeurDetachee(o);
			rafraichir();
		}
	}
}
