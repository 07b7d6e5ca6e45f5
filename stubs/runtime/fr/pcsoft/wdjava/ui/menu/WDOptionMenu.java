/* Stands in for the runtime's option of a context menu: caption, state, visibility, check mark. */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

public class WDOptionMenu
{
	private final boolean m_actionBar;
	private String m_nom = "", m_libelle = "", m_image = "";
	private int m_etat, m_numero;
	private boolean m_visible = true, m_cochee;

	public WDOptionMenu(boolean actionBar) { m_actionBar = actionBar; }

	public void initialiserObjet() {}

	public void setNom(String nom) { m_nom = nom; }
	public void setLibelle(String libelle) { m_libelle = libelle; }
	public void setEtat(int etat) { m_etat = etat; }
	public void setImage(String image) { m_image = image; }
	public void setVisible(boolean visible) { m_visible = visible; }
	public void setCochee(boolean cochee) { m_cochee = cochee; }
	public void setNumero(int numero) { m_numero = numero; }

	// Holder, kind and action bar: stored by the runtime, not needed here.
	public void setFenetreInterne(WDFenetreInterne fi) {}
	public void setConteneurMenu(WDMenuContextuel menu) {}
	public void setType(int type) {}
	public void setQuid(long quid) {}
	public void setAffichageDansActionBar(boolean b) {}
	public void setIconePredefinie(int icone) {}

	public String getNom() { return m_nom; }
	public String getLibelle() { return m_libelle; }
	public String getImage() { return m_image; }
	public int getEtat() { return m_etat; }
	public int getNumero() { return m_numero; }
	public boolean isVisible() { return m_visible; }
	public boolean isCochee() { return m_cochee; }
	public boolean isActionBar() { return m_actionBar; }
}
