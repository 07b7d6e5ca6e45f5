/* Stands in for the runtime's call back of a procedure with values. */
package fr.pcsoft.wdjava.core;

/** Calls a procedure back. Not part of the stand-in. */
public class WDCallback
{
	/** The callback of the procedure. */
	public static WDCallback create(ProcedureRef procedure, int p2, boolean p3)
	{
		throw new UnsupportedOperationException("create");
	}

	/** Calls the procedure with the values. */
	public void execute(WDObjet[] parametres)
	{
		throw new UnsupportedOperationException("execute");
	}
}
