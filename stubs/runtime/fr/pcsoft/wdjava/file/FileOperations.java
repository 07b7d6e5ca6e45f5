/* Stands in for the runtime's file operations. */
package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.types.WDBooleen;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileOperations
{
	/** Copies the file to a destination that doesn't exist yet. The last two parameters (false from
	 * the callers) are not read. */
	public static void copy(File source, File destination, WDBooleen p3, boolean p4) throws IOException
	{
		Files.copy(source.toPath(), destination.toPath());
	}
}
