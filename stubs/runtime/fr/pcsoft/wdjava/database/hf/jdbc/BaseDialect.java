/* Stands in for the runtime's base of the SQL dialects: the JDBC connection and the last error. */
package fr.pcsoft.wdjava.database.hf.jdbc;

import fr.pcsoft.wdjava.database.hf.FieldInfo;
import fr.pcsoft.wdjava.database.hf.TableInfo;

import java.sql.Connection;
import java.sql.SQLException;

/** What the dialects share. Its own SQL writing is not part of the stand-in. */
public abstract class BaseDialect
{
	/** The connection the dialect's queries run on. */
	protected Connection connection;
	/** Code and message of the last error. */
	protected int lastErrorCode;
	protected String lastErrorMessage;

	public boolean connect(String url, String password, String dsn, String user, String collate)
	{
		throw new UnsupportedOperationException("connect");
	}

	public boolean execute(String sql, int max)
	{
		throw new UnsupportedOperationException("execute");
	}

	/** The SQL type name of a field type. */
	public String getTypeName(int type)
	{
		throw new UnsupportedOperationException("getTypeName");
	}

	/** A value written as an SQL literal for the field. */
	public String formatValue(FieldInfo info, Object value, int mode)
	{
		throw new UnsupportedOperationException("formatValue");
	}

	/** The runtime's error code for an error of the database. */
	protected int convertErrorCode(SQLException e)
	{
		throw new UnsupportedOperationException("convertErrorCode");
	}

	public boolean useExtendedSyntax()
	{
		throw new UnsupportedOperationException("useExtendedSyntax");
	}

	public boolean useExtendedTypes()
	{
		throw new UnsupportedOperationException("useExtendedTypes");
	}

	public Object convertValue(Object value, int type)
	{
		throw new UnsupportedOperationException("convertValue");
	}

	/** The table's fields as a select list. */
	public String getFieldList(TableInfo source)
	{
		throw new UnsupportedOperationException("getFieldList");
	}
}
