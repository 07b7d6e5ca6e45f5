/* Stands in for the runtime's access to the app's Android context. */
package fr.pcsoft.wdjava.core.application;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;

public class WDAppManager
{
	private static Context ms_contexte;

	public static void setContexte(Context contexte) { ms_contexte = contexte.getApplicationContext(); }

	public static Context getContexte() { return ms_contexte; }

	public static ContentResolver getContentResolver() { return ms_contexte.getContentResolver(); }

	public static PackageManager getPackageManager() { return ms_contexte.getPackageManager(); }

	/** Throws when the app doesn't hold one of the permissions. */
	public static void checkPermissions(String[] permissions) throws PermissionException
	{
		for (String permission : permissions)
			if (ms_contexte.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
				throw new PermissionException("Permission refusée : " + permission);
	}
}
