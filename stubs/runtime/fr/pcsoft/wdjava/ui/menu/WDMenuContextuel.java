/* Stands in for the runtime's context menu of an internal window: its options, shown on a long
 * press of the window's view. */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.ui.champs.WDPolice;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import java.util.ArrayList;
import java.util.List;

public abstract class WDMenuContextuel
{
	private final List<WDOptionMenu> m_options = new ArrayList<>();
	private String m_nom = "";
	private String m_titre = "";

	public abstract boolean isModeActionBar();

	public void initialiserObjet() {}
	public void initialiserSousObjets() {}

	public void ajouterMenu(WDOptionMenu option) { m_options.add(option); }

	public void setNom(String nom) { m_nom = nom; }
	public void setTitreMenu(String titre) { m_titre = titre; }

	// Holder, kind and styles: stored by the runtime, not needed here.
	public void setFenetreInterne(WDFenetreInterne fi) {}
	public void setType(int type) {}
	public void setQuid(long quid) {}
	public void setStyleOptionRepos(int couleur, int couleurFond, WDPolice police) {}
	public void setStyleOptionSurvol(int couleur, int couleurFond, WDPolice police) {}

	public String getNom() { return m_nom; }
	public String getTitreMenu() { return m_titre; }
	public List<WDOptionMenu> getOptions() { return new ArrayList<>(m_options); }
}
