/* Stands in for the runtime's error of the file functions. */
package fr.pcsoft.wdjava.file;

public class FileException extends Exception
{
	public FileException(String message)
	{
		super(message);
	}
}
