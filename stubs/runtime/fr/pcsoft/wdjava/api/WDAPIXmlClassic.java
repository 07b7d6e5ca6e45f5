/* Stands in for the runtime's extraction of an element's text from XML written as text. */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class WDAPIXmlClassic
{
	/** The text between the first &lt;balise&gt; (attributes allowed) and the next
	 * &lt;/balise&gt;, tag names case sensitive; "" when the element is missing or not closed. The
	 * text is given as written (entities are not decoded). */
	public static WDObjet xmlExtraitChaine(String xml, String balise)
	{
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("<" + java.util.regex.Pattern.quote(balise) + "(?:\\s[^>]*)?>").matcher(xml);
		if (!m.find()) return new WDChaineU("");
		int fin = xml.indexOf("</" + balise + ">", m.end());
		return new WDChaineU(fin < 0 ? "" : xml.substring(m.end(), fin));
	}
}
