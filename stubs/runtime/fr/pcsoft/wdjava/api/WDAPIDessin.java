/* Stands in for the runtime's drawing functions on images and image controls (dChargeImage,
 * dDebutDessin/dFinDessin, dRotation, dRedimensionne, dSauveImageJPEG/PNG) with real pixels
 * (android.graphics.Bitmap), and gLien for the values stored with list items. */
package fr.pcsoft.wdjava.api;

import android.graphics.Bitmap;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.dessin.DrawingArea;
import fr.pcsoft.wdjava.ui.dessin.WDImage;
import fr.pcsoft.wdjava.ui.dessin.painter.ImagePainter;
import fr.pcsoft.wdjava.ui.utils.ImageUtils;
import java.io.IOException;

public class WDAPIDessin
{
	/** The destination of dSauveImage* that gives the encoded image as a buffer. */
	public static final String EN_MEMOIRE = "*EN MEMOIRE*";
	/** dRedimensionne mode bit: keep the image's proportions inside the given box. */
	public static final int DREDIM_PROPORTIONS = 1;

	/** The image or image control that dDebutDessin named on this thread. */
	private static final ThreadLocal<WDObjet> ms_cible = new ThreadLocal<>();

	/** A new image from an image file's path or from image bytes (a buffer, a binary memo). */
	public static WDObjet dChargeImage(WDObjet source)
	{
		WDObjet v = source.getValeurReference();
		Bitmap b = v instanceof DrawingArea ? ((DrawingArea) v).getBitmap() : ImageUtils.decoder(v.getDonneeBinaire());
		if (b == null) b = ImageUtils.decoderFichier(v.getString());
		if (b == null) throw new WDException("dChargeImage : " + (v.getString().length() < 300 ? "\"" + v.getString() + "\" n'est pas une image lisible" : "le contenu n'est pas une image lisible"));
		return new WDImage(b);
	}

	/** Makes the image or image control the target of this thread's drawing. */
	public static void dDebutDessin(WDObjet cible)
	{
		ms_cible.set(cible);
	}

	/** Ends this thread's drawing on that target. */
	public static void dFinDessin(WDObjet cible)
	{
		WDObjet courante = ms_cible.get();
		if (courante != null && (cible == null || courante.getValeurReference() == cible.getValeurReference())) ms_cible.remove();
	}

	public static void dFinDessin() { ms_cible.remove(); }

	/** Turns the image by that angle in degrees (clockwise); the image grows to hold it whole. */
	public static void dRotation(WDObjet image, double angle)
	{
		remplacer(image, ImageUtils.pivoter(pixels(image, "dRotation"), angle));
	}

	/** Resizes the image. The sides come in the order the app's callers give them: height, then
	 * width. Mode bit DREDIM_PROPORTIONS (1) keeps the proportions inside that box; without it
	 * the image takes exactly that size. */
	public static void dRedimensionne(WDObjet image, int hauteur, int largeur, int mode)
	{
		Bitmap b = pixels(image, "dRedimensionne");
		try {
			remplacer(image, ImageUtils.redimensionner(b, largeur, hauteur, (mode & DREDIM_PROPORTIONS) != 0));
		} catch (IllegalArgumentException e) {
			throw new WDException("dRedimensionne : " + e.getMessage());
		}
	}

	public static void dRedimensionne(WDObjet image, int hauteur, int largeur) { dRedimensionne(image, hauteur, largeur, 0); }

	/** Saves the image as JPEG to that file (true when written), or, to "*EN MEMOIRE*", gives the
	 * JPEG bytes as a buffer. */
	public static WDObjet dSauveImageJPEG(WDObjet image, String destination, int qualite)
	{
		return sauver(image, destination, Bitmap.CompressFormat.JPEG, qualite, "dSauveImageJPEG");
	}

	public static WDObjet dSauveImageJPEG(WDObjet image, String destination) { return dSauveImageJPEG(image, destination, ImagePainter.QUALITE_DEFAUT); }

	/** Saves the image as PNG to that file (true when written), or, to "*EN MEMOIRE*", gives the
	 * PNG bytes as a buffer. */
	public static WDObjet dSauveImagePNG(WDObjet image, String destination)
	{
		return sauver(image, destination, Bitmap.CompressFormat.PNG, 100, "dSauveImagePNG");
	}

	/** The value to add after a list item's caption: the list keeps it as the item's stored
	 * value (WDCombo.MARQUE_LIEN, then the value). */
	public static WDObjet gLien(String valeur)
	{
		return new WDChaineU(WDCombo.MARQUE_LIEN + valeur);
	}

	private static WDObjet sauver(WDObjet image, String destination, Bitmap.CompressFormat format, int qualite, String fonction)
	{
		ImagePainter p = new ImagePainter(pixels(image, fonction));
		try {
			if (destination.trim().equalsIgnoreCase(EN_MEMOIRE)) return new WDBuffer(p.encoder(format, qualite));
			p.enregistrer(destination, format, qualite);
			return new WDBooleen(true);
		} catch (IOException e) {
			throw new WDException(fonction + " : écriture impossible de " + destination + " (" + e.getMessage() + ")", e);
		}
	}

	/** The pixels of an image or image control (an error when it has none). */
	private static Bitmap pixels(WDObjet cible, String fonction)
	{
		WDObjet v = cible.getValeurReference();
		Bitmap b = v instanceof DrawingArea ? ((DrawingArea) v).getBitmap() : ImageUtils.decoder(v.getDonneeBinaire());
		if (b == null) throw new WDException(fonction + " : pas d'image à traiter");
		return b;
	}

	/** Puts the new pixels in the image, or shows them in the image control. */
	private static void remplacer(WDObjet cible, Bitmap b)
	{
		WDObjet v = cible.getValeurReference();
		if (v instanceof DrawingArea) ((DrawingArea) v).setBitmap(b);
		else {
			try {
				v.setValeur(new WDBuffer(new ImagePainter(b).encoder(Bitmap.CompressFormat.PNG, 100)));
			} catch (IOException e) {
				throw new WDException("Image : encodage impossible (" + e.getMessage() + ")", e);
			}
		}
	}
}
