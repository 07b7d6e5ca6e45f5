/* Stands in for the runtime's image painter: writes a bitmap's pixels as a JPEG or PNG file or
 * as bytes (Bitmap.compress). */
package fr.pcsoft.wdjava.ui.dessin.painter;

import android.graphics.Bitmap;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImagePainter
{
	/** JPEG quality used when none is given. */
	public static final int QUALITE_DEFAUT = 85;

	private final Bitmap m_bitmap;

	public ImagePainter(Bitmap bitmap)
	{
		if (bitmap == null) throw new IllegalArgumentException("Pas d'image");
		m_bitmap = bitmap;
	}

	public Bitmap getBitmap() { return m_bitmap; }

	/** The image encoded in that format (quality 0-100, used by JPEG). */
	public byte[] encoder(Bitmap.CompressFormat format, int qualite) throws IOException
	{
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		ecrire(os, format, qualite);
		return os.toByteArray();
	}

	/** Writes the encoded image to that file (replaced when it exists). */
	public void enregistrer(String chemin, Bitmap.CompressFormat format, int qualite) throws IOException
	{
		try (OutputStream os = new FileOutputStream(chemin)) {
			ecrire(os, format, qualite);
		}
	}

	/** Writes the image to that file: PNG or JPEG as the format names it ("png", "jpg"/"jpeg",
	 * or a MIME type), else as the file's extension says (PNG when it says neither); a quality
	 * outside 0-100 means the default. */
	public void saveToFile(String chemin, int options, int qualite, String format)
	{
		String f = (format == null || format.isEmpty() ? chemin : format).toLowerCase(java.util.Locale.ROOT);
		boolean jpeg = !f.endsWith("png") && (f.endsWith("jpg") || f.endsWith("jpeg"));
		try {
			enregistrer(chemin, jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, qualite < 0 || qualite > 100 ? QUALITE_DEFAUT : qualite);
		} catch (IOException e) {
			throw new fr.pcsoft.wdjava.ui.UIException("Enregistrement de l'image impossible : " + chemin + " (" + e.getMessage() + ")", 0);
		}
	}

	private void ecrire(OutputStream os, Bitmap.CompressFormat format, int qualite) throws IOException
	{
		Bitmap b = m_bitmap;
		if (format == Bitmap.CompressFormat.JPEG && b.hasAlpha()) b = surFondBlanc(b);
		if (!b.compress(format, Math.max(0, Math.min(100, qualite)), os))
			throw new IOException("Encodage " + format + " impossible");
	}

	/** JPEG has no transparency: transparent pixels become white instead of black. */
	private static Bitmap surFondBlanc(Bitmap b)
	{
		Bitmap r = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
		android.graphics.Canvas c = new android.graphics.Canvas(r);
		c.drawColor(android.graphics.Color.WHITE);
		c.drawBitmap(b, 0, 0, null);
		return r;
	}
}
