/* Stands in for the runtime's description of a table, as the JDBC dialect reads it. */
package fr.pcsoft.wdjava.database.hf;

import java.util.Map;

/** A table: its name and its columns, in order. */
public interface Table
{
	/** The table's name in SQL, quoted when asked, for the given database. */
	String getSqlName(boolean quote, JdbcDatabase base);

	/** The columns by name. */
	Map<String, Column> getColumns();
}
