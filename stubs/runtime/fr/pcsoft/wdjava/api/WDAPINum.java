/* Stands in for the runtime's number formatting. */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WDAPINum
{
	/** A C-like format: flags among "-+ 0", a width, a precision and a type among d, i, u, x, X,
	 * o, f, e, E, g, G, s ("03d" → 007). */
	private static final Pattern FORMAT = Pattern.compile("%?([-+ 0]*)(\\d*)(?:\\.(\\d+))?([diuxXofeEgGs])");

	/** The number written with a C-like format mask; the decimal point is '.'. */
	public static WDObjet numeriqueVersChaine(WDObjet valeur, String format)
	{
		Matcher m = FORMAT.matcher(format.trim());
		if (!m.matches()) throw new WDException("numeriqueVersChaine : format invalide \"" + format + "\"");
		String flags = m.group(1), largeur = m.group(2), precision = m.group(3);
		char type = m.group(4).charAt(0);
		WDObjet v = valeur.getValeurReference();
		try {
			return new WDChaineU(formater(v, type, flags, largeur, precision));
		} catch (java.util.IllegalFormatException e) {
			throw new WDException("numeriqueVersChaine : format invalide \"" + format + "\"", e);
		}
	}

	private static String formater(WDObjet v, char type, String flags, String largeur, String precision)
	{
		String masque = "%" + flags + largeur;
		switch (type) {
		case 'd': case 'i': case 'u':
			return String.format(Locale.ROOT, masque + "d", entier(v));
		case 'x': case 'X': case 'o':
			return String.format(Locale.ROOT, masque.replace("+", "").replace(" ", "") + type, entier(v));
		case 's':
			return String.format(Locale.ROOT, "%" + flags.replace("0", "") + largeur + (precision != null ? "." + precision : "") + "s", v.getString());
		default:
			return String.format(Locale.ROOT, masque + (precision != null ? "." + precision : "") + type, v.getDouble());
		}
	}

	private static long entier(WDObjet v)
	{
		return v.isNumerique() && !(v instanceof fr.pcsoft.wdjava.core.types.WDReel) ? v.getLong() : Math.round(v.getDouble());
	}
}
