/* Stands in for the runtime's Android versions that code tests the device against. */
package fr.pcsoft.wdjava.core.version;

import android.os.Build;

public enum AndroidVersion
{
	GINGERBREAD(Build.VERSION_CODES.GINGERBREAD);

	private final int m_nNumero;

	AndroidVersion(int numero) { m_nNumero = numero; }

	/** The version's API level. */
	public int getNumero() { return m_nNumero; }
}
