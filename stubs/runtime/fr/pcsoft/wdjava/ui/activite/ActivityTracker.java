/* Stands in for the runtime's tracking of the activity on screen. */
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;

public class ActivityTracker
{
	/** The activity on screen. Not part of the stand-in. */
	public static Activity getCurrentActivity()
	{
		throw new UnsupportedOperationException("getCurrentActivity");
	}
}
