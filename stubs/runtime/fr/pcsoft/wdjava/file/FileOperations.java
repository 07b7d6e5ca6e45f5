/* Stands in for the runtime's file operations. */
package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.types.WDBooleen;

import java.io.File;
import java.io.IOException;

public class FileOperations
{
	/** Copies a file. Not part of the stand-in. */
	public static void copy(File source, File destination, WDBooleen p3, boolean p4) throws IOException
	{
		throw new UnsupportedOperationException("copy");
	}
}
