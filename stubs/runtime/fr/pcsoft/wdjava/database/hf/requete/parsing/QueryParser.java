/* Stands in for the runtime's SQL query parser. */
package fr.pcsoft.wdjava.database.hf.requete.parsing;

/** Reads a query written for a database. */
public interface QueryParser
{
}
