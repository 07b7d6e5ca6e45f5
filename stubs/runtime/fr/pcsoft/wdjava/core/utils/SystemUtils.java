/* Stands in for the runtime's questions about the device's system. */
package fr.pcsoft.wdjava.core.utils;

import android.os.Build;
import android.os.Environment;

import fr.pcsoft.wdjava.core.sdk.SdkVersion;

public class SystemUtils
{
	/** True when the device's API level is that of the version or later. */
	public static boolean isSdkAtLeast(SdkVersion version)
	{
		return Build.VERSION.SDK_INT >= version.getApi();
	}

	/** 1 when the external storage is mounted for reading and writing, 0 otherwise. */
	public static int getExternalStorageStatus()
	{
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? 1 : 0;
	}
}
