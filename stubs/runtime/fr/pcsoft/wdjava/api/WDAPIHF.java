/* Stands in for the runtime's data-file functions (h*), over SQLite: files and fields by name,
 * the record functions on the current record, and SQL queries into data sources. */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.sqlite.ETypeRubrique;
import fr.pcsoft.wdjava.database.hf.sqlite.WDAnalyseHF;
import fr.pcsoft.wdjava.database.hf.sqlite.WDBaseHF;
import fr.pcsoft.wdjava.database.hf.sqlite.WDFichierHF;
import fr.pcsoft.wdjava.database.hf.sqlite.WDNomRubriqueHF;
import fr.pcsoft.wdjava.database.hf.sqlite.WDRubriqueHF;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class WDAPIHF
{
	// ---- files and fields by name ----

	/** The data file of that name (without case or accents), as the description names it. */
	public static WDFichierHF getFichierSansCasseNiAccent(String nom) { return WDBaseHF.getFichier(nom); }

	/** A field named on its own; the functions resolve it in the file they are given. */
	public static WDNomRubriqueHF getRubriqueSansCasseNiAccent(String nom) { return new WDNomRubriqueHF(nom); }

	// ---- structure ----

	/** Creates the file's table when missing; an existing table lacking fields is an error. */
	public static WDBooleen hCreationSiInexistant(WDObjet fichier)
	{
		fichier(fichier).creationSiInexistant();
		return new WDBooleen(true);
	}

	/** Brings the file's table to its description: creates it, adds missing fields. */
	public static WDBooleen hModifieStructure(WDObjet fichier)
	{
		fichier(fichier).modifieStructure();
		return new WDBooleen(true);
	}

	// ---- the record buffer and the current record ----

	public static WDBooleen hRaz(WDObjet fichier)
	{
		fichier(fichier).raz();
		return new WDBooleen(true);
	}

	/** Adds the buffer as a record; the automatic identifier is assigned. */
	public static WDBooleen hAjoute(WDObjet fichier)
	{
		fichier(fichier).ajoute();
		return new WDBooleen(true);
	}

	public static WDBooleen hModifie(WDObjet fichier)
	{
		fichier(fichier).modifie();
		return new WDBooleen(true);
	}

	public static WDBooleen hSupprime(WDObjet fichier)
	{
		fichier(fichier).supprime();
		return new WDBooleen(true);
	}

	public static WDBooleen hSupprimeTout(WDObjet fichier)
	{
		fichier(fichier).supprimeTout();
		return new WDBooleen(true);
	}

	/** The first record of a file, or the first row of a query's result. */
	public static WDBooleen hLitPremier(WDObjet fichierOuSource)
	{
		WDObjet o = fichierOuSource.getValeurReference();
		if (o instanceof WDSourceDonnees) return new WDBooleen(((WDSourceDonnees) o).lireLigne(0));
		return new WDBooleen(fichier(o).litPremier());
	}

	/** The first record whose field equals the value exactly. */
	public static WDBooleen hLitRecherchePremier(WDObjet fichier, WDObjet rubrique, WDObjet valeur)
	{
		return new WDBooleen(fichier(fichier).litRecherchePremier(nomRubrique(rubrique), valeur));
	}

	/** Same; the options (search modes) change nothing, the search is always exact. */
	public static WDBooleen hLitRecherchePremier(WDObjet fichier, WDObjet rubrique, WDObjet valeur, long options)
	{
		return hLitRecherchePremier(fichier, rubrique, valeur);
	}

	/** Whether the last read of the file or of the source found a record. */
	public static WDBooleen hTrouve(WDObjet fichierOuSource)
	{
		WDObjet o = fichierOuSource.getValeurReference();
		if (o instanceof WDSourceDonnees) return new WDBooleen(((WDSourceDonnees) o).trouve());
		return new WDBooleen(fichier(o).trouve());
	}

	/** What a binary memo of the current record holds: "" when empty, else its kind and size. */
	public static WDChaineU hInfoMemo(WDObjet fichier, WDObjet rubrique)
	{
		return new WDChaineU(fichier(fichier).infoMemo(nomRubrique(rubrique)));
	}

	// ---- queries ----

	/** Runs the SQL as given. A result goes to the source (when it is a data source; otherwise
	 * the name only names the query), its columns typed by the description where they come
	 * from a described field, else by their declared type, else by SQLite's value type. False
	 * on error, with the message for hErreurInfo. */
	public static WDBooleen hExecuteRequeteSQL(WDObjet source, WDObjet requete)
	{
		WDObjet s = source.getValeurReference();
		WDSourceDonnees sd = s instanceof WDSourceDonnees ? (WDSourceDonnees) s : null;
		String sql = requete.getString();
		synchronized (WDBaseHF.VERROU) {
			try (Statement st = WDBaseHF.getConnexion().createStatement()) {
				if (!st.execute(sql)) {
					if (sd != null) sd.vider();
					return new WDBooleen(true);
				}
				try (ResultSet rs = st.getResultSet()) {
					ResultSetMetaData md = rs.getMetaData();
					int n = md.getColumnCount();
					List<String> colonnes = new ArrayList<>();
					List<ETypeRubrique> types = new ArrayList<>();
					List<WDObjet> vides = new ArrayList<>();
					for (int i = 1; i <= n; i++) {
						colonnes.add(md.getColumnLabel(i));
						ETypeRubrique t = typeColonne(md, i);
						types.add(t);
						vides.add(t == null ? new WDChaineU("") : t.valeurVide());
					}
					List<WDObjet[]> lignes = new ArrayList<>();
					while (rs.next()) {
						WDObjet[] ligne = new WDObjet[n];
						for (int i = 0; i < n; i++) {
							Object v = rs.getObject(i + 1);
							ligne[i] = types.get(i) == null ? ETypeRubrique.depuisSqlSansType(v) : types.get(i).depuisSql(v);
						}
						lignes.add(ligne);
					}
					if (sd != null) sd.setResultat(colonnes, vides, lignes);
				}
				return new WDBooleen(true);
			} catch (SQLException e) {
				if (sd != null) sd.vider();
				WDBaseHF.setDerniereErreur("Erreur dans la requête SQL <" + sql + "> : " + e.getMessage());
				return new WDBooleen(false);
			}
		}
	}

	/** The message of the last data-file error ("" when none). */
	public static WDChaineU hErreurInfo() { return new WDChaineU(WDBaseHF.getDerniereErreur()); }

	// ---- helpers ----

	/** The file an argument stands for: a file object, or a file's name. */
	private static WDFichierHF fichier(WDObjet o)
	{
		WDObjet v = o.getValeurReference();
		if (v instanceof WDFichierHF) return (WDFichierHF) v;
		if (v instanceof WDSourceDonnees) throw new WDException("La source de données <" + v.getString() + "> n'est pas un fichier de données");
		return WDBaseHF.getFichier(v.getString());
	}

	private static String nomRubrique(WDObjet o)
	{
		if (o instanceof WDNomRubriqueHF) return ((WDNomRubriqueHF) o).getNomRubrique();
		if (o instanceof WDRubriqueHF) return ((WDRubriqueHF) o).getNomRubrique();
		return o.getString();
	}

	/** A column's kind: the described field it comes from, else its declared type, else null. */
	private static ETypeRubrique typeColonne(ResultSetMetaData md, int i) throws SQLException
	{
		String table = md.getTableName(i);
		if (table != null && !table.isEmpty()) {
			WDAnalyseHF.Fichier f = WDAnalyseHF.getInstance().chercherFichier(table);
			if (f != null) {
				int r = f.indiceRubrique(md.getColumnName(i));
				if (r >= 0) return f.getRubriques().get(r).getType();
			}
		}
		return ETypeRubrique.depuisTypeSql(md.getColumnTypeName(i));
	}
}
