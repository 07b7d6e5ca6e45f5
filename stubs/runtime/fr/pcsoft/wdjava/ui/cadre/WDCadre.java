/* Stands in for the runtime's frame of a control (stored, not drawn). */
package fr.pcsoft.wdjava.ui.cadre;

public class WDCadre
{
	public final String m_image;
	public final int[] m_parametres;

	public WDCadre(String image, int... parametres)
	{
		m_image = image;
		m_parametres = parametres;
	}
}
