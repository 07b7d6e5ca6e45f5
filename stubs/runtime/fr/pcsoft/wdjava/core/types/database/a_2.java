/* Stands in for the runtime's type of a data-file field as the generated code declares it
 * (a value: the current record's value of that field). */
package fr.pcsoft.wdjava.core.types.database;

import fr.pcsoft.wdjava.core.WDObjet;

public abstract class a_2 extends WDObjet
{
	/** The field's name as the description writes it. */
	public abstract String getNomRubrique();
}
