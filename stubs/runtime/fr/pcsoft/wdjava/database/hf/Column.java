/* Stands in for the runtime's description of a column, as the JDBC dialect reads it. */
package fr.pcsoft.wdjava.database.hf;

/** A column of a table: its name, type, size, default value and options. */
public interface Column
{
	/** The column's name in SQL, quoted when asked, for the given database. */
	String getSqlName(boolean quote, JdbcDatabase base);

	int getType();

	int getSize();

	Object getDefaultValue();

	/** True when the database gives the value itself (automatic identifier). */
	boolean hasAutoValue();

	boolean isNullable();

	boolean isOptional();

	/** True for a column that isn't stored (e.g. a composite key). */
	boolean isVirtual();

	/** True for a column that has its own index. */
	boolean isIndexed();
}
