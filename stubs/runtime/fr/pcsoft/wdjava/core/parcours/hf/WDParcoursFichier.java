/* Stands in for the runtime's FOR EACH over a data file (every record, or those whose field has
 * a value) or over a query's result (every row); each step makes the record or row current. */
package fr.pcsoft.wdjava.core.parcours.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.sqlite.WDBaseHF;
import fr.pcsoft.wdjava.database.hf.sqlite.WDFichierHF;
import fr.pcsoft.wdjava.database.hf.sqlite.WDNomRubriqueHF;
import fr.pcsoft.wdjava.database.hf.sqlite.WDRubriqueHF;
import java.util.Iterator;
import java.util.List;

public abstract class WDParcoursFichier implements IWDParcours
{
	/** Every record of a file, in the order of addition, or every row of a data source. */
	public static IWDParcours pourTout(WDObjet source, WDObjet rubrique, boolean b)
	{
		return pourTout(source, rubrique, null, 0, b);
	}

	/** With a field and a value: the records whose field equals the value, in the field's order.
	 * The records are listed when the loop starts; one deleted meanwhile is skipped, one
	 * changed meanwhile is read as it is now. */
	public static IWDParcours pourTout(WDObjet source, WDObjet rubrique, WDObjet valeur, int options, boolean b)
	{
		WDObjet o = source.getValeurReference();
		if (o instanceof WDSourceDonnees) return new SurSource((WDSourceDonnees) o);
		WDFichierHF f = o instanceof WDFichierHF ? (WDFichierHF) o : WDBaseHF.getFichier(o.getString());
		String nom = rubrique == null ? null
			: rubrique instanceof WDNomRubriqueHF ? ((WDNomRubriqueHF) rubrique).getNomRubrique()
			: rubrique instanceof WDRubriqueHF ? ((WDRubriqueHF) rubrique).getNomRubrique() : rubrique.getString();
		if (valeur == null) nom = null; // no value: every record
		return new SurFichier(f, f.listerEnregistrements(nom, valeur));
	}

	private static class SurFichier extends WDParcoursFichier
	{
		private final WDFichierHF m_fichier;
		private final Iterator<Long> m_ids;

		SurFichier(WDFichierHF fichier, List<Long> ids)
		{
			m_fichier = fichier;
			m_ids = ids.iterator();
		}

		public boolean testParcours()
		{
			while (m_ids.hasNext())
				if (m_fichier.lire(m_ids.next())) return true;
			m_fichier.finParcours();
			return false;
		}

		public WDObjet getVariableParcours() { return m_fichier; }

		public void finParcours() { m_fichier.finParcours(); }
	}

	private static class SurSource extends WDParcoursFichier
	{
		private final WDSourceDonnees m_source;
		private int m_ligne = -1;

		SurSource(WDSourceDonnees source) { m_source = source; }

		public boolean testParcours() { return m_source.lireLigne(++m_ligne); }

		public WDObjet getVariableParcours() { return m_source; }

		public void finParcours() { m_source.finParcours(); }
	}
}
