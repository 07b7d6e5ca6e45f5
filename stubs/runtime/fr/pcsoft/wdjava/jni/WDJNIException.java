/* Stands in for the runtime's error of a call into native code (e.g. the engine isn't there). */
package fr.pcsoft.wdjava.jni;

/** A native call that failed; the cause is the error the call ended in. */
public class WDJNIException extends Exception
{
	public WDJNIException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
