/*
 * Lists the e-mail addresses of a contact as a collection backed by a database cursor. openCursor
 * runs WDContact.queryContactData on the contact with five decoded strings, and the base
 * collection turns each cursor row into a WDContactAdresseEmail through createElementFromCursor;
 * createElement gives an empty element.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.collection.CursorCollection;

/**
 * Représentation de la liste des adresses e-mail.
 */
public class ContactAdresseEmailData
		extends CursorCollection<WDContact, WDContactAdresseEmail>
{
	/**
	 * Decoded once, when the class is initialised, and shared by every instance; openCursor reads
	 * them by index.
	 */
	private static final String[] STRINGS = {
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars(""))
	};

	public ContactAdresseEmailData(WDContact contact)
	{
		super(contact);
	}

	// Décodage des chaînes : XOR avec une clé de 5 caractères
	private static String decode(char[] chars)
	{
		// Each character is XORed with one of five key characters picked by its position modulo 5,
		// so position 7 uses the key for remainder 2.
		for(int p=0,k=chars.length;k>p;p++)
			chars[p] ^= (char) (( (p % 5)==4  ? '2' :
					          (p % 5)==3  ? '=' :
					          (p % 5)==2  ? 0x11 :
					          (p % 5)==1  ? 0x01 :
					                        'Z'));
		return new String(chars).intern();
	}

	private static char[] toChars(String data)
	{
		char[] chars = data.toCharArray();
		if(chars.length<2)
			chars[0] ^= '2';
		return chars;
	}

	@Override
	protected Cursor openCursor(WDContact contact)
	{
		// The array order differs from the argument order: indexes 1, 0, 3, 2, 4 are passed in
		// that order, and swapping them changes the query.
		return WDContact.queryContactData(contact,STRINGS[1], STRINGS[0],STRINGS[3], STRINGS[2], STRINGS[4]);
	}

	@Override
	public WDObjet createElement()
	{
		return new WDContactAdresseEmail();
	}

	@Override
	public Class<WDContactAdresseEmail> getElementClass()
	{
		return WDContactAdresseEmail.class;
	}

	@Override
	public int getTypeCode()
	{
		return 2015;
	}

	@Override
	protected WDContactAdresseEmail createElementFromCursor(Cursor cursor)
	{
		return new WDContactAdresseEmail(cursor);
	}
}
