/* Stands in for the runtime's image helpers: decoding image bytes and files, rotating and
 * resizing bitmaps. */
package fr.pcsoft.wdjava.ui.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class ImageUtils
{
	/** The image encoded in these bytes (JPEG, PNG, GIF, WebP, BMP), or null. */
	public static Bitmap decoder(byte[] octets)
	{
		if (octets == null || octets.length == 0) return null;
		// The type is checked first: under Robolectric, BitmapFactory makes a 100 x 100 image of
		// any bytes.
		try {
			if (readImageType(new java.io.ByteArrayInputStream(octets), 0).isEmpty()) return null;
		} catch (IOException e) {
			return null;
		}
		return BitmapFactory.decodeByteArray(octets, 0, octets.length);
	}

	/** The image in that file, or null when there is none or it is not an image. */
	public static Bitmap decoderFichier(String chemin)
	{
		if (chemin == null || chemin.isEmpty() || !new File(chemin).isFile()) return null;
		// Read as bytes: BitmapFactory.decodeFile goes through a FileDescriptor, which the host
		// JVM (Robolectric on Java 17) may refuse to open up.
		try {
			return decoder(Files.readAllBytes(new File(chemin).toPath()));
		} catch (IOException e) {
			return null;
		}
	}

	/** The image turned by that angle in degrees, clockwise, in a bitmap that holds it whole
	 * (a quarter turn swaps width and height). */
	public static Bitmap pivoter(Bitmap b, double angle)
	{
		// The pixels are copied through the turn: under Robolectric, createBitmap with a Matrix
		// gives a bitmap of the turned size but all of its pixels 0.
		double r = Math.toRadians(((angle % 360) + 360) % 360), c = Math.cos(r), s = Math.sin(r);
		int w = b.getWidth(), h = b.getHeight();
		int nw = (int) Math.round(Math.abs(w * c) + Math.abs(h * s)), nh = (int) Math.round(Math.abs(w * s) + Math.abs(h * c));
		int[] source = new int[w * h], resultat = new int[nw * nh];
		b.getPixels(source, 0, w, 0, 0, w, h);
		for (int y = 0; y < nh; y++) {
			for (int x = 0; x < nw; x++) {
				// the centre of this pixel, turned back (counter-clockwise) into the original
				double dx = x + 0.5 - nw / 2.0, dy = y + 0.5 - nh / 2.0;
				int sx = (int) Math.floor(dx * c + dy * s + w / 2.0), sy = (int) Math.floor(dy * c - dx * s + h / 2.0);
				if (sx >= 0 && sx < w && sy >= 0 && sy < h) resultat[y * nw + x] = source[sy * w + sx];
			}
		}
		Bitmap t = Bitmap.createBitmap(nw, nh, Bitmap.Config.ARGB_8888);
		t.setPixels(resultat, 0, nw, 0, 0, nw, nh);
		return t;
	}

	/** The image at width x height; with proportions kept, at the largest size that fits in
	 * that box with the image's own aspect. */
	public static Bitmap redimensionner(Bitmap b, int largeur, int hauteur, boolean proportions)
	{
		if (largeur <= 0 || hauteur <= 0) throw new IllegalArgumentException("Taille invalide : " + largeur + " x " + hauteur);
		int w = largeur, h = hauteur;
		if (proportions) {
			double f = Math.min((double) largeur / b.getWidth(), (double) hauteur / b.getHeight());
			w = Math.max(1, (int) Math.round(b.getWidth() * f));
			h = Math.max(1, (int) Math.round(b.getHeight() * f));
		}
		return Bitmap.createScaledBitmap(b, w, h, true);
	}

	/** The file extension of the image type that the stream starts with ("jpg", "png", "gif",
	 * "bmp", "webp"; with its dot when nMode is 1), or "" when it is not an image. Reads the
	 * first bytes (the caller marks and resets the stream). */
	public static String readImageType(java.io.InputStream is, int nMode) throws IOException
	{
		byte[] b = new byte[12];
		int n = 0;
		for (int r; n < b.length && (r = is.read(b, n, b.length - n)) > 0; ) n += r;
		String type = "";
		if (n >= 3 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8 && (b[2] & 0xFF) == 0xFF) type = "jpg";
		else if (n >= 8 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') type = "png";
		else if (n >= 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8') type = "gif";
		else if (n >= 2 && b[0] == 'B' && b[1] == 'M') type = "bmp";
		else if (n >= 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') type = "webp";
		return type.isEmpty() || nMode != 1 ? type : "." + type;
	}
}
