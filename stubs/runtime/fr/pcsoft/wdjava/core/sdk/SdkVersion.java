/* Stands in for the runtime's Android SDK levels that code tests the device against. */
package fr.pcsoft.wdjava.core.sdk;

import android.os.Build;

public enum SdkVersion
{
	MARSHMALLOW(Build.VERSION_CODES.M);

	private final int m_nApi;

	SdkVersion(int api) { m_nApi = api; }

	/** The API level. */
	public int getApi() { return m_nApi; }
}
