/* Stands in for the runtime's debug log: errors go to Android's log. */
package fr.pcsoft.wdjava.core.debug;

import android.util.Log;

public class DebugLog
{
	private static final String TAG = DebugLog.class.getSimpleName();

	/** Logs an error under the given tag. */
	public static void logError(String tag, Throwable erreur)
	{
		Log.e(tag, String.valueOf(erreur.getMessage()), erreur);
	}

	/** Logs an error with its message. */
	public static void error(String message, Throwable erreur)
	{
		Log.e(TAG, message, erreur);
	}
}
