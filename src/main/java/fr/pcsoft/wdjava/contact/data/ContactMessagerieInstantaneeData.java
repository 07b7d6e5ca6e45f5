/*
 * Exposes a contact's instant-messaging entries as a cursor-backed collection of
 * WDContactMessagerieInstantanee. Six column names are computed once, when the class loads, and
 * openCursor forwards them to WDContact.queryContactData in a set order. Each element is either
 * created empty or built by passing the cursor to its constructor.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.collection.CursorCollection;

public class ContactMessagerieInstantaneeData extends CursorCollection<WDContact,WDContactMessagerieInstantanee>
{
	private final static String columns[] = 
			{
			    decode(toChars("")),
			    decode(toChars("")),
			    decode(toChars("")),
			    decode(toChars("")),
			    decode(toChars("")),
			    decode(toChars(""))
			};
	
	/**
	 * Position i takes the key for i%5, so index 6 uses case 1, key 26. Interning makes each
	 * decoded name a shared canonical string.
	 */
	private static String decode(char[] buffer)
	{
		int taille = buffer.length;
		for (int i=0;taille>i;i++)
		{
			int key;
			switch (i%5)
			{
				case 0: key = 58; break;
				case 1: key = 26; break;
				case 2: key = 92; break;
				case 3: key = 118; break;
				default: key = 101; break;
			}
			buffer[i] = (char) (key^buffer[i]);
		}
		return new String(buffer).intern();
	}
	private static char[] toChars(String data)
	{
		char[] buffer = data.toCharArray();
		if (buffer.length<2)
			buffer[0]^=101;
		return buffer;
	}
	
	public ContactMessagerieInstantaneeData(WDContact proprietaire)
	{
		super(proprietaire);
	}

	@Override
	protected Cursor openCursor(WDContact proprietaire)
	{
		// All six columns are passed, each once, in the order 2, 0, 5, 1, 4, 3.
		return WDContact.queryContactData(proprietaire,
				            													 columns[2],
				            													 columns[0],
				            													 columns[5],
				            													 columns[1],
				            													 columns[4],
				            													 columns[3]);
	}

	@Override
	public WDObjet createElement()
	{
		return new WDContactMessagerieInstantanee();
	}

    @Override
    protected WDContactMessagerieInstantanee createElementFromCursor(Cursor cursor)
    {
	    return new WDContactMessagerieInstantanee(cursor);
    }

    @Override
	public Class<WDContactMessagerieInstantanee> getElementClass()
	{
		return WDContactMessagerieInstantanee.class;
	}

	@Override
	public int getTypeCode()
	{
		return 2018;
	}

}
