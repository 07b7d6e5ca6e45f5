/* Stands in for the runtime's tracking of the activity on screen. */
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;

public class ActivityTracker
{
	/** The window activity on screen (null when none). */
	public static Activity getCurrentActivity()
	{
		return WDActivite.getActiviteCourante();
	}
}
