/* Stands in for the runtime's data file type, under the name the app's code gives it (the SQLite
 * stand-in's file, WDFichierHF, extends it). */
package fr.pcsoft.wdjava.database.hf;

public abstract class s extends fr.pcsoft.wdjava.core.WDObjet
{
}
