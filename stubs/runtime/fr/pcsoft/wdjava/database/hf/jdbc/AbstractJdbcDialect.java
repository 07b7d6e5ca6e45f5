/* Stands in for the runtime's base of the databases reached through JDBC. */
package fr.pcsoft.wdjava.database.hf.jdbc;

import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.JdbcDatabase;
import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.database.hf.common.SqlBuilder;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/** The JDBC connection, the last error and what the JDBC databases share: connecting, running SQL
 * as given with its values as parameters, writing literals and index statements. */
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

	/** Loads the driver class (when given) and opens the connection of the JDBC URL serveur with the
	 * login and password (the other parameters are not read); false on error. */
	public boolean connect(String driver, String serveur, String login, String motDePasse, String autresParametres)
	{
		try {
			if (driver != null && !driver.isEmpty()) Class.forName(driver);
			dbConnection = DriverManager.getConnection(serveur, login, motDePasse);
			return true;
		} catch (ClassNotFoundException e) {
			errorCode = 0;
			errorMessage = "Pilote JDBC introuvable : " + driver;
		} catch (SQLException e) {
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
		}
		return false;
	}

	/** Runs the SQL as given with the values as its parameters (?); false on error. */
	public boolean execute(String sql, Object[] valeurs)
	{
		try (PreparedStatement st = dbConnection.prepareStatement(sql)) {
			for (int i = 0; valeurs != null && i < valeurs.length; i++) st.setObject(i + 1, valeurs[i]);
			st.execute();
			return true;
		} catch (SQLException e) {
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
			return false;
		}
	}

	/** The SQL type name of a column type: an error, see SqlBuilder.getTypeName. */
	public String getTypeName(int type)
	{
		return SqlBuilder.getTypeName(type);
	}

	/** A value written as an SQL literal (the column and the mode are not read). */
	public String formatValue(Column column, Object value, int mode)
	{
		return SqlBuilder.formatLiteral(value);
	}

	/** The statement that creates the column's index, null for a column without one. */
	public String buildIndexStatement(Table table, Column column)
	{
		if (!column.isIndexed()) return null;
		JdbcDatabase base = (JdbcDatabase) this;
		String q = getQuoteChar();
		if (q == null) q = "";
		return "CREATE INDEX " + q + table.getSqlName(false, base) + "_" + column.getSqlName(false, base) + q
			+ " ON " + table.getSqlName(true, base) + " (" + column.getSqlName(true, base) + ")";
	}

	/** Reads the column's value in the current row. */
	protected abstract Object readValue(Column column, ResultSet rs, int columnIdx) throws SQLException;
}
