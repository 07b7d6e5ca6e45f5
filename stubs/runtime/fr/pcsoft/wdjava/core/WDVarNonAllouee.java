/* Stands in for the runtime's unallocated variable: what a global or a reference holds before it
 * is given an object. Reading it is an error. */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDException;

public class WDVarNonAllouee extends WDObjet
{
	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	private WDVarNonAllouee() {}

	@Override
	public String getString() { throw new WDException("Variable non allouée"); }
}
