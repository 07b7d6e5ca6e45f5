/* Stands in for the runtime's font description (stored, not drawn). */
package fr.pcsoft.wdjava.ui.champs;

public class WDPolice
{
	public final String m_nom;
	public final double m_taille;
	public final int m_style;

	public WDPolice(String nom, double taille, int style)
	{
		m_nom = nom;
		m_taille = taille;
		m_style = style;
	}
}
