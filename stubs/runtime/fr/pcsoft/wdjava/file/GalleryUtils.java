/* Stands in for the runtime's helpers of the device's media gallery. */
package fr.pcsoft.wdjava.file;

import java.io.File;

public class GalleryUtils
{
	/** True for a file already in the gallery. Not part of the stand-in. */
	public static boolean isInGallery(File fichier)
	{
		throw new UnsupportedOperationException("isInGallery");
	}
}
