/* Stands in for the runtime's error of the data engine. */
package fr.pcsoft.wdjava.database.hf.session;

/** An error the data engine reports. */
public class HFException extends Exception
{
	public HFException(String message)
	{
		super(message);
	}
}
