/* Stands in for the runtime's stream helpers. */
package fr.pcsoft.wdjava.core.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StreamUtils
{
	/** Writes what is left of the stream into the file, which it replaces. */
	public static void copyToFile(InputStream entree, File fichier) throws IOException
	{
		Files.copy(entree, fichier.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
