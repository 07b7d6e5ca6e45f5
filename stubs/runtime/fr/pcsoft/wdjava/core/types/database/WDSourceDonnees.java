/* Stands in for the runtime's data source: the result of a query (hExecuteRequeteSQL), held in
 * memory, with a current row whose columns are read by name (without case or accents). */
package fr.pcsoft.wdjava.core.types.database;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WDSourceDonnees extends WDObjet
{
	private String m_nomSource = "";
	private List<String> m_colonnes = new ArrayList<>();
	private List<WDObjet> m_valeursVides = new ArrayList<>();
	private Map<String, Integer> m_indices = new HashMap<>();
	private List<WDObjet[]> m_lignes = new ArrayList<>();
	/** The current row (0-based), or -1 outside the result. */
	private int m_courant = -1;

	public WDSourceDonnees() {}

	public void setNomSource(String nom) { m_nomSource = nom == null ? "" : nom; }

	public String getNomSource() { return m_nomSource; }

	/** The source's name. */
	@Override public String getString() { return m_nomSource; }

	/** Holds a new result: its column names, each column's empty value, and its rows; no row is
	 * current yet. */
	public synchronized void setResultat(List<String> colonnes, List<WDObjet> valeursVides, List<WDObjet[]> lignes)
	{
		m_colonnes = new ArrayList<>(colonnes);
		m_valeursVides = new ArrayList<>(valeursVides);
		m_indices = new HashMap<>();
		for (int i = 0; i < colonnes.size(); i++) m_indices.putIfAbsent(StringUtils.sansCasseNiAccent(colonnes.get(i)), i);
		m_lignes = new ArrayList<>(lignes);
		m_courant = -1;
	}

	/** Clears the result (a failed query). */
	public synchronized void vider() { setResultat(new ArrayList<>(), new ArrayList<>(), new ArrayList<>()); }

	public synchronized int getNbLignes() { return m_lignes.size(); }

	/** Makes a row current (0-based); false, and outside the result, when there is no such row. */
	public synchronized boolean lireLigne(int indice)
	{
		m_courant = indice >= 0 && indice < m_lignes.size() ? indice : -1;
		return m_courant >= 0;
	}

	/** Moves outside the result (end of a FOR EACH). */
	public synchronized void finParcours() { m_courant = -1; }

	/** Whether a row is current. */
	public synchronized boolean trouve() { return m_courant >= 0; }

	/** The current row's value of a column (a copy); outside the result, the column's empty
	 * value. */
	@Override
	public synchronized WDObjet get(WDObjet cle)
	{
		String nom = cle.getString();
		Integer i = m_indices.get(StringUtils.sansCasseNiAccent(nom));
		if (i == null) throw new WDException("La rubrique <" + nom + "> n'existe pas dans la source de données <" + m_nomSource + ">");
		WDObjet v = m_courant >= 0 ? m_lignes.get(m_courant)[i] : m_valeursVides.get(i);
		return v.getClone();
	}

	@Override public WDObjet get(String cle) { return get(new WDChaineU(cle)); }
}
