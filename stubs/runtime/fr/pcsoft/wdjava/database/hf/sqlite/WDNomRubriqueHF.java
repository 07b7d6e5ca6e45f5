/* Stands in for the runtime's field named on its own (without its file), as the HF functions
 * take it next to a file: resolved in that file by its name, without case or accents. */
package fr.pcsoft.wdjava.database.hf.sqlite;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDNomRubriqueHF extends WDObjet
{
	private final String m_nom;

	public WDNomRubriqueHF(String nom) { m_nom = nom; }

	public String getNomRubrique() { return m_nom; }

	/** The field's name. */
	@Override public String getString() { return m_nom; }
}
