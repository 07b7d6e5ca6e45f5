/* Stands in for the runtime's string helpers. */
package fr.pcsoft.wdjava.core.utils;

import java.text.Normalizer;

public class StringUtils
{
	/** Lower case, accents removed: how names of files, fields, members and procedures match. */
	public static String sansCasseNiAccent(String s)
	{
		return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(java.util.Locale.ROOT);
	}

	/** True for null or "". */
	public static boolean isEmpty(String s) { return s == null || s.isEmpty(); }

	/** The template with its parameters put in. Not part of the stand-in. */
	public static String format(String modele, String[] parametres)
	{
		throw new UnsupportedOperationException("format");
	}
}
