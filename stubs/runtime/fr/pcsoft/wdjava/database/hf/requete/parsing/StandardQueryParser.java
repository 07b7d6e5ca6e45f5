/* Stands in for the runtime's query parser for standard SQL. */
package fr.pcsoft.wdjava.database.hf.requete.parsing;

import fr.pcsoft.wdjava.database.hf.JdbcDatabase;

/** Reads a standard SQL query written for the given database. */
public class StandardQueryParser implements QueryParser
{
	private final JdbcDatabase m_base;

	public StandardQueryParser(JdbcDatabase base)
	{
		m_base = base;
	}
}
