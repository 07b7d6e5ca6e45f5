/* Stands in for the runtime's SQL dialect: how a database's SQL is written. */
package fr.pcsoft.wdjava.database.hf;

/** What each SQL dialect writes in its own way. */
public interface SqlDialect
{
	String getName();

	String getFieldDeclaration(TableInfo source, FieldInfo info);

	String[] getCreateTableStatements(TableInfo source);

	boolean isAutoIncrement(TableInfo source, FieldInfo info);

	/** Reads a value of the field through the connection (-1 on error). */
	long queryFieldValue(TableInfo source, FieldInfo info);

	String buildLimitedQuery(String columns, String table, String select, String where, int limit);

	String buildRangeQuery(String columns, String table, String select, String where, long firstLine, long countOfLines, String groupBy, boolean isAgregate);

	String buildTableQuery(String name);

	/** The code of the last error. */
	int getErrorCode();

	boolean isCaseInsensitive();
}
