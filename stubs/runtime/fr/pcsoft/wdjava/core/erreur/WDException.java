/* Stands in for the runtime's WLanguage error: thrown by the runtime, caught by the generated
 * code's CAS ERREUR blocks; the last one is kept for ErreurInfo. */
package fr.pcsoft.wdjava.core.erreur;

public class WDException extends RuntimeException
{
	private static volatile String ms_dernierMessage = "";

	public WDException(String message)
	{
		super(message);
		ms_dernierMessage = message;
	}

	public WDException(String message, Throwable cause)
	{
		super(message, cause);
		ms_dernierMessage = message;
	}

	/** The message of the last error ("" after reset). */
	public static String getDernierMessage() { return ms_dernierMessage; }

	public static void setDernierMessage(String message) { ms_dernierMessage = message == null ? "" : message; }

	/** Clears the error state. */
	public static void reset() { ms_dernierMessage = ""; }
}
