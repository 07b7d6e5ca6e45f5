/* Stands in for the runtime's debugging trace, written to Android's log. */
package fr.pcsoft.wdjava.api;

import android.util.Log;

public class WDAPITrace
{
	private static final String TAG = "Trace";

	/** Writes the text to the log (tag "Trace", level info). */
	public static void trace(String texte)
	{
		Log.i(TAG, texte);
	}
}
