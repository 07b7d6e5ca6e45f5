/* Stands in for the runtime's helpers of the device's media gallery. */
package fr.pcsoft.wdjava.file;

import android.database.Cursor;
import android.provider.MediaStore;

import fr.pcsoft.wdjava.core.application.WDAppManager;

import java.io.File;

public class GalleryUtils
{
	/** True for a file that the device's media store already lists. */
	public static boolean isInGallery(File fichier)
	{
		try (Cursor c = WDAppManager.getContentResolver().query(MediaStore.Files.getContentUri("external"),
			new String[] {MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.DATA + "=?", new String[] {fichier.getAbsolutePath()}, null)) {
			return c != null && c.moveToFirst();
		}
	}
}
