/* Stands in for the runtime's SQL writer shared by the dialects that write standard SQL. */
package fr.pcsoft.wdjava.database.hf.common;

import fr.pcsoft.wdjava.database.hf.FieldInfo;
import fr.pcsoft.wdjava.database.hf.TableInfo;

/** Standard SQL for the dialects that have nothing of their own. Not part of the stand-in. */
public class SqlBuilder
{
	public static String buildLimitedQuery(String outerTable, String innerTable, String select, String where, int limit)
	{
		throw new UnsupportedOperationException("buildLimitedQuery");
	}

	public static String buildRangeQuery(String outerTable, String innerTable, String select, String where, long firstLine, long countOfLines, String groupBy, boolean isAgregate)
	{
		throw new UnsupportedOperationException("buildRangeQuery");
	}

	public static String buildTableQuery(String name)
	{
		throw new UnsupportedOperationException("buildTableQuery");
	}

	public static String[] getCreateTableStatements(TableInfo source)
	{
		throw new UnsupportedOperationException("getCreateTableStatements");
	}

	public static String getFieldDeclaration(TableInfo source, FieldInfo info)
	{
		throw new UnsupportedOperationException("getFieldDeclaration");
	}

	public static Object convertValue(Object value, int type)
	{
		throw new UnsupportedOperationException("convertValue");
	}
}
