/*
 * Exposes a contact's phone numbers as a cursor-backed collection of WDContactTelephone. Five
 * column names are decoded once, when the class loads, and openCursor passes them in a fixed order
 * to WDContact.queryContactData. createElementFromCursor turns the cursor into an element, while
 * createElement returns a blank one.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.collection.CursorCollection;

public class ContactTelephoneData extends CursorCollection<WDContact,WDContactTelephone>
{
	private final static String columns[] = 
			{
			    decode(toChars("")),
			    decode(toChars("")),
			    decode(toChars("")),
			    decode(toChars("")),
			    decode(toChars(""))
			};
	
	/**
	 * The key repeats every five characters: index 0 and index 5 both use 126, and index 4 uses
	 * 13.
	 */
	private static String decode(char[] buffer)
	{
		int taille = buffer.length;
		for(int i=0;taille>i;i++)
		{
			int key;
			switch (i%5)
			{
				case 0: key = 126; break;
				case 1: key = 56; break;
				case 2: key = 88; break;
				case 3: key = 110; break;
				default: key = 13; break;
			}
			buffer[i] = (char) (key^buffer[i]);
		}
		return new String(buffer).intern();
	}
	private static char[] toChars(String data)
	{
		char[] buffer = data.toCharArray();
		if (buffer.length<2)
			buffer[0]^=0xd;
		return buffer;
	}
	
	public ContactTelephoneData(WDContact proprietaire)
	{
		super(proprietaire);
	}

	@Override
	protected Cursor openCursor(WDContact proprietaire)
	{
		// The argument order 3, 1, 0, 2, 4 is what queryContactData sees, and each array slot
		// appears once.
		return WDContact.queryContactData(proprietaire,
				            columns[3],
				            columns[1],
				            columns[0],
				            columns[2],
				            columns[4]);
	}

	@Override
	public WDObjet createElement()
	{
		return new WDContactTelephone();
	}

    @Override
    protected WDContactTelephone createElementFromCursor(Cursor cursor)
    {
	    return new WDContactTelephone(cursor);
    }

    @Override
	public Class<WDContactTelephone> getElementClass()
	{
		return WDContactTelephone.class;
	}

	@Override
	public int getTypeCode()
	{
		// A fixed constant that differs from every other collection in this package.
		return 2014;
	}


}
