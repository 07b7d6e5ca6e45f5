/* Stands in for the runtime's camera functions. Plain stand-in: no camera app is started; the
 * "photo taken" is the image file that the device holds (see WDAPIAlbum.setPhotoAppareil and the
 * "titanpush.photo" system property), or "" (cancelled). */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class WDAPICamera
{
	/** The path of the photo taken; "" when none (the user cancelled). The mode is not used. */
	public static WDObjet videoLanceAppli(int mode)
	{
		return new WDChaineU(WDAPIAlbum.getPhotoAppareil());
	}
}
