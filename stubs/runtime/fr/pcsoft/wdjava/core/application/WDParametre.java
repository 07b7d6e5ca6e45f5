/* Stands in for the runtime's handling of procedure parameters: a parameter of the declared type
 * is taken by reference, another is copied into a new variable of that type. */
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDVariant;

public class WDParametre
{
	/** Type codes of the generated code. */
	public static final int TYPE_BOOLEEN = 1, TYPE_ENTIER = 8, TYPE_REEL = 12, TYPE_DATE = 14, TYPE_CHAINE = 16,
		TYPE_HEURE = 24, TYPE_DATEHEURE = 26, TYPE_BUFFER = 29, TYPE_NON_TYPE = 30;

	public static WDObjet creerVariable(int type)
	{
		switch (type) {
		case TYPE_BOOLEEN: return new WDBooleen();
		case TYPE_ENTIER: return new WDEntier4();
		case TYPE_REEL: return new WDReel();
		case TYPE_DATE: return new WDDate();
		case TYPE_CHAINE: return new WDChaineU();
		case TYPE_HEURE: return new WDHeure();
		case TYPE_DATEHEURE: return new WDDateHeure();
		case TYPE_BUFFER: return new WDBuffer();
		default: return new WDVariant();
		}
	}

	/** An untyped parameter is the caller's variable itself. */
	public static WDObjet traiterParametre(WDObjet param, int rang, boolean local, int type)
	{
		if (type == TYPE_NON_TYPE && param != null) return param;
		WDObjet v = creerVariable(type);
		if (param == null) return v;
		if (!local && param.getClass() == v.getClass()) return param;
		v.setValeur(param);
		return v;
	}

	public static WDObjet traiterParametreClasse(WDObjet param, int rang, boolean local, Class<?> classe, int type)
	{
		if (!classe.isInstance(param.getValeurReference()))
			throw new fr.pcsoft.wdjava.core.erreur.WDException("Le paramètre " + rang + " n'est pas un " + classe.getSimpleName());
		return param;
	}

	public static WDObjet traiterParametreTableauAssociatif(WDObjet param, int rang, boolean local, int type, Class<?> classe)
	{
		if (!(param.getValeurReference() instanceof fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif))
			throw new fr.pcsoft.wdjava.core.erreur.WDException("Le paramètre " + rang + " n'est pas un tableau associatif");
		return param;
	}
}
