/* Stands in for the runtime's Image type: an image in memory (an Android Bitmap) that the drawing
 * functions load, turn, resize and save; assigning it copies it. */
package fr.pcsoft.wdjava.ui.dessin;

import android.graphics.Bitmap;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.dessin.painter.ImagePainter;
import fr.pcsoft.wdjava.ui.utils.ImageUtils;
import java.io.IOException;

public class WDImage extends WDObjet implements DrawingArea, WDInstance.IAffectationParCopie
{
	/** The pixels, or null for an empty image. Never changed in place (every change makes a new
	 * bitmap), so copies may share one. */
	private Bitmap m_bitmap;

	public WDImage() {}

	public WDImage(Bitmap bitmap) { m_bitmap = bitmap; }

	@Override public Bitmap getBitmap() { return m_bitmap; }

	@Override public void setBitmap(Bitmap bitmap) { m_bitmap = bitmap; }

	/** The image's pixels; an error when it is empty. */
	public Bitmap getBitmapNonVide(String fonction)
	{
		if (m_bitmap == null) throw new WDException(fonction + " : l'image est vide");
		return m_bitmap;
	}

	/** Another image, image bytes (a buffer, a binary memo, an image control) or an image
	 * file's path. */
	@Override
	public void setValeur(WDObjet o)
	{
		WDObjet v = o.getValeurReference();
		if (v instanceof DrawingArea) {
			m_bitmap = ((DrawingArea) v).getBitmap();
			return;
		}
		Bitmap b = ImageUtils.decoder(v.getDonneeBinaire());
		if (b == null) b = ImageUtils.decoderFichier(v.getString());
		if (b == null) throw new WDException("Image invalide ou fichier image introuvable");
		m_bitmap = b;
	}

	@Override
	public WDObjet getClone()
	{
		return new WDImage(m_bitmap);
	}

	@Override
	public WDObjet getProp(EWDPropriete p)
	{
		switch (p) {
		case PROP_LARGEUR: return new WDEntier4(m_bitmap == null ? 0 : m_bitmap.getWidth());
		case PROP_HAUTEUR: return new WDEntier4(m_bitmap == null ? 0 : m_bitmap.getHeight());
		default: return super.getProp(p);
		}
	}

	/** The image as PNG bytes (empty for an empty image), so that image controls and buffers
	 * can take it. */
	@Override
	public byte[] getDonneeBinaire()
	{
		if (m_bitmap == null) return new byte[0];
		try {
			return new ImagePainter(m_bitmap).encoder(Bitmap.CompressFormat.PNG, 100);
		} catch (IOException e) {
			throw new WDException("Image : encodage impossible (" + e.getMessage() + ")", e);
		}
	}

	@Override public String getString() { return ""; }
}
