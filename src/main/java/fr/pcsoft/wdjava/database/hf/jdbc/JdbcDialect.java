/*
 * Generates SQL text for a generic JDBC connection: column definitions, a table statement followed
 * by index statements, row-limited selects, qualified column names and a row count. Every fragment
 * comes from the static tokens array by fixed index, and callers' names and values are appended
 * between fragments in a set order. connect and executeCount work on the inherited dbConnection
 * and record failures through the error reporter or the inherited errorCode and errorMessage
 * fields. executeCount uses dbConnection without a null check, so connect must have succeeded
 * first.
 */
package fr.pcsoft.wdjava.database.hf.jdbc;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.JdbcDatabase;
import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;
import fr.pcsoft.wdjava.database.hf.requete.parsing.StandardQueryParser;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * Implémentation de la base de données de type JDBC.
 */
public class JdbcDialect extends AbstractJdbcDialect implements JdbcDatabase {

	private final static String template = decode(toScrambledChars(""));

	public JdbcDialect() {
		super();
	}

	@Override
	public String normalizeName(String pName) {
		String l_sQuote = getQuoteChar();
		if (l_sQuote != null && !l_sQuote.equals("")) {
			// The length check keeps a lone quote character from counting as both ends. With quote
			// " the name "A" becomes A, while a name that is only " is returned unchanged.
			if (pName.startsWith(l_sQuote) && pName.endsWith(l_sQuote) && pName.length() > 1) {
				pName = pName.substring(1, pName.length() - 1);
			}
		}
		return pName;
	}

	@Override
	public int getDriverType() {
		return 0;
	}

	@Override
	public String getCommentPrefix() {
		return tokens[2];
	}

	@Override
	public boolean isReadOnly() {
		return false;
	}

	@Override
	public Object getNullValue() {
		return null;
	}

	@Override
	public boolean checkColumn(Table table, Column column) {
		return false;
	}

	@Override
	public String buildColumnDefinition(Table table, Column column) {
		// The definition is the column's SQL name, a space, a type fragment chosen by type code,
		// then optional default and not-null fragments.
		StringBuffer l_sbBuffer = new StringBuffer("");
		l_sbBuffer.append(column.getSqlName(true, this)).append(" ");
		switch (column.getType()) {
			// Codes 2/39 and 28 are the only ones whose fragment is followed by the column size.
			// For a size of 50, the text becomes the fragment followed by 50.
			case 2:
			case 39:
				l_sbBuffer.append(tokens[6])
					.append(column.getSize())
					.append("");
				break;
			// Several codes share a fragment: 3 and 9, 11/14/34, 25/27/35, 5 and 26, 7 and 41, 29
			// and 40.
			case 3:
				l_sbBuffer.append(tokens[5]);
				break;
			case 4:
				l_sbBuffer.append(tokens[13]);
				break;
			case 5:
				l_sbBuffer.append(tokens[17]);
				break;
			case 6:
				l_sbBuffer.append(tokens[11]);
				break;
			case 7:
			case 41:
				l_sbBuffer.append(tokens[15]);
				break;
			case 9:
				l_sbBuffer.append(tokens[5]);
				break;
			case 11:
				l_sbBuffer.append(tokens[9]);
				break;
			case 12:
				l_sbBuffer.append(tokens[14]);
				break;
			case 14:
				l_sbBuffer.append(tokens[9]);
				break;
			case 17:
				l_sbBuffer.append(tokens[20]);
				break;
			case 24:
				l_sbBuffer.append(tokens[22]);
				break;
			case 25:
				l_sbBuffer.append(tokens[7]);
				break;
			case 26:
				l_sbBuffer.append(tokens[17]);
				break;
			case 27:
				l_sbBuffer.append(tokens[7]);
				break;
			case 28:
				l_sbBuffer.append(tokens[19])
					.append(column.getSize())
					.append("");
				break;
			case 29:
			case 40:
				l_sbBuffer.append(tokens[18]);
				break;
			case 30:
				l_sbBuffer.append(tokens[21]);
				break;
			case 34:
				l_sbBuffer.append(tokens[9]);
				break;
			case 35:
				l_sbBuffer.append(tokens[7]);
				break;
			case 36:
				l_sbBuffer.append(tokens[4]);
				break;
			case 37:
				l_sbBuffer.append(tokens[12]);
				break;
			case 38:
				l_sbBuffer.append(tokens[16]);
				break;
			// An unlisted code adds no type fragment, leaving only the name and trailing space.
			default:
				break;
		}
		// A default is emitted only when one exists and the column has no auto value. It is
		// rendered through formatValue with mode 0.
		if (column.getDefaultValue() != null && !column.hasAutoValue()) {
			l_sbBuffer.append(tokens[10])
				.append(formatValue(column, column.getDefaultValue(), 0));
		}
		// The not-null fragment needs both flags false, so an optional column stays nullable even
		// if isNullable returns false.
		if (!column.isNullable() && !column.isOptional()) {
			l_sbBuffer.append(tokens[8]);
		}
		return l_sbBuffer.toString();
	}

	@Override
	public QueryParser createParser() {
		return new StandardQueryParser(this);
	}

	@Override
	public boolean supportsLimit() {
		return false;
	}

	public String getSecondaryToken() {
		return tokens[3];
	}

	@Override
	public String buildLimit(String pInitialQuery, String pGroupBy, String whereClause, String pOrderBy, int pLimit) {
		StringBuffer sbBuffer = new StringBuffer("");
		// Any limit of zero or more puts fragment 25 and the number before the query, so a limit
		// of 10 gives fragment 25 followed by 10. A limit of -1 or below uses fragment 26 with no
		// number.
		if (pLimit > -1) {
			sbBuffer.append(tokens[25]).append(pLimit);
		} else {
			sbBuffer.append(tokens[26]);
		}
		// The query parts are appended in the order initial query, fragment 27, group by, where
		// clause, order by, exactly as passed.
		sbBuffer.append(pInitialQuery)
			.append(tokens[27])
			.append(pGroupBy)
			.append(whereClause)
			.append(pOrderBy);
		return sbBuffer.toString();
	}

	@Override
	public String buildPaging(String pInitialQuery, String pGroupBy, String whereClause, String pOrderBy, long pOffset, long pLimit, String pOffsetLimit, boolean forwardOffset) {
		// Only a zero offset produces a query, delegating to buildLimit with the limit narrowed to
		// int. Any other offset yields an empty string.
		if (pOffset == 0) {
			return buildLimit(pInitialQuery, pGroupBy, whereClause, pOrderBy, (int) pLimit);
		} else {
			return "";
		}
	}

	@Override
	public String qualify(String sColumn, String table) {
		// The table name appears twice: once before the column and once after it, each time
		// between its own pair of fragments.
		return new StringBuffer(tokens[39])
				.append(table)
				.append(tokens[38])
				.append(sColumn)
				.append(tokens[41])
				.append(table)
				.append(tokens[40])
				.toString();
	}

	@Override
	public String getTypeName(int pType) {
		// Codes 50/51 and 54/55 each share one name, and every other code falls back to the parent
		// mapping.
		switch (pType) {
			case 50:
			case 51:
				return tokens[1];
			case 54:
			case 55:
				return tokens[0];
			default:
				return super.getTypeName(pType);
		}
	}

	@Override
	protected Object readValue(Column pColonne, ResultSet pRs, int pColumnIdx) throws SQLException {
		// Values are read generically by column index, so pColonne plays no part in the
		// conversion.
		return pRs.getObject(pColumnIdx);
	}

	@Override
	public boolean execute(String pSQLRequest, Object[] pValues) {
		return super.execute(pSQLRequest, pValues);
	}

	@Override
	public boolean connect(String pDriver, String pServeur, String pLogin, String pPwd, String pOtherParameters) {
		// Isolation is set only after the parent connection succeeds, and only when the driver's
		// metadata reports support for read-uncommitted.
		if (super.connect(pDriver, pServeur, pLogin, pPwd, pOtherParameters)) {
			// On initialise le niveau d'isolation des transactions en lecture non validée
			try {
				if (dbConnection != null) {
					if (dbConnection.getMetaData().supportsTransactionIsolationLevel(Connection.TRANSACTION_READ_UNCOMMITTED)) {
						dbConnection.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
					}
				}
			} catch (SQLException e) {
				// A failure here is reported with two formatted messages joined by a newline.
				// Execution then falls through to return true, so the connection still counts as
				// established.
				WDErreurManager.reportError(Messages.format(tokens[24], pDriver, pServeur)
						+ '\n' + Messages.format(tokens[23], pLogin,
										String.valueOf(e.getErrorCode()),
										e.getMessage()));
			}
			return true;
		}
		return false;
	}

	@Override
	public long executeCount(Table targetTable, Column index) {
		// A count of -1 marks a failed query and stays -1 when the SQLException branch runs. A
		// query that returns no row yields 0.
		long count = -1;
		Statement stmt = null;
		try {
			StringBuffer sqlCmd = new StringBuffer();
			// The count query puts the index column's SQL name between fragments 34 and 35,
			// followed by the table's SQL name. The result is read from column 1 of the first row.
			sqlCmd.append(tokens[34])
				.append(index.getSqlName(true, this))
				.append(tokens[35])
				.append(targetTable.getSqlName(true, this));
			stmt = dbConnection.createStatement();
			stmt.executeQuery(sqlCmd.toString());
			if (stmt.getResultSet().next()) {
				count = stmt.getResultSet().getLong(1);
			} else {
				count = 0;
			}
		} catch (SQLException e) {
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e2) {
					errorCode = e2.getErrorCode();
					errorMessage = e2.getLocalizedMessage();
					// Un échec de fermeture invalide le résultat
					return -1;
				}
			}
		}
		return count;
	}

	@Override
	public String[] buildCreateStatements(Table pTable) {
		ArrayList<String> asRequest = new ArrayList<String>();
		// Requete principale de création de la table
		StringBuffer sbBuffer = new StringBuffer(tokens[37]);
		sbBuffer.append(pTable.getSqlName(true, this))
			.append("");
		// Creation des colonnes
		for (Column colonne : pTable.getColumns()
			.values()) {
			// Definition de la colonne
			if (!colonne.isVirtual()) {
				// Virtual columns get no definition, but index statements are still requested for
				// them.
				sbBuffer.append(buildColumnDefinition(pTable, colonne));
				sbBuffer.append(tokens[36]);
			}
			// Si création d'un index, on la sauvegarde
			String idxRequest = buildIndexStatement(pTable, colonne);
			if (idxRequest != null && !idxRequest.equals("")) {
				asRequest.add(idxRequest);
			}
		}
		// On supprime la dernière virgule si besoin
		String querySrc = sbBuffer.toString()
			.trim();
		// Only one trailing comma is removed, and only if it is the last character after trimming.
		// A table with no non-virtual columns keeps just the prefix and table name.
		String query = querySrc.lastIndexOf(',') == querySrc.length() - 1 ? querySrc.substring(0, querySrc.length() - 1) : querySrc;
		query += "";
		// On place la requête principale d'abord
		asRequest.add(0, query);
		asRequest.trimToSize();
		// On classe la création des index à la fin
		String[] tRequest = new String[asRequest.size()];
		int iIdx = 0;
		for (String request : asRequest) {
			tRequest[iIdx++] = request;
		}
		return tRequest;
	}

	/**
	 * Holds every SQL fragment, type name and message format used by this class, addressed by
	 * position. Changing the order shifts the meaning of every index used above.
	 */
	private final static String[] tokens = {
			decode(toScrambledChars("")), // 0
			decode(toScrambledChars("")), // 1
			decode(toScrambledChars("")), // 2
			decode(toScrambledChars("")), // 3
			decode(toScrambledChars("")), // 4
			decode(toScrambledChars("")), // 5
			decode(toScrambledChars("")), // 6
			decode(toScrambledChars("")), // 7
			decode(toScrambledChars("")), // 8
			decode(toScrambledChars("")), // 9
			decode(toScrambledChars("")), // 10
			decode(toScrambledChars("")), // 11
			decode(toScrambledChars("")), // 12
			decode(toScrambledChars("")), // 13
			decode(toScrambledChars("")), // 14
			decode(toScrambledChars("")), // 15
			decode(toScrambledChars("")), // 16
			decode(toScrambledChars("")), // 17
			decode(toScrambledChars("")), // 18
			decode(toScrambledChars("")), // 19
			decode(toScrambledChars("")), // 20
			decode(toScrambledChars("")), // 21
			decode(toScrambledChars("")), // 22
			decode(toScrambledChars("")), // 23
			decode(toScrambledChars("")), // 24
			decode(toScrambledChars("")), // 25
			decode(toScrambledChars("")), // 26
			decode(toScrambledChars("")), // 27
			decode(toScrambledChars("")), // 28
			decode(toScrambledChars("")), // 29
			decode(toScrambledChars("")), // 30
			decode(toScrambledChars("")), // 31
			decode(toScrambledChars("")), // 32
			decode(toScrambledChars("")), // 33
			decode(toScrambledChars("")), // 34
			decode(toScrambledChars("")), // 35
			decode(toScrambledChars("")), // 36
			decode(toScrambledChars("")), // 37
			decode(toScrambledChars("")), // 38
			decode(toScrambledChars("")), // 39
			decode(toScrambledChars("")), // 40
			decode(toScrambledChars("")) }; // 41

	public static String wrap(String s, int type) {
		StringBuffer buffer = new StringBuffer();
		// The three handled codes 14, 11 and 34 are the same ones that share fragment 9 in
		// buildColumnDefinition. Each wraps s in its own prefix and suffix pair.
		switch (type) {
			case 14:
				buffer.append(tokens[33])
					.append(s)
					.append(tokens[31]);
				break;
			case 11:
				buffer.append(tokens[32])
					.append(s)
					.append(tokens[30]);
				break;
			case 34:
				buffer.append(tokens[29])
					.append(s)
					.append(tokens[28]);
				break;
			// Any other type drops s entirely and returns an empty string.
			default:
				break;
		}
		return buffer.toString();
	}

	/**
	 * Methode utilisée par le système pour décoder les chaines de caractères (XOR avec une clé de cinq valeurs).
	 * 
	 * @param pc
	 *            Les caractères à décoder.
	 * @return La chaine décodée.
	 */
	private static String decode(char[] pc) {
		int length = pc.length;
		for (int noc = 0; length > noc; noc++) {
			char ch = pc[noc];
			int key;
			switch (noc % 5) {
				case 0:
					key = 'e';
					break;
				case 1:
					key = '%';
					break;
				case 2:
					key = 'l';
					break;
				case 3:
					key = 16;
					break;
				default:
					key = '\\';
					break;
			}
			// Each character is XORed with one of five key values, cycling by position: position 7
			// uses the value for remainder 2.
			pc[noc] = (char) (key ^ ch);
		}
		// Interning returns the pooled instance, so equal decoded results share one object.
		return new String(pc).intern();
	}

	/**
	 * Convertit la chaine en tableau de caractères; une chaine de moins de deux caractères voit son premier caractère
	 * masqué au préalable.
	 */
	private static char[] toScrambledChars(String pc) {
		char[] chars = pc.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x5c;
		}
		return chars;
	}
}
