/* Stands in for the runtime's field name type, under the name the app's code gives it (the SQLite
 * stand-in's WDNomRubriqueHF extends it). */
package fr.pcsoft.wdjava.database.hf;

public abstract class t extends fr.pcsoft.wdjava.core.WDObjet
{
}
