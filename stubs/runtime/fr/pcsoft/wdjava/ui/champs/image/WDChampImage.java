/* Stands in for the runtime's image control: its value is an image path (a design-time path mapped
 * to a resource, case ignored, or a file) or the bytes of an image; shown in an ImageView. */
package fr.pcsoft.wdjava.ui.champs.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class WDChampImage extends WDChamp
{
	private String m_chemin = "";
	private byte[] m_octets;

	// Display settings and animations: stored by the runtime, not needed here.
	public void setTransparence(int transparence) {}
	public void setParamImage(int mode, int a, boolean b, int c) {}
	public void setSymetrie(int symetrie) {}
	public void setZoneClicage(boolean zone) {}
	public void setPCodeMultitouch(boolean multitouch) {}
	public void setChargementEnTacheDeFond(boolean fond) {}
	public void setOrientationExif(boolean exif) {}
	public void setParamAnimation(int a, int b, boolean c, int d, boolean e, boolean f) {}
	public void setAnimationInitiale(boolean animation) {}

	/** An image control, image bytes (a buffer, a binary memo, a drawing), or a path. */
	@Override
	public void setValeur(WDObjet o)
	{
		if (o instanceof WDChampImage) {
			m_chemin = ((WDChampImage) o).m_chemin;
			m_octets = ((WDChampImage) o).m_octets;
		} else {
			byte[] b = o.getValeurReference().getDonneeBinaire();
			if (estImage(b)) {
				m_octets = b.clone();
				m_chemin = null;
			} else {
				m_chemin = o.getString();
				m_octets = null;
			}
		}
		majVue();
	}

	@Override public String getString() { return m_octets != null ? new String(m_octets, StandardCharsets.ISO_8859_1) : m_chemin; }

	/** The encoded image: the bytes it was given, or those of its resource or file. */
	@Override
	public byte[] getDonneeBinaire()
	{
		if (m_octets != null) return m_octets;
		try {
			int id = idRessource(m_chemin);
			if (id != 0 && WDAppManager.getContexte() != null) {
				try (InputStream in = WDAppManager.getContexte().getResources().openRawResource(id)) {
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					in.transferTo(out);
					return out.toByteArray();
				}
			}
			File f = new File(m_chemin);
			if (f.isFile()) return Files.readAllBytes(f.toPath());
		} catch (IOException e) {
			throw new fr.pcsoft.wdjava.core.erreur.WDException("Image illisible : " + m_chemin, e);
		}
		return new byte[0];
	}

	@Override public WDObjet getValeurChamp() { return m_octets != null ? new WDBuffer(m_octets) : new WDChaineU(m_chemin); }
	@Override public String getTypeChamp() { return "image"; }

	@Override
	public String getTexte()
	{
		if (m_octets != null) return "[image " + m_octets.length + " octets]";
		String n = m_chemin.replaceAll("\\?.*$", "");
		return n.isEmpty() ? "" : "[" + n.substring(Math.max(n.lastIndexOf('\\'), n.lastIndexOf('/')) + 1) + "]";
	}

	@Override
	protected View creerVue(Context ctx)
	{
		ImageView v = new ImageView(ctx);
		v.setScaleType(ImageView.ScaleType.FIT_CENTER);
		return v;
	}

	@Override
	protected void appliquer(View v)
	{
		afficher((ImageView) v, m_chemin, m_octets);
		super.appliquer(v);
	}

	@Override
	public void appliquerPropriete(View v, EWDPropriete p, WDObjet valeur)
	{
		if (p != EWDPropriete.PROP_VALEUR) {
			super.appliquerPropriete(v, p, valeur);
			return;
		}
		if (valeur instanceof WDChampImage) afficher((ImageView) v, ((WDChampImage) valeur).m_chemin, ((WDChampImage) valeur).m_octets);
		else {
			byte[] b = valeur.getValeurReference().getDonneeBinaire();
			if (estImage(b)) afficher((ImageView) v, null, b);
			else afficher((ImageView) v, valeur.getString(), null);
		}
	}

	private static void afficher(ImageView v, String chemin, byte[] octets)
	{
		Bitmap b = null;
		if (octets != null) b = BitmapFactory.decodeByteArray(octets, 0, octets.length);
		else if (chemin != null && !chemin.isEmpty()) {
			int id = idRessource(chemin);
			if (id != 0) {
				try {
					v.setImageResource(id);
					v.setContentDescription(chemin);
					return;
				} catch (RuntimeException e) {
					// A resource that is not a bitmap (an SVG): shown by its name only.
				}
			} else if (new File(chemin).isFile()) b = BitmapFactory.decodeFile(chemin);
		}
		v.setImageBitmap(b);
		v.setContentDescription(chemin);
	}

	/** The resource of a design-time image path (case ignored), or 0. */
	public static int idRessource(String chemin)
	{
		if (chemin == null || chemin.isEmpty() || WDProjet.getInstance() == null) return 0;
		return WDProjet.getInstance().getIdFichierAssocie(chemin);
	}

	/** True for the bytes of a JPEG, PNG, GIF or WebP image. */
	public static boolean estImage(byte[] b)
	{
		if (b == null || b.length < 4) return false;
		int b0 = b[0] & 0xFF, b1 = b[1] & 0xFF;
		return (b0 == 0xFF && b1 == 0xD8) || (b0 == 0x89 && b1 == 'P' && b[2] == 'N' && b[3] == 'G')
			|| (b0 == 'G' && b1 == 'I' && b[2] == 'F')
			|| (b0 == 'R' && b1 == 'I' && b[2] == 'F' && b[3] == 'F');
	}
}
