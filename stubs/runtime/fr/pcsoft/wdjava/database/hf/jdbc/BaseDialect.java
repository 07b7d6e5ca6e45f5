/* Stands in for the runtime's base of the SQL dialects: the JDBC connection and the last error. */
package fr.pcsoft.wdjava.database.hf.jdbc;

import fr.pcsoft.wdjava.database.hf.FieldInfo;
import fr.pcsoft.wdjava.database.hf.SqlDialect;
import fr.pcsoft.wdjava.database.hf.TableInfo;
import fr.pcsoft.wdjava.database.hf.common.SqlBuilder;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/** What the dialects share: connecting, running SQL as given, writing literals and select lists. */
public abstract class BaseDialect
{
	/** The connection the dialect's queries run on. */
	protected Connection connection;
	/** Code (as convertErrorCode gives it) and message of the last error. */
	protected int lastErrorCode;
	protected String lastErrorMessage;

	/** Opens the JDBC connection of the URL with the user and password (dsn and collate are not read). */
	public boolean connect(String url, String password, String dsn, String user, String collate)
	{
		try {
			connection = DriverManager.getConnection(url, user, password);
			return true;
		} catch (SQLException e) {
			erreur(e);
			return false;
		}
	}

	/** Runs the SQL as given, reading at most max rows when max > 0; false on error. */
	public boolean execute(String sql, int max)
	{
		try (Statement st = connection.createStatement()) {
			if (max > 0) st.setMaxRows(max);
			st.execute(sql);
			return true;
		} catch (SQLException e) {
			erreur(e);
			return false;
		}
	}

	/** The SQL type name of a field type: an error, see SqlBuilder.getTypeName. */
	public String getTypeName(int type)
	{
		return SqlBuilder.getTypeName(type);
	}

	/** A value written as an SQL literal (the field and the mode are not read). */
	public String formatValue(FieldInfo info, Object value, int mode)
	{
		return SqlBuilder.formatLiteral(value);
	}

	/** The error code kept for an error of the database: the driver's own code here; a dialect may
	 * convert it to the runtime's. */
	protected int convertErrorCode(SQLException e)
	{
		return e.getErrorCode();
	}

	/** False: the base writes standard SQL, without a database's own syntax or types. */
	public boolean useExtendedSyntax()
	{
		return false;
	}

	public boolean useExtendedTypes()
	{
		return false;
	}

	/** The value as the database gives it: the base converts nothing. */
	public Object convertValue(Object value, int type)
	{
		return value;
	}

	/** The table's fields as a select list. */
	public String getFieldList(TableInfo source)
	{
		StringBuilder sb = new StringBuilder();
		for (FieldInfo f : source.getFields().values())
			sb.append(sb.length() > 0 ? ", " : "").append(f.getSqlName(true, (SqlDialect) this));
		return sb.toString();
	}

	private void erreur(SQLException e)
	{
		lastErrorCode = convertErrorCode(e);
		lastErrorMessage = e.getLocalizedMessage();
	}
}
