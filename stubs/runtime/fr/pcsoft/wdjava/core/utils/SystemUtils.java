/* Stands in for the runtime's questions about the device's system. */
package fr.pcsoft.wdjava.core.utils;

import android.os.Build;

import fr.pcsoft.wdjava.core.sdk.SdkVersion;

public class SystemUtils
{
	/** True when the device's API level is that of the version or later. */
	public static boolean isSdkAtLeast(SdkVersion version)
	{
		return Build.VERSION.SDK_INT >= version.getApi();
	}

	/** The state of the external storage as the runtime codes it. Not part of the stand-in. */
	public static int getExternalStorageStatus()
	{
		throw new UnsupportedOperationException("getExternalStorageStatus");
	}
}
