/* Stands in for the runtime's attribute of a repeated zone: one column of its rows, shown through a
 * property (value, caption, visibility) of one row control, or only kept. */
package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDAttributZR extends WDObjet
{
	String m_nom = "";
	WDChamp m_champ;
	EWDPropriete m_propriete = EWDPropriete.PROP_VALEUR;
	WDZoneRepetee m_zr;

	public void initialiserObjet() {}
	public void terminerInitialisation() {}

	public void setNom(String nom) { m_nom = nom; }
	public void setChampAssocie(WDChamp champ) { m_champ = champ; }
	public void setProprieteAssocie(EWDPropriete p) { m_propriete = p; }

	public String getNom() { return m_nom; }
	public WDChamp getChampAssocie() { return m_champ; }
	public EWDPropriete getProprieteAssociee() { return m_propriete; }

	/** This attribute in the row of that index (the zone itself stands for its selected row). */
	@Override public WDObjet get(WDObjet ligne) { return m_zr.cellule(ligne.getInt(), this); }

	// Read and written alone, it is the attribute of the selected row.
	@Override public WDObjet getValeurReference() { return m_zr.cellule(m_zr.getLigneCourante(), this).getValeurReference(); }
	@Override public String getString() { return getValeurReference().getString(); }
	@Override public double getDouble() { return getValeurReference().getDouble(); }
	@Override public long getLong() { return getValeurReference().getLong(); }
	@Override public boolean getBoolean() { return getValeurReference().getBoolean(); }
	@Override public byte[] getDonneeBinaire() { return getValeurReference().getDonneeBinaire(); }
	@Override public boolean isNumerique() { return getValeurReference().isNumerique(); }
	@Override public boolean isBooleen() { return getValeurReference().isBooleen(); }
	@Override public void setValeur(WDObjet o) { m_zr.cellule(m_zr.getLigneCourante(), this).setValeur(o); }
}
