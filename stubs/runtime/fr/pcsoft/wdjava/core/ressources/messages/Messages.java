/* Stands in for the runtime's translated messages, found by their key. */
package fr.pcsoft.wdjava.core.ressources.messages;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.utils.StringUtils;

/** The runtime's messages, found by their key. The stand-in has no message table: a text asked for
 * is an error of the runtime. */
public class Messages
{
	public static String getText(String cle)
	{
		throw new WDException("Le texte du message \"" + cle + "\" n'est pas disponible");
	}

	public static String getTextWithParam(String cle, String parametre)
	{
		return format(cle, parametre);
	}

	/** The message with %1, %2... replaced by the parameters. */
	public static String format(String cle, String... parametres)
	{
		return StringUtils.format(getText(cle), parametres);
	}

	public static String formatText(String cle, String[] parametres)
	{
		return format(cle, parametres);
	}
}
