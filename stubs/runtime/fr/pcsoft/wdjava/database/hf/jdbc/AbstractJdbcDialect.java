/* Stands in for the runtime's base of the databases reached through JDBC. */
package fr.pcsoft.wdjava.database.hf.jdbc;

import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.Table;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/** The JDBC connection, the last error and what the JDBC databases share. */
public abstract class AbstractJdbcDialect
{
	protected Connection dbConnection;
	/** Code and message of the last error. */
	protected int errorCode;
	protected String errorMessage;

	/** The string that quotes identifiers, as the driver gives it (null when not connected or on error). */
	public String getQuoteChar()
	{
		if (dbConnection == null) return null;
		try {
			return dbConnection.getMetaData().getIdentifierQuoteString();
		} catch (SQLException e) {
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
			return null;
		}
	}

	public boolean connect(String driver, String serveur, String login, String motDePasse, String autresParametres)
	{
		throw new UnsupportedOperationException("connect");
	}

	public boolean execute(String sql, Object[] valeurs)
	{
		throw new UnsupportedOperationException("execute");
	}

	/** The SQL type name of a column type. */
	public String getTypeName(int type)
	{
		throw new UnsupportedOperationException("getTypeName");
	}

	/** A value written as an SQL literal for the column. */
	public String formatValue(Column column, Object value, int mode)
	{
		throw new UnsupportedOperationException("formatValue");
	}

	/** The statement that creates the column's index ("" or null without one). */
	public String buildIndexStatement(Table table, Column column)
	{
		throw new UnsupportedOperationException("buildIndexStatement");
	}

	/** Reads the column's value in the current row. */
	protected abstract Object readValue(Column column, ResultSet rs, int columnIdx) throws SQLException;
}
