/* Stands in for the runtime's error for a permission the app doesn't hold. */
package fr.pcsoft.wdjava.core.application;

public class PermissionException extends Exception
{
	public PermissionException(String message)
	{
		super(message);
	}
}
