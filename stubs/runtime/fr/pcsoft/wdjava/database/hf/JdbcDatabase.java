/* Stands in for the runtime's database behind a JDBC connection: what each kind writes its own way. */
package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;

/** A database reached through JDBC. */
public interface JdbcDatabase
{
	/** The name without its quotes. */
	String normalizeName(String name);

	int getDriverType();

	String getCommentPrefix();

	boolean isReadOnly();

	/** The value that stands for NULL. */
	Object getNullValue();

	boolean checkColumn(Table table, Column column);

	String buildColumnDefinition(Table table, Column column);

	String[] buildCreateStatements(Table table);

	QueryParser createParser();

	boolean supportsLimit();

	String buildLimit(String initialQuery, String groupBy, String whereClause, String orderBy, int limit);

	String buildPaging(String initialQuery, String groupBy, String whereClause, String orderBy, long offset, long limit, String offsetLimit, boolean forwardOffset);

	/** The column qualified by its table. */
	String qualify(String column, String table);

	/** Counts the rows of the table through the index column (-1 on error). */
	long executeCount(Table table, Column index);
}
