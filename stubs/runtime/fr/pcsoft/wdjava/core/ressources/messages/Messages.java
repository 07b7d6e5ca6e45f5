/* Stands in for the runtime's translated messages, found by their key. */
package fr.pcsoft.wdjava.core.ressources.messages;

/** The runtime's messages. Its message table is not part of the stand-in. */
public class Messages
{
	public static String getText(String cle)
	{
		throw new UnsupportedOperationException("getText");
	}

	public static String getTextWithParam(String cle, String parametre)
	{
		throw new UnsupportedOperationException("getTextWithParam");
	}

	public static String format(String cle, String... parametres)
	{
		throw new UnsupportedOperationException("format");
	}

	public static String formatText(String cle, String[] parametres)
	{
		throw new UnsupportedOperationException("formatText");
	}
}
