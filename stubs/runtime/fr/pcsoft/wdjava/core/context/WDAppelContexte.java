/* Stands in for the runtime's access to the current execution context. */
package fr.pcsoft.wdjava.core.context;

public class WDAppelContexte
{
	private static final WDContexte ms_contexte = new WDContexte();

	public static WDContexte getContexte() { return ms_contexte; }
}
