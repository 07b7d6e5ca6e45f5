/* Stands in for the runtime's string functions: size, search, replace, sub-strings, case, codes,
 * numbers read from text and the UTF-8 / ANSI conversions. Positions are 1-based. */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class WDAPIChaine
{
	/** The length of a text, or the number of bytes of a buffer. */
	public static WDObjet taille(WDObjet valeur)
	{
		WDObjet v = valeur.getValeurReference();
		if (v instanceof WDBuffer) return new WDEntier4(v.getDonneeBinaire().length);
		return new WDEntier4(v.getString().length());
	}

	/** Every occurrence of the searched text (or of each text of a list) replaced, case sensitive. */
	public static WDObjet remplace(WDObjet chaine, WDObjet recherche, WDObjet remplacement)
	{
		String s = chaine.getString();
		String r = remplacement.getString();
		if (recherche instanceof WDSerie) {
			for (WDObjet e : ((WDSerie) recherche).getElements()) s = remplacer(s, e.getString(), r);
		} else {
			s = remplacer(s, recherche.getString(), r);
		}
		return new WDChaineU(s);
	}

	private static String remplacer(String s, String recherche, String remplacement)
	{
		return recherche.isEmpty() ? s : s.replace(recherche, remplacement);
	}

	/** The 1-based position of the first occurrence, 0 when absent. */
	public static WDObjet position(WDObjet chaine, WDObjet recherche)
	{
		String r = recherche.getString();
		if (r.isEmpty()) return new WDEntier4(0);
		return new WDEntier4(chaine.getString().indexOf(r) + 1);
	}

	/** The first n characters (the whole text when shorter). */
	public static WDObjet gauche(WDObjet chaine, int n)
	{
		String s = chaine.getString();
		return new WDChaineU(s.substring(0, Math.max(0, Math.min(n, s.length()))));
	}

	/** The last n characters (the whole text when shorter). */
	public static WDObjet droite(WDObjet chaine, int n)
	{
		String s = chaine.getString();
		return new WDChaineU(s.substring(s.length() - Math.max(0, Math.min(n, s.length()))));
	}

	/** The text in capitals (accents kept). */
	public static WDObjet majuscule(WDObjet chaine)
	{
		return new WDChaineU(chaine.getString().toUpperCase(Locale.FRENCH));
	}

	/** The code of the first character, 0 for an empty text. */
	public static WDObjet asc(WDObjet chaine)
	{
		String s = chaine.getString();
		return new WDEntier4(s.isEmpty() ? 0 : s.codePointAt(0));
	}

	/** The number that starts the text (spaces skipped, ',' or '.' as decimal point), 0 when none:
	 * an integer when it has no decimals, else a real. */
	public static WDObjet val(WDObjet chaine)
	{
		java.util.regex.Matcher m = NOMBRE.matcher(chaine.getString().trim());
		m.lookingAt();
		String entier = m.group(1), decimales = m.group(2);
		if (!entier.matches("[+-]?\\d+") && (decimales == null || decimales.isEmpty())) return new WDEntier4(0);
		if (decimales == null || decimales.isEmpty()) {
			try {
				return new WDEntier4(Long.parseLong(entier.startsWith("+") ? entier.substring(1) : entier));
			} catch (NumberFormatException e) {
				return new WDReel(Double.parseDouble(entier));
			}
		}
		return new WDReel(Double.parseDouble((entier.matches("[+-]?") ? entier + "0" : entier) + "." + decimales));
	}

	private static final java.util.regex.Pattern NOMBRE = java.util.regex.Pattern.compile("([+-]?\\d*)(?:[.,](\\d*))?");

	/** The text as ANSI (Latin-1): the characters it lacks become '?'. */
	public static WDObjet UnicodeVersAnsi(WDObjet chaine)
	{
		return new WDChaineA(chaine.getString());
	}

	/** The bytes of the value read as UTF-8; a value that is not valid UTF-8 is kept as it is. */
	public static WDObjet UTF8VersChaine(WDObjet valeur)
	{
		byte[] octets = valeur.getDonneeBinaire();
		try {
			return new WDChaineU(StandardCharsets.UTF_8.newDecoder()
				.onMalformedInput(CodingErrorAction.REPORT)
				.onUnmappableCharacter(CodingErrorAction.REPORT)
				.decode(ByteBuffer.wrap(octets)).toString());
		} catch (CharacterCodingException e) {
			return new WDChaineU(valeur.getString());
		}
	}

	/** The text encoded in UTF-8, as a buffer. */
	public static WDObjet chaineVersUTF8(WDObjet chaine)
	{
		return new WDBuffer(chaine.getString().getBytes(StandardCharsets.UTF_8));
	}

	/** The folder path with a separator at its end (added only when missing). */
	public static WDObjet completeRep(String chemin)
	{
		if (chemin.isEmpty() || chemin.endsWith("/") || chemin.endsWith("\\")) return new WDChaineU(chemin);
		return new WDChaineU(chemin + java.io.File.separator);
	}
}
