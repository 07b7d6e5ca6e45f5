/* Stands in for the runtime's photo album functions. Plain stand-in: the device's gallery is not
 * shown; the picker gives the image file that the device holds (placed by the console or the
 * tests with setPhotoAppareil, or the "titanpush.photo" system property), or "" (cancelled). */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import java.io.File;

public class WDAPIAlbum
{
	/** JVM system property: the path of the image file that the device holds. */
	public static final String PROPRIETE_PHOTO = "titanpush.photo";

	private static volatile String ms_strPhoto;

	/** Places the image file that the gallery and the camera give (null: back to the system
	 * property). */
	public static void setPhotoAppareil(String chemin) { ms_strPhoto = chemin; }

	/** The path of the image file the device holds when it exists, else "". */
	public static String getPhotoAppareil()
	{
		String chemin = ms_strPhoto != null ? ms_strPhoto : System.getProperty(PROPRIETE_PHOTO, "");
		return !chemin.isEmpty() && new File(chemin).isFile() ? chemin : "";
	}

	/** The picked image's path; "" when none (the user cancelled). The kind of media is not
	 * used. */
	public static WDObjet albumSelecteur(int typeMedia)
	{
		return new WDChaineU(getPhotoAppareil());
	}
}
