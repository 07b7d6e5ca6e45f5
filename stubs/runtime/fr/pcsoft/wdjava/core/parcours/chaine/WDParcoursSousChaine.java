/* Stands in for the runtime's FOR EACH STRING: each piece of a text cut at a separator. */
package fr.pcsoft.wdjava.core.parcours.chaine;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

public class WDParcoursSousChaine implements IWDParcours
{
	private final WDObjet m_variable;
	private final String m_texte;
	private final String m_separateur;
	private int m_position = 0;

	private WDParcoursSousChaine(WDObjet variable, String texte, String separateur)
	{
		m_variable = variable;
		m_texte = texte;
		m_separateur = separateur;
	}

	public static IWDParcours pourTout(WDObjet variable, WDObjet debut, WDObjet fin, WDObjet chaine, String separateur, int options)
	{
		return new WDParcoursSousChaine(variable, chaine.getString(), separateur);
	}

	public boolean testParcours()
	{
		if (m_position > m_texte.length()) return false;
		int f = m_texte.indexOf(m_separateur, m_position);
		if (f < 0) f = m_texte.length();
		m_variable.setValeur(m_texte.substring(m_position, f));
		m_position = f + m_separateur.length();
		if (f == m_texte.length()) m_position = m_texte.length() + 1;
		return true;
	}

	public WDObjet getVariableParcours() { return m_variable; }

	public void finParcours() {}
}
