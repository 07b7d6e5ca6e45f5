/* Stands in for the runtime's description of a table, as the SQL dialects read it. */
package fr.pcsoft.wdjava.database.hf;

import java.util.Map;

/** A table: its name and its fields, in order. */
public interface TableInfo
{
	/** The table's name in SQL, quoted when asked, for the given dialect. */
	String getSqlName(boolean quote, SqlDialect dialecte);

	/** The fields by name. */
	Map<String, FieldInfo> getFields();

	boolean hasPrimaryKey();
}
