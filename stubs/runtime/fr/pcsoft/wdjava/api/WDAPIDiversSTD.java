/* Stands in for the runtime's miscellaneous functions: buffer to hexadecimal, URL decoding and
 * the clipboard (Android's ClipboardManager). */
package fr.pcsoft.wdjava.api;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class WDAPIDiversSTD
{
	private static final char[] HEXA = "0123456789ABCDEF".toCharArray();

	/** The bytes of the value, each as two upper-case hexadecimal digits, without separators. */
	public static WDObjet bufferVersHexa(WDObjet buffer)
	{
		byte[] octets = buffer.getDonneeBinaire();
		char[] c = new char[octets.length * 2];
		for (int i = 0; i < octets.length; i++) {
			c[2 * i] = HEXA[(octets[i] >> 4) & 0xF];
			c[2 * i + 1] = HEXA[octets[i] & 0xF];
		}
		return new WDChaineU(new String(c));
	}

	/** Each %XX sequence decoded (the bytes read as UTF-8); anything else, '+' included, is kept. */
	public static WDObjet urlDecode(WDObjet url)
	{
		String s = url.getString();
		ByteArrayOutputStream octets = new ByteArrayOutputStream();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); ) {
			if (s.charAt(i) == '%' && i + 2 < s.length() && chiffreHexa(s.charAt(i + 1)) >= 0 && chiffreHexa(s.charAt(i + 2)) >= 0) {
				octets.write(chiffreHexa(s.charAt(i + 1)) * 16 + chiffreHexa(s.charAt(i + 2)));
				i += 3;
				continue;
			}
			viderOctets(octets, sb);
			sb.append(s.charAt(i++));
		}
		viderOctets(octets, sb);
		return new WDChaineU(sb.toString());
	}

	private static void viderOctets(ByteArrayOutputStream octets, StringBuilder sb)
	{
		if (octets.size() == 0) return;
		sb.append(new String(octets.toByteArray(), StandardCharsets.UTF_8));
		octets.reset();
	}

	private static int chiffreHexa(char c)
	{
		return Character.digit(c, 16);
	}

	/** Puts the value's text on the device's clipboard. */
	public static void versPressePapier(WDObjet valeur)
	{
		Context contexte = WDAppManager.getContexte();
		if (contexte == null) throw new WDException("versPressePapier : pas de contexte Android");
		ClipboardManager presse = (ClipboardManager) contexte.getSystemService(Context.CLIPBOARD_SERVICE);
		presse.setPrimaryClip(ClipData.newPlainText("texte", valeur.getString()));
	}
}
