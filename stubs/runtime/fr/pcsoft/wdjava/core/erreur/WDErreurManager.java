/* Stands in for the runtime's handling of the errors that don't stop the code: the message becomes the
 * last error (ErreurInfo) and the caller goes on. */
package fr.pcsoft.wdjava.core.erreur;

public class WDErreurManager
{
	/** An error given by its message. */
	public static void reportError(String message)
	{
		WDException.setDernierMessage(message);
	}

	/** An error given by its exception. */
	public static void handleError(Throwable erreur)
	{
		WDException.setDernierMessage(erreur.getMessage());
	}
}
