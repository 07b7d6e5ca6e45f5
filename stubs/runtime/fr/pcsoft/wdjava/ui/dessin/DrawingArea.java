/* Stands in for the runtime's drawing area: what the drawing functions draw on (an Image variable,
 * or an image control that implements it), seen as an Android Bitmap. */
package fr.pcsoft.wdjava.ui.dessin;

import android.graphics.Bitmap;

public interface DrawingArea
{
	/** The pixels, or null when the area holds no image. */
	Bitmap getBitmap();

	/** Replaces the pixels (null empties the area). */
	void setBitmap(Bitmap bitmap);

	/** A painter of the area's image (the options are not used); an error when it is empty. */
	default fr.pcsoft.wdjava.ui.dessin.painter.ImagePainter getImagePeintre(int options, boolean b)
	{
		Bitmap bitmap = getBitmap();
		if (bitmap == null) throw new fr.pcsoft.wdjava.ui.UIException("La zone de dessin ne contient pas d'image", 0);
		return new fr.pcsoft.wdjava.ui.dessin.painter.ImagePainter(bitmap);
	}
}
