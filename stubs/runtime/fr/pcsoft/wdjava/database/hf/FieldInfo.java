/* Stands in for the runtime's description of a field, as the SQL dialects read it. */
package fr.pcsoft.wdjava.database.hf;

import java.util.Map;

/** A field of a table: its name, type, size, default value and indexing. */
public interface FieldInfo
{
	/** The field's name in SQL, quoted when asked, for the given dialect. */
	String getSqlName(boolean quote, SqlDialect dialecte);

	int getType();

	int getLength();

	Object getDefaultValue();

	boolean isNullable();

	/** True for a composite key (made of other fields). */
	boolean isComposite();

	/** The fields of a composite key, by name. */
	Map<String, FieldInfo> getComponents();

	boolean isPrimaryKey();

	boolean isUnique();

	boolean isIndexed();

	int getIndexType();
}
