/* Stands in for the runtime's short form of the debug log's error entry. */
package fr.pcsoft.wdjava.core.debug;

public class a_2
{
	/** Logs an error with its message (see DebugLog.error). */
	public static void a(String message, Throwable erreur)
	{
		DebugLog.error(message, erreur);
	}
}
