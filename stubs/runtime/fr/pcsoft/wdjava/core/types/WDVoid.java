/* Stands in for the runtime's value type of this name (see WDObjet for the shared rules). */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** What a procedure returns when it returns nothing: reads as "" and 0. */
public class WDVoid extends WDObjet
{
	private final String m_nomProcedure;

	public WDVoid(String nomProcedure) { m_nomProcedure = nomProcedure; }

	@Override public String getString() { return ""; }
}
