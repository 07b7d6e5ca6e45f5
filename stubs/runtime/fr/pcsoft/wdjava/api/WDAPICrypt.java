/* Stands in for the runtime's encryption (crypte / decrypte) with one reversible scheme, which the
 * server stand-in mirrors:
 *   - bytes in: the value's bytes (a buffer's bytes; a text in Latin-1 when it can be, else UTF-8,
 *     as WDObjet.getDonneeBinaire gives them);
 *   - cipher: AES/CBC/PKCS5Padding, key = SHA-256 of the password's UTF-8 bytes (32 bytes, AES-256),
 *     IV = 16 zero bytes; the mode argument is not used (the one scheme serves every mode);
 *   - text-safe form (last argument true): the encrypted bytes in standard Base64 (RFC 4648, with
 *     '=' padding, no line breaks); decrypte then reads that Base64 text. With false, crypte gives
 *     the raw encrypted bytes as a buffer and decrypte reads raw bytes;
 *   - decrypte gives back a buffer of exactly the bytes that were encrypted; an empty value gives
 *     an empty buffer.
 * Photos: the app uploads crypte(hex text of the JPEG, "", 0, true), so the server
 * decrypts the upload to get ASCII hex digits (upper case) and decodes them to the JPEG bytes it
 * stores; for a download it encrypts the raw JPEG bytes (not hex) with the same scheme and
 * password "" and sends the Base64 text, which the app's decrypte turns straight into the JPEG. */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class WDAPICrypt
{
	/** The value encrypted with the password; Base64 text when texte is true, else a buffer. */
	public static WDObjet crypte(WDObjet valeur, String motDePasse, int mode, boolean texte)
	{
		byte[] chiffre = appliquer(Cipher.ENCRYPT_MODE, valeur.getDonneeBinaire(), motDePasse);
		return texte ? new WDChaineU(Base64.getEncoder().encodeToString(chiffre)) : new WDBuffer(chiffre);
	}

	/** The bytes that crypte encrypted, as a buffer; the value is Base64 text when texte is true. */
	public static WDObjet decrypte(WDObjet valeur, String motDePasse, int mode, boolean texte)
	{
		byte[] chiffre;
		if (texte) {
			String s = valeur.getString().replaceAll("\\s", "");
			try {
				chiffre = Base64.getDecoder().decode(s);
			} catch (IllegalArgumentException e) {
				throw new WDException("decrypte : la valeur n'est pas du Base64", e);
			}
		} else {
			chiffre = valeur.getDonneeBinaire();
		}
		if (chiffre.length == 0) return new WDBuffer(new byte[0]);
		return new WDBuffer(appliquer(Cipher.DECRYPT_MODE, chiffre, motDePasse));
	}

	private static byte[] appliquer(int sens, byte[] octets, String motDePasse)
	{
		try {
			byte[] cle = MessageDigest.getInstance("SHA-256").digest(motDePasse.getBytes(StandardCharsets.UTF_8));
			Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
			c.init(sens, new SecretKeySpec(cle, "AES"), new IvParameterSpec(new byte[16]));
			return c.doFinal(octets);
		} catch (GeneralSecurityException e) {
			throw new WDException((sens == Cipher.ENCRYPT_MODE ? "crypte" : "decrypte") + " : " + e.getMessage(), e);
		}
	}
}
