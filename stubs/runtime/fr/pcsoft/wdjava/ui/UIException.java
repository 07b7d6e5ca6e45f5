/* Stands in for the runtime's error of the user interface functions. */
package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.core.erreur.WDException;

/** An interface error with its error code. */
public class UIException extends WDException
{
	private final int m_nCode;

	public UIException(String message, int code)
	{
		super(message);
		m_nCode = code;
	}

	public int getErrorCode() { return m_nCode; }
}
