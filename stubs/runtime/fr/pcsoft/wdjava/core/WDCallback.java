/* Stands in for the runtime's call back of a procedure with values. */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.application.WDProjet;

/** Calls a procedure back by its name. */
public class WDCallback
{
	private final ProcedureRef m_procedure;

	private WDCallback(ProcedureRef procedure) { m_procedure = procedure; }

	/** The callback of the procedure. The other parameters ((-1, true) from the callers) are not read. */
	public static WDCallback create(ProcedureRef procedure, int p2, boolean p3)
	{
		return new WDCallback(procedure);
	}

	/** Calls the procedure with the values. */
	public void execute(WDObjet[] parametres)
	{
		WDProjet.getInstance().executerProcedure(m_procedure.getNom(), parametres);
	}
}
