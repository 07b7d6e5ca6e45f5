/*
 * Exposes a contact's SIP address entries as a cursor-backed collection of WDContactAdresseSIP.
 * The column names are built once, when the class loads, by running each literal through toChars
 * and then decode. openCursor hands five of them to WDContact.queryContactData, but only when the
 * project reports a compatible Android version. createElementFromCursor gives the cursor to a new
 * element's constructor, while createElement makes an empty element.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.collection.CursorCollection;
import fr.pcsoft.wdjava.core.version.AndroidVersion;

@SuppressWarnings("NullableProblems")
public class ContactAdresseSipData extends CursorCollection<WDContact,WDContactAdresseSIP>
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
	 * Reverses the XOR in place, with a key chosen by position modulo 5: index 7 uses 7%5=2, so
	 * key 20. The result is interned, so equal names share one instance.
	 */
	private static String decode(char[] buffer)
	{
		int taille = buffer.length;
		for(int i=0;taille>i;i++)
		{
			int key;
			switch (i%5)
			{
				case 0: key = 65; break;
				case 1: key = 29; break;
				case 2: key = 20; break;
				case 3: key = 97; break;
				default: key = 77; break;
			}
			buffer[i] = (char) (key^buffer[i]);
		}
		return new String(buffer).intern();
	}
	private static char[] toChars(String data)
	{
		char[] buffer = data.toCharArray();
		if (buffer.length<2)
			buffer[0]^=0x4d;
		return buffer;
	}
	
	public ContactAdresseSipData(WDContact proprietaire)
	{
		super(proprietaire);
	}

	/**
	 * On an incompatible version the caller gets null instead of a cursor.
	 */
	@Override
	protected Cursor openCursor(WDContact proprietaire)
	{
		// SIP addresses are only queried on a compatible Android version
		return WDProjet.getInstance().isVersionCompatible(AndroidVersion.GINGERBREAD.getNumero()) ?
			   WDContact.queryContactData(proprietaire,
				            												columns[4],
				            												columns[0],
				            												columns[1],
				            												columns[2],
				            												columns[3]) : null;
	}

	@Override
	public WDObjet createElement()
	{
		return new WDContactAdresseSIP();
	}

    @Override
    protected WDContactAdresseSIP createElementFromCursor(Cursor cursor)
    {
	    return new WDContactAdresseSIP(cursor);
    }

    @Override
	public Class<WDContactAdresseSIP> getElementClass()
	{
		return WDContactAdresseSIP.class;
	}

	@Override
	public int getTypeCode()
	{
		return 2016;
	}

}
