/*
 * Exposes a contact's employment entries as a cursor-backed collection of WDContactEmploi. Nine
 * column names are decoded when the class loads, and openCursor passes all of them to
 * WDContact.queryContactData. Elements come either empty from createElement or from the cursor
 * through createElementFromCursor.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.collection.CursorCollection;

public class ContactEmploiData extends CursorCollection<WDContact,WDContactEmploi>
{
	private final static String columns[] = 
			{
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
	
	/**
	 * The key cycles with position: index 5 wraps back to the case 0 key, 124, and index 9 takes
	 * the default key, 26.
	 */
	private static String decode(char[] buffer)
	{
		int taille = buffer.length;
		for(int i=0;taille>i;i++)
		{
			int key;
			switch (i%5)
			{
				case 0: key = 124; break;
				case 1: key = 99; break;
				case 2: key = 76; break;
				case 3: key = 94; break;
				default: key = 26; break;
			}
			buffer[i] = (char) (key^buffer[i]);
		}
		return new String(buffer).intern();
	}
	private static char[] toChars(String data)
	{
		char[] buffer = data.toCharArray();
		if (buffer.length<2)
			buffer[0]^=26;
		return buffer;
	}
	
	public ContactEmploiData(WDContact proprietaire)
	{
		super(proprietaire);
	}

	@Override
	protected Cursor openCursor(WDContact proprietaire)
	{
		// Each of the nine array slots is used exactly once, in the order 1, 6, 3, 7, 2, 5, 8, 4,
		// 0. The argument order, not the array order, is what queryContactData receives.
		return WDContact.queryContactData(proprietaire,
				            columns[1],
				            columns[6],
				            columns[3],
				            columns[7],
				            columns[2],
				            columns[5],
				            columns[8],
				            columns[4],
				            columns[0]);
	}

	@Override
	public WDObjet createElement()
	{
		return new WDContactEmploi();
	}

    @Override
    protected WDContactEmploi createElementFromCursor(Cursor cursor)
    {
	    return new WDContactEmploi(cursor);
    }

    @Override
	public Class<WDContactEmploi> getElementClass()
	{
		return WDContactEmploi.class;
	}

	@Override
	public int getTypeCode()
	{
		return 2020;
	}

}
