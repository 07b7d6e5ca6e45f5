/* Stands in for the runtime's base of a procedure collection: the generated procedures are static
 * methods fWD_<name>; the runtime only tracks which one runs. */
package fr.pcsoft.wdjava.core.application;

public class WDCollProcAndroid
{
	private static final ThreadLocal<java.util.ArrayDeque<String>> ms_pile = ThreadLocal.withInitial(java.util.ArrayDeque::new);

	protected static void initExecProcGlobale(String nom) { ms_pile.get().push(nom); }

	protected static void finExecProcGlobale() { ms_pile.get().poll(); }

	/** The procedure that runs on this thread, or null. */
	public static String getProcedureEnCours() { return ms_pile.get().peek(); }
}
