/* Stands in for the runtime's factory of control frames (kept as given; frames are not drawn). */
package fr.pcsoft.wdjava.ui.cadre;

public class WDCadreFactory
{
	public static WDCadre creerCadre_GEN(int type, int couleur, int couleurBordure, int couleurFond, int rayonX, int rayonY, int epaisseur, int style)
	{
		return new WDCadre(null, type, couleur, couleurBordure, couleurFond, rayonX, rayonY, epaisseur, style);
	}

	public static WDCadre creerCadre_GEN(String image, int[] decoupage, int[] marges, int couleurFond, int mode, int option)
	{
		int[] p = new int[decoupage.length + marges.length + 3];
		System.arraycopy(decoupage, 0, p, 0, decoupage.length);
		System.arraycopy(marges, 0, p, decoupage.length, marges.length);
		p[p.length - 3] = couleurFond;
		p[p.length - 2] = mode;
		p[p.length - 1] = option;
		return new WDCadre(image, p);
	}
}
