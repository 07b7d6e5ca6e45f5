/*
 * Exposes a contact's event entries as a cursor-backed collection of WDContactEvenement. Five
 * column names are decoded from literals when the class loads and passed to
 * WDContact.queryContactData in a permuted order. Elements are created empty, or by handing the
 * cursor to the element constructor.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.collection.CursorCollection;

public class ContactEvenementData extends CursorCollection<WDContact,WDContactEvenement>
{
	private final static String columns[] = 
			{
			    decode(toChars("")),
			    decode(toChars("")),
			    decode(toChars("")),
			    decode(toChars("")),
			    decode(toChars(""))
			};

	private static String decode(char[] buffer)
	{
		int taille = buffer.length;
		for (int i=0;taille>i;i++)
		{
			int key;
			switch (i%5)
			{
				case 0: key = 59; break;
				case 1: key = 3; break;
				case 2: key = 97; break;
				case 3: key = 103; break;
				default: key = 77; break;
			}
			buffer[i] = (char) (key^buffer[i]);
		}
		return new String(buffer).intern();
	}

	/**
	 * For a one-character input, the first character is XORed here with 77, the same value decode
	 * uses for positions 4, 9 and so on. decode then XORs that character again with its position-0
	 * key, 59.
	 */
	private static char[] toChars(String data)
	{
		char[] buffer = data.toCharArray();
		if (buffer.length<2)
			buffer[0]^=77;
		return buffer;
	}
	
	public ContactEvenementData(WDContact proprietaire)
	{
		super(proprietaire);
	}

	@Override
	protected Cursor openCursor(WDContact proprietaire)
	{
		return WDContact.queryContactData(proprietaire,
				            columns[2],
				            columns[3],
				            columns[1],
				            columns[4],
				            columns[0]);
	}

	@Override
	public WDObjet createElement()
	{
		return new WDContactEvenement();
	}

    @Override
    protected WDContactEvenement createElementFromCursor(Cursor cursor)
    {
	    return new WDContactEvenement(cursor);
    }

    @Override
	public Class<WDContactEvenement> getElementClass()
	{
		return WDContactEvenement.class;
	}

	/**
	 * A fixed constant. Each collection in this package returns its own value (2014 or 2016 to
	 * 2021).
	 */
	@Override
	public int getTypeCode()
	{
		return 2019;
	}

}
