/* Stands in for the runtime's data file: a SQLite table made from the description, its record
 * buffer (one value per field), the current record and the record functions' work. */
package fr.pcsoft.wdjava.database.hf.sqlite;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WDFichierHF extends WDObjet
{
	private final WDAnalyseHF.Fichier m_description;
	private final WDObjet[] m_buffer;
	private final WDRubriqueHF[] m_rubriques;
	/** The current record's rowid (the automatic identifier when the file has one), or -1. */
	private long m_rowid = -1;
	private boolean m_trouve = false;

	WDFichierHF(WDAnalyseHF.Fichier description)
	{
		m_description = description;
		List<WDAnalyseHF.Rubrique> rs = description.getRubriques();
		m_buffer = new WDObjet[rs.size()];
		m_rubriques = new WDRubriqueHF[rs.size()];
		for (int i = 0; i < rs.size(); i++) {
			m_rubriques[i] = new WDRubriqueHF(this, i, rs.get(i));
			m_buffer[i] = rs.get(i).getType().valeurVide();
		}
	}

	public String getNomFichier() { return m_description.getNom(); }

	public WDAnalyseHF.Fichier getDescription() { return m_description; }

	/** The file's name. */
	@Override public String getString() { return getNomFichier(); }

	/** The field of that name (without case or accents). */
	public WDRubriqueHF getRubriqueSansCasseNiAccent(String nom)
	{
		int i = m_description.indiceRubrique(nom);
		if (i < 0) m_description.getRubrique(nom); // throws the error naming the field
		return m_rubriques[i];
	}

	WDObjet getValeurBuffer(int i)
	{
		synchronized (WDBaseHF.VERROU) {
			return m_buffer[i];
		}
	}

	void setValeurBuffer(int i, WDObjet o)
	{
		WDObjet v = m_description.getRubriques().get(i).getType().convertir(o);
		synchronized (WDBaseHF.VERROU) {
			m_buffer[i] = v;
		}
	}

	// ---- structure ----

	/** Creates the table (and the keys' indexes) when missing. A table that lacks fields of the
	 * description is an error (hModifieStructure adds them). */
	public void creationSiInexistant()
	{
		synchronized (WDBaseHF.VERROU) {
			creerTable();
			List<String> manquantes = rubriquesManquantes();
			if (!manquantes.isEmpty())
				throw WDBaseHF.erreur("La structure du fichier <" + getNomFichier() + "> diffère de sa description : rubriques manquantes " + manquantes, null);
		}
	}

	/** Creates the table when missing and adds the fields it lacks. */
	public void modifieStructure()
	{
		synchronized (WDBaseHF.VERROU) {
			creerTable();
			List<String> manquantes = rubriquesManquantes();
			try (Statement st = WDBaseHF.getConnexion().createStatement()) {
				for (WDAnalyseHF.Rubrique r : m_description.getRubriques()) {
					if (!manquantes.contains(r.getNom())) continue;
					ETypeRubrique t = r.isIdAuto() ? ETypeRubrique.ENTIER : r.getType();
					st.execute("ALTER TABLE " + table() + " ADD COLUMN " + WDBaseHF.ident(r.getNom()) + " " + t.getDeclarationSql());
				}
				creerIndex(st);
			} catch (SQLException e) {
				throw WDBaseHF.erreur("Modification de la structure du fichier <" + getNomFichier() + "> impossible", e);
			}
		}
	}

	private void creerTable()
	{
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table()).append(" (");
		String sep = "";
		for (WDAnalyseHF.Rubrique r : m_description.getRubriques()) {
			sql.append(sep).append(WDBaseHF.ident(r.getNom())).append(' ').append(r.getType().getDeclarationSql());
			sep = ", ";
		}
		sql.append(')');
		try (Statement st = WDBaseHF.getConnexion().createStatement()) {
			st.execute(sql.toString());
			if (rubriquesManquantes().isEmpty()) creerIndex(st);
		} catch (SQLException e) {
			throw WDBaseHF.erreur("Création du fichier <" + getNomFichier() + "> impossible", e);
		}
	}

	private void creerIndex(Statement st) throws SQLException
	{
		for (WDAnalyseHF.Rubrique r : m_description.getRubriques())
			if (r.isCle() && !r.isIdAuto())
				st.execute("CREATE INDEX IF NOT EXISTS " + WDBaseHF.ident(getNomFichier() + "_" + r.getNom()) + " ON " + table() + " (" + WDBaseHF.ident(r.getNom()) + ")");
	}

	private List<String> rubriquesManquantes()
	{
		Set<String> colonnes = new HashSet<>();
		try (Statement st = WDBaseHF.getConnexion().createStatement();
			 ResultSet rs = st.executeQuery("PRAGMA table_info(" + table() + ")")) {
			while (rs.next()) colonnes.add(StringUtils.sansCasseNiAccent(rs.getString("name")));
		} catch (SQLException e) {
			throw WDBaseHF.erreur("Lecture de la structure du fichier <" + getNomFichier() + "> impossible", e);
		}
		List<String> manquantes = new ArrayList<>();
		for (WDAnalyseHF.Rubrique r : m_description.getRubriques())
			if (!colonnes.contains(StringUtils.sansCasseNiAccent(r.getNom()))) manquantes.add(r.getNom());
		return manquantes;
	}

	// ---- the record buffer and the current record ----

	/** Every field back to its empty value. */
	public void raz()
	{
		synchronized (WDBaseHF.VERROU) {
			List<WDAnalyseHF.Rubrique> rs = m_description.getRubriques();
			for (int i = 0; i < m_buffer.length; i++) m_buffer[i] = rs.get(i).getType().valeurVide();
		}
	}

	/** Adds the buffer as a new record, which becomes the current one; the automatic identifier
	 * is assigned by the database and written back to the buffer. */
	public void ajoute()
	{
		synchronized (WDBaseHF.VERROU) {
			List<WDAnalyseHF.Rubrique> rs = m_description.getRubriques();
			StringBuilder cols = new StringBuilder(), params = new StringBuilder();
			List<Integer> indices = new ArrayList<>();
			for (int i = 0; i < rs.size(); i++) {
				if (rs.get(i).isIdAuto()) continue;
				if (!indices.isEmpty()) { cols.append(", "); params.append(", "); }
				cols.append(WDBaseHF.ident(rs.get(i).getNom()));
				params.append('?');
				indices.add(i);
			}
			String sql = indices.isEmpty() ? "INSERT INTO " + table() + " DEFAULT VALUES"
				: "INSERT INTO " + table() + " (" + cols + ") VALUES (" + params + ")";
			Connection c = WDBaseHF.getConnexion();
			try (PreparedStatement ps = c.prepareStatement(sql)) {
				int p = 1;
				for (int i : indices) rs.get(i).getType().lier(ps, p++, m_buffer[i]);
				ps.executeUpdate();
				try (Statement st = c.createStatement(); ResultSet r = st.executeQuery("SELECT last_insert_rowid()")) {
					r.next();
					m_rowid = r.getLong(1);
				}
				for (int i = 0; i < rs.size(); i++)
					if (rs.get(i).isIdAuto()) m_buffer[i] = rs.get(i).getType().depuisSql(m_rowid);
				m_trouve = true;
			} catch (SQLException e) {
				throw WDBaseHF.erreur("hAjoute sur le fichier <" + getNomFichier() + "> impossible", e);
			}
		}
	}

	/** Writes the buffer over the current record. */
	public void modifie()
	{
		synchronized (WDBaseHF.VERROU) {
			verifierEnregistrementEnCours("hModifie");
			List<WDAnalyseHF.Rubrique> rs = m_description.getRubriques();
			StringBuilder sql = new StringBuilder("UPDATE ").append(table()).append(" SET ");
			List<Integer> indices = new ArrayList<>();
			for (int i = 0; i < rs.size(); i++) {
				if (rs.get(i).isIdAuto()) continue;
				if (!indices.isEmpty()) sql.append(", ");
				sql.append(WDBaseHF.ident(rs.get(i).getNom())).append(" = ?");
				indices.add(i);
			}
			sql.append(" WHERE rowid = ?");
			try (PreparedStatement ps = WDBaseHF.getConnexion().prepareStatement(sql.toString())) {
				int p = 1;
				for (int i : indices) rs.get(i).getType().lier(ps, p++, m_buffer[i]);
				ps.setLong(p, m_rowid);
				if (ps.executeUpdate() == 0)
					throw WDBaseHF.erreur("hModifie sur le fichier <" + getNomFichier() + "> : l'enregistrement en cours n'existe plus", null);
			} catch (SQLException e) {
				throw WDBaseHF.erreur("hModifie sur le fichier <" + getNomFichier() + "> impossible", e);
			}
		}
	}

	/** Deletes the current record; afterwards there is none. */
	public void supprime()
	{
		synchronized (WDBaseHF.VERROU) {
			verifierEnregistrementEnCours("hSupprime");
			try (PreparedStatement ps = WDBaseHF.getConnexion().prepareStatement("DELETE FROM " + table() + " WHERE rowid = ?")) {
				ps.setLong(1, m_rowid);
				ps.executeUpdate();
				m_rowid = -1;
			} catch (SQLException e) {
				throw WDBaseHF.erreur("hSupprime sur le fichier <" + getNomFichier() + "> impossible", e);
			}
		}
	}

	/** Deletes every record. */
	public void supprimeTout()
	{
		synchronized (WDBaseHF.VERROU) {
			try (Statement st = WDBaseHF.getConnexion().createStatement()) {
				st.executeUpdate("DELETE FROM " + table());
				m_rowid = -1;
				m_trouve = false;
			} catch (SQLException e) {
				throw WDBaseHF.erreur("hSupprimeTout sur le fichier <" + getNomFichier() + "> impossible", e);
			}
		}
	}

	/** Reads the first record (in the order of addition). */
	public boolean litPremier()
	{
		synchronized (WDBaseHF.VERROU) {
			return lireRequete(select() + " ORDER BY rowid LIMIT 1", null, null);
		}
	}

	/** Reads the first record whose field equals the value exactly (the field's order, then
	 * the order of addition). Nothing found: hTrouve false, the buffer stays as it was. */
	public boolean litRecherchePremier(String rubrique, WDObjet valeur)
	{
		synchronized (WDBaseHF.VERROU) {
			WDAnalyseHF.Rubrique r = m_description.getRubrique(rubrique);
			String col = WDBaseHF.ident(r.getNom());
			return lireRequete(select() + " WHERE " + col + " = ? ORDER BY " + col + ", rowid LIMIT 1", r, valeur);
		}
	}

	/** Reads the record of a rowid (FOR EACH); false when it no longer exists. */
	public boolean lire(long rowid)
	{
		synchronized (WDBaseHF.VERROU) {
			return lireRequete(select() + " WHERE rowid = ?", null, new fr.pcsoft.wdjava.core.types.WDEntier4(rowid));
		}
	}

	/** The rowids of every record, or of those whose field equals the value, in the field's
	 * order then the order of addition (FOR EACH). */
	public List<Long> listerEnregistrements(String rubrique, WDObjet valeur)
	{
		synchronized (WDBaseHF.VERROU) {
			WDAnalyseHF.Rubrique r = rubrique == null ? null : m_description.getRubrique(rubrique);
			String sql = "SELECT rowid FROM " + table();
			if (r != null) sql += " WHERE " + WDBaseHF.ident(r.getNom()) + " = ? ORDER BY " + WDBaseHF.ident(r.getNom()) + ", rowid";
			else sql += " ORDER BY rowid";
			List<Long> ids = new ArrayList<>();
			try (PreparedStatement ps = WDBaseHF.getConnexion().prepareStatement(sql)) {
				if (r != null) r.getType().lier(ps, 1, r.getType().convertir(valeur));
				try (ResultSet rs = ps.executeQuery()) {
					while (rs.next()) ids.add(rs.getLong(1));
				}
			} catch (SQLException e) {
				throw WDBaseHF.erreur("Parcours du fichier <" + getNomFichier() + "> impossible", e);
			}
			return ids;
		}
	}

	/** An empty buffer and no current record (another database was opened). */
	void reinitialiser()
	{
		synchronized (WDBaseHF.VERROU) {
			raz();
			m_rowid = -1;
			m_trouve = false;
		}
	}

	/** Ends a FOR EACH: outside the file, no current record found. */
	public void finParcours()
	{
		synchronized (WDBaseHF.VERROU) {
			m_trouve = false;
		}
	}

	/** Whether the last read found a record. */
	public boolean trouve()
	{
		synchronized (WDBaseHF.VERROU) {
			return m_trouve;
		}
	}

	/** What a binary memo of the buffer holds: "" when empty, else its kind and size in bytes
	 * separated by a tab. */
	public String infoMemo(String rubrique)
	{
		WDAnalyseHF.Rubrique r = m_description.getRubrique(rubrique);
		if (r.getType() != ETypeRubrique.MEMO_BINAIRE)
			throw WDBaseHF.erreur("La rubrique <" + r.getNom() + "> du fichier <" + getNomFichier() + "> n'est pas un mémo", null);
		byte[] b = getValeurBuffer(m_description.indiceRubrique(rubrique)).getDonneeBinaire();
		return b.length == 0 ? "" : "BINAIRE\t" + b.length;
	}

	private void verifierEnregistrementEnCours(String fonction)
	{
		if (m_rowid < 0) throw WDBaseHF.erreur(fonction + " sur le fichier <" + getNomFichier() + "> : pas d'enregistrement en cours", null);
	}

	private String table() { return WDBaseHF.ident(getNomFichier()); }

	private String select()
	{
		StringBuilder sql = new StringBuilder("SELECT rowid");
		for (WDAnalyseHF.Rubrique r : m_description.getRubriques()) sql.append(", ").append(WDBaseHF.ident(r.getNom()));
		return sql.append(" FROM ").append(table()).toString();
	}

	/** Runs a read of at most one record, with one parameter of the given field's kind (or an
	 * integer when no field), and loads it into the buffer. */
	private boolean lireRequete(String sql, WDAnalyseHF.Rubrique r, WDObjet valeur)
	{
		try (PreparedStatement ps = WDBaseHF.getConnexion().prepareStatement(sql)) {
			if (valeur != null) {
				if (r != null) r.getType().lier(ps, 1, r.getType().convertir(valeur));
				else ps.setLong(1, valeur.getLong());
			}
			try (ResultSet rs = ps.executeQuery()) {
				if (!rs.next()) {
					m_trouve = false;
					return false;
				}
				m_rowid = rs.getLong(1);
				List<WDAnalyseHF.Rubrique> rubriques = m_description.getRubriques();
				for (int i = 0; i < rubriques.size(); i++) m_buffer[i] = rubriques.get(i).getType().depuisSql(rs.getObject(i + 2));
				m_trouve = true;
				return true;
			}
		} catch (SQLException e) {
			throw WDBaseHF.erreur("Lecture du fichier <" + getNomFichier() + "> impossible", e);
		}
	}
}
