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

	/** The template with %1, %2... replaced by the parameters (a marker without its parameter stays). */
	public static String format(String modele, String[] parametres)
	{
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("%(\\d+)").matcher(modele);
		StringBuilder sb = new StringBuilder();
		while (m.find()) {
			int n = Integer.parseInt(m.group(1));
			m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(n >= 1 && n <= parametres.length ? parametres[n - 1] : m.group()));
		}
		return m.appendTail(sb).toString();
	}
}
