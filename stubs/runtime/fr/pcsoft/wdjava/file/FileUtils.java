/* Stands in for the runtime's file and path helpers. */
package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.erreur.WDException;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

public class FileUtils
{
	/** getPathPart: the file's name, without its extension. */
	private static final int PARTIE_NOM = 4;
	/** getPathPart: the file's extension, with its dot. */
	private static final int PARTIE_EXTENSION = 8;

	/** The path ending with a separator. */
	public static String withTrailingSeparator(String chemin)
	{
		return chemin.endsWith(File.separator) ? chemin : chemin + File.separator;
	}

	public static File toFile(String chemin)
	{
		return new File(chemin);
	}

	/** The parts of the path asked for: 4 the name, 8 the extension (with its dot), 12 both. */
	public static String getPathPart(String chemin, int parties)
	{
		if ((parties & ~(PARTIE_NOM | PARTIE_EXTENSION)) != 0)
			throw new WDException("Partie de chemin " + parties + " non disponible");
		String nomComplet = new File(chemin).getName();
		int point = nomComplet.lastIndexOf('.');
		String nom = point < 0 ? nomComplet : nomComplet.substring(0, point);
		String extension = point < 0 ? "" : nomComplet.substring(point);
		return ((parties & PARTIE_NOM) != 0 ? nom : "") + ((parties & PARTIE_EXTENSION) != 0 ? extension : "");
	}

	/** The file's MIME type, guessed from its name ("application/octet-stream" when unknown). */
	public static String getMimeType(File fichier)
	{
		String type = URLConnection.guessContentTypeFromName(fichier.getName());
		return type != null ? type : "application/octet-stream";
	}

	/** A new empty file in the temporary directory. */
	public static File createTempFile(String prefixe, String suffixe) throws IOException
	{
		return File.createTempFile(prefixe, suffixe);
	}

	/** Creates the file of the path (and its directories) when it doesn't exist. The second
	 * parameter (false from the callers) is not read. */
	public static File createFile(String chemin, boolean p2) throws IOException, FileException
	{
		File f = new File(chemin);
		File rep = f.getAbsoluteFile().getParentFile();
		if (rep != null && !rep.isDirectory() && !rep.mkdirs()) throw new FileException("Impossible de créer le répertoire " + rep);
		f.createNewFile();
		return f;
	}

	/** The file with its absolute path, without "." and "..". */
	public static File normalizeFile(File fichier)
	{
		return fichier.getAbsoluteFile().toPath().normalize().toFile();
	}
}
