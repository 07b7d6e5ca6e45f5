/*
 * Lists the postal addresses of a contact as a collection backed by a cursor, built like the
 * e-mail collection but with nine decoded strings passed to WDContact.queryContactData. addElement
 * and get also convert items. An item added as any IWDAdresse is copied into a new
 * WDContactAdressePostale before it is stored. An item read back is copied into a new object of a
 * class loaded by name, and if that fails the stored element is returned as is.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.poo.collection.CursorCollection;
import fr.pcsoft.wdjava.geo.IWDAdresse;

/**
 * Représentation (collection) des adresses postales.
 */
public class ContactAdressePostaleData
	extends CursorCollection<WDContact, WDContactAdressePostale>
{
	private static final String[] STRINGS = {
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars(""))
	};

	public ContactAdressePostaleData(WDContact contact)
	{
		super(contact);
	}

	// Décodage des chaînes : XOR avec une clé de 5 caractères
	private static String decode(char[] chars)
	{
		// Same position-based XOR as the other contact classes but with its own five key
		// characters; index 0 of the key repeats at positions 0, 5 and 10.
		for(int p=0,k=chars.length;k>p;p++)
			chars[p] ^= (char) (( (p % 5)==4  ? 'Y' :
					          (p % 5)==3  ? 'j' :
					          (p % 5)==2  ? 'f' :
					          (p % 5)==1  ? 0x0F :
					                        '~'));
		return new String(chars).intern();
	}

	private static char[] toChars(String data)
	{
		char[] chars = data.toCharArray();
		if(chars.length<2)
			chars[0] ^= 'Y';
		return chars;
	}

	@Override
	protected Cursor openCursor(WDContact contact)
	{
		// Nine of the eleven strings go to the query, in the order 7, 2, 10, 5, 8, 4, 9, 3, 6.
		// Index 1 is kept for the class name in get and index 0 for the error log.
		return WDContact.queryContactData(contact, STRINGS[7], STRINGS[2], STRINGS[10], STRINGS[5], STRINGS[8], STRINGS[4], STRINGS[9], STRINGS[3], STRINGS[6]);
	}

	@Override
	public WDObjet createElement()
	{
		return new WDContactAdressePostale();
	}

	@Override
	public void addElement(WDObjet item, WDObjet itemPos)
	{
		// A null result means the item is not handled here, and it goes to the base class
		// unchanged.
		IWDAdresse wdAddress = item.checkType(IWDAdresse.class);
		if (wdAddress!=null)
		{
			WDObjet objetAdresse = (WDObjet) wdAddress;
			WDContactAdressePostale wdAdresse = new WDContactAdressePostale();
			// The local item now points to the new element, so the base class stores the copy and
			// not the object the caller passed.
			item = wdAdresse;
			// Copies type, label and the five address fields (city, country, region, postal code,
			// street). A field left out here would be empty on the stored element.
			wdAdresse.setProp(EWDPropriete.PROP_TYPE, objetAdresse.getProp(EWDPropriete.PROP_TYPE));
			wdAdresse.setProp(EWDPropriete.PROP_ETIQUETTE, objetAdresse.getProp(EWDPropriete.PROP_ETIQUETTE));
			// Recopie de l'adresse complète
			wdAdresse.setProp(EWDPropriete.PROP_VILLE, objetAdresse.getProp(EWDPropriete.PROP_VILLE));
			wdAdresse.setProp(EWDPropriete.PROP_PAYS, objetAdresse.getProp(EWDPropriete.PROP_PAYS));
			wdAdresse.setProp(EWDPropriete.PROP_REGION, objetAdresse.getProp(EWDPropriete.PROP_REGION));
			wdAdresse.setProp(EWDPropriete.PROP_CODEPOSTAL, objetAdresse.getProp(EWDPropriete.PROP_CODEPOSTAL));
			wdAdresse.setProp(EWDPropriete.PROP_RUE, objetAdresse.getProp(EWDPropriete.PROP_RUE));
		}
		super.addElement(item, itemPos);
	}

	@Override
	public Class<WDContactAdressePostale> getElementClass()
	{
		return WDContactAdressePostale.class;
	}

	@Override
	public int getTypeCode()
	{
		return 2010;
	}

	@Override
	protected WDContactAdressePostale createElementFromCursor(Cursor cursor)
	{
		return new WDContactAdressePostale(cursor);
	}

	@Override
	public WDObjet get(int n)
	{
		WDObjet item = super.get(n);
		// Only stored WDContactAdressePostale elements are converted; anything else is returned as
		// the base class gave it.
		WDContactAdressePostale wdAdresse = item.checkType(WDContactAdressePostale.class);
		if (wdAdresse!=null)
		{
			try
			{
				// A new object is built on each call, and the same seven properties are copied
				// into it as in addElement.
				WDObjet itemNatif = (WDObjet) Class.forName(STRINGS[1]).newInstance();
				itemNatif.setProp(EWDPropriete.PROP_TYPE, wdAdresse.getProp(EWDPropriete.PROP_TYPE));
				itemNatif.setProp(EWDPropriete.PROP_ETIQUETTE, wdAdresse.getProp(EWDPropriete.PROP_ETIQUETTE));

				itemNatif.setProp(EWDPropriete.PROP_VILLE, wdAdresse.getProp(EWDPropriete.PROP_VILLE));
				itemNatif.setProp(EWDPropriete.PROP_PAYS, wdAdresse.getProp(EWDPropriete.PROP_PAYS));
				itemNatif.setProp(EWDPropriete.PROP_REGION, wdAdresse.getProp(EWDPropriete.PROP_REGION));
				itemNatif.setProp(EWDPropriete.PROP_CODEPOSTAL, wdAdresse.getProp(EWDPropriete.PROP_CODEPOSTAL));
				itemNatif.setProp(EWDPropriete.PROP_RUE, wdAdresse.getProp(EWDPropriete.PROP_RUE));
				return itemNatif;
			}
			catch (Exception e)
			{
				// Any exception, such as a class that cannot be loaded, instantiated or cast, is
				// only logged; the code then falls through and returns the stored element.
				DebugLog.error(STRINGS[0], e);
			}
		}
		return item;
	}

}
