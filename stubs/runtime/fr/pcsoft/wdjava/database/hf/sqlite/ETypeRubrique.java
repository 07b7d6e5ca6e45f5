/* Stands in for the runtime's kinds of data-file fields: how each is declared in SQLite, held in
 * the record buffer, bound to a statement and read back. */
package fr.pcsoft.wdjava.database.hf.sqlite;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDReel;
import java.nio.charset.StandardCharsets;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/** The field kinds of the description (titanpush.json "type"). Dates and times stay text
 * (yyyyMMdd, HHmm) so that SQL compares and sorts them; booleans are stored 0/1. */
public enum ETypeRubrique
{
	IDAUTO("idauto", "INTEGER PRIMARY KEY AUTOINCREMENT"),
	ENTIER("entier", "INTEGER DEFAULT 0"),
	TEXTE("texte", "TEXT DEFAULT ''"),
	DATE("date", "TEXT DEFAULT ''"),
	HEURE("heure", "TEXT DEFAULT ''"),
	BOOLEEN("booleen", "BOOLEAN DEFAULT 0"),
	MEMO_BINAIRE("memobinaire", "BLOB DEFAULT X''");

	private final String m_nom;
	private final String m_declarationSql;

	ETypeRubrique(String nom, String declarationSql)
	{
		m_nom = nom;
		m_declarationSql = declarationSql;
	}

	/** The column's type and default in CREATE TABLE / ALTER TABLE. */
	public String getDeclarationSql() { return m_declarationSql; }

	public static ETypeRubrique depuisNom(String nom)
	{
		for (ETypeRubrique t : values()) if (t.m_nom.equalsIgnoreCase(nom)) return t;
		throw new IllegalArgumentException("Type de rubrique inconnu : " + nom);
	}

	/** The kind a SQLite declared type stands for (columns of a query), or null. */
	public static ETypeRubrique depuisTypeSql(String typeSql)
	{
		if (typeSql == null) return null;
		String t = typeSql.toUpperCase(java.util.Locale.ROOT);
		if (t.startsWith("BOOL")) return BOOLEEN;
		if (t.contains("INT")) return ENTIER;
		if (t.contains("CHAR") || t.contains("TEXT") || t.contains("CLOB")) return TEXTE;
		if (t.contains("BLOB")) return MEMO_BINAIRE;
		return null;
	}

	/** The value of an empty record (hRaz). */
	public WDObjet valeurVide()
	{
		switch (this) {
		case IDAUTO:
		case ENTIER: return new WDEntier4(0);
		case DATE: return new WDDate("");
		case HEURE: return new WDHeure("");
		case BOOLEEN: return new WDBooleen(false);
		case MEMO_BINAIRE: return new WDBuffer();
		default: return new WDChaineU("");
		}
	}

	/** A value assigned to a field, converted to the field's kind: integers from text or
	 * numbers, booleans from true/false or 1/0, a date's first 8 characters, a time's HHmm. */
	public WDObjet convertir(WDObjet o)
	{
		WDObjet v = o.getValeurReference();
		switch (this) {
		case DATE:
			return new WDDate(v.getString());
		case HEURE: {
			String s = v.getString().trim();
			if (v instanceof WDDateHeure) s = s.length() > 8 ? s.substring(8) : "";
			return new WDHeure(s.length() > 4 ? s.substring(0, 4) : s);
		}
		default: {
			WDObjet r = valeurVide();
			r.setValeur(v);
			return r;
		}
		}
	}

	/** Binds a buffer value (already of this kind) to a statement parameter. */
	public void lier(PreparedStatement ps, int indice, WDObjet v) throws SQLException
	{
		switch (this) {
		case IDAUTO:
		case ENTIER: ps.setLong(indice, v.getLong()); break;
		case BOOLEEN: ps.setInt(indice, v.getBoolean() ? 1 : 0); break;
		case MEMO_BINAIRE: ps.setBytes(indice, v.getDonneeBinaire()); break;
		default: ps.setString(indice, v.getString()); break;
		}
	}

	/** A value read from SQLite, as this kind (NULL gives the empty value). */
	public WDObjet depuisSql(Object o)
	{
		if (o == null) return valeurVide();
		switch (this) {
		case MEMO_BINAIRE:
			return new WDBuffer(o instanceof byte[] ? (byte[]) o : WDObjet.versOctets(o.toString()));
		case TEXTE:
			return new WDChaineU(o instanceof byte[] ? new String((byte[]) o, StandardCharsets.UTF_8) : o.toString());
		case BOOLEEN:
			if (o instanceof Number) return new WDBooleen(((Number) o).doubleValue() != 0);
			return new WDBooleen(new WDChaineU(o.toString()).getBoolean());
		default:
			if (o instanceof Number && (this == ENTIER || this == IDAUTO)) return new WDEntier4(((Number) o).longValue());
			return convertir(new WDChaineU(o.toString()));
		}
	}

	/** A value of a query column whose kind is unknown, by SQLite's own value type. */
	public static WDObjet depuisSqlSansType(Object o)
	{
		if (o == null) return new WDChaineU("");
		if (o instanceof Integer || o instanceof Long) return new WDEntier4(((Number) o).longValue());
		if (o instanceof Number) return new WDReel(((Number) o).doubleValue());
		if (o instanceof byte[]) return new WDBuffer((byte[]) o);
		return new WDChaineU(o.toString());
	}
}
