/* Stands in for the runtime's SQL writer shared by the dialects that write standard SQL. */
package fr.pcsoft.wdjava.database.hf.common;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.database.hf.FieldInfo;
import fr.pcsoft.wdjava.database.hf.TableInfo;

/** Standard SQL for the dialects that have nothing of their own. Queries are put together as the
 * dialects do: "SELECT <columns> FROM <table>" followed by the given clauses and condition. What
 * depends on the runtime's field type codes (declarations, conversions) is not available: the
 * stand-in doesn't know those codes. */
public class SqlBuilder
{
	/** The query, with at most limit rows when limit > -1. */
	public static String buildLimitedQuery(String colonnes, String table, String clauses, String condition, int limit)
	{
		String sql = "SELECT " + colonnes + " FROM " + table + clauses + condition;
		return limit > -1 ? sql + " FETCH FIRST " + limit + " ROWS ONLY" : sql;
	}

	/** The query's rows from the offset firstLine, countOfLines of them (groupBy and isAgregate are not
	 * read, as in the other dialects). */
	public static String buildRangeQuery(String colonnes, String table, String clauses, String condition, long firstLine, long countOfLines, String groupBy, boolean isAgregate)
	{
		return "SELECT " + colonnes + " FROM " + table + clauses + condition + " OFFSET " + firstLine + " ROWS FETCH NEXT " + countOfLines + " ROWS ONLY";
	}

	/** The query of all the table's rows. */
	public static String buildTableQuery(String name)
	{
		return "SELECT * FROM " + name;
	}

	/** The SQL type name of a field type code. */
	public static String getTypeName(int type)
	{
		throw new WDException("Le type SQL du code de type " + type + " n'est pas disponible (codes de type du moteur inconnus)");
	}

	public static String[] getCreateTableStatements(TableInfo source)
	{
		throw typesIndisponibles();
	}

	public static String getFieldDeclaration(TableInfo source, FieldInfo info)
	{
		throw typesIndisponibles();
	}

	public static Object convertValue(Object value, int type)
	{
		throw typesIndisponibles();
	}

	/** A value written as an SQL literal (for what can't be a parameter, e.g. a DEFAULT clause). */
	public static String formatLiteral(Object value)
	{
		if (value == null) return "NULL";
		if (value instanceof Boolean) return (Boolean) value ? "1" : "0";
		if (value instanceof Number) return value.toString();
		if (value instanceof byte[]) {
			StringBuilder sb = new StringBuilder("X'");
			for (byte b : (byte[]) value) sb.append(String.format("%02X", b));
			return sb.append('\'').toString();
		}
		return "'" + value.toString().replace("'", "''") + "'";
	}

	private static WDException typesIndisponibles()
	{
		return new WDException("Les types SQL des rubriques (codes de type du moteur) ne sont pas disponibles");
	}
}
