/* Stands in for the runtime's field of a data file: a value that is the current record's value of
 * that field; reading reads the record buffer, assigning writes it. */
package fr.pcsoft.wdjava.database.hf.sqlite;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDRubriqueHF extends WDObjet
{
	private final WDFichierHF m_fichier;
	private final int m_indice;
	private final WDAnalyseHF.Rubrique m_description;

	WDRubriqueHF(WDFichierHF fichier, int indice, WDAnalyseHF.Rubrique description)
	{
		m_fichier = fichier;
		m_indice = indice;
		m_description = description;
	}

	/** The field's name as the description writes it. */
	public String getNomRubrique() { return m_description.getNom(); }

	public WDFichierHF getFichier() { return m_fichier; }

	public ETypeRubrique getType() { return m_description.getType(); }

	/** The buffer's value (the value itself: comparisons and conversions see its kind). */
	@Override public WDObjet getValeur() { return m_fichier.getValeurBuffer(m_indice); }
	@Override public WDObjet getValeurReference() { return getValeur(); }

	@Override public boolean isNumerique() { return getValeur().isNumerique(); }
	@Override public boolean isBooleen() { return getValeur().isBooleen(); }
	@Override public boolean isChaine() { return getValeur().isChaine(); }

	@Override public String getString() { return getValeur().getString(); }
	@Override public double getDouble() { return getValeur().getDouble(); }
	@Override public long getLong() { return getValeur().getLong(); }
	@Override public int getInt() { return getValeur().getInt(); }
	@Override public boolean getBoolean() { return getValeur().getBoolean(); }
	@Override public byte[] getDonneeBinaire() { return getValeur().getDonneeBinaire(); }

	/** A copy of the current value, detached from the buffer. */
	@Override public WDObjet getClone() { return getValeur().getClone(); }

	/** Writes the buffer, converted to the field's kind. */
	@Override public void setValeur(WDObjet o) { m_fichier.setValeurBuffer(m_indice, o); }
}
