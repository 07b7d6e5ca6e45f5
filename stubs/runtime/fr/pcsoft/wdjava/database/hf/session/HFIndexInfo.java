/* Stands in for the runtime's description of an index, as the data engine gives it. */
package fr.pcsoft.wdjava.database.hf.session;

/** An index of a data file. */
public class HFIndexInfo
{
}
