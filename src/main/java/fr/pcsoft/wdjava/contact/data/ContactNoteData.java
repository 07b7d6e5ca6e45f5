/*
 * Exposes a contact's notes as a cursor-backed collection of WDContactNote, with three decoded
 * column names passed to WDContact.queryContactData. Unlike its sibling collections, it overrides
 * iteration, so a CollectionParcours walks this collection directly. It also overrides adding, so
 * callers can supply a raw value that becomes a note.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.collection.CollectionParcours;
import fr.pcsoft.wdjava.core.poo.collection.CursorCollection;

public class ContactNoteData extends CursorCollection<WDContact,WDContactNote>
{
	private final static String columns[] = 
			{
			    decode(toChars("")),
			    decode(toChars("")),
			    decode(toChars("")),
			};
	
	/**
	 * Position i uses the key for i%5; for example, index 4 uses the default key, 33.
	 */
	private static String decode(char[] buffer)
	{
		int taille = buffer.length;
		for(int i=0;taille>i;i++)
		{
			int key;
			switch (i%5)
			{
				case 0: key = 30; break;
				case 1: key = 50; break;
				case 2: key = 99; break;
				case 3: key = 10; break;
				default: key = 33; break;
			}
			buffer[i] = (char) (key^buffer[i]);
		}
		return new String(buffer).intern();
	}
	private static char[] toChars(String data)
	{
		char[] buffer = data.toCharArray();
		if (buffer.length<2)
			buffer[0]^=0x21;
		return buffer;
	}
	
	public ContactNoteData(WDContact proprietaire)
	{
		super(proprietaire);
	}

	@Override
	protected Cursor openCursor(WDContact proprietaire)
	{
		return WDContact.queryContactData(proprietaire,
				            columns[2],
				            columns[1],
				            columns[0]);
	}

	@Override
	public WDObjet createElement()
	{
		return new WDContactNote();
	}

    @Override
    protected WDContactNote createElementFromCursor(Cursor cursor)
    {
	    return new WDContactNote(cursor);
    }

    @Override
	public IWDParcours createParcours(WDObjet programme, WDObjet debut, WDObjet fin,WDObjet variable,boolean ordreDecroissant, boolean degenere)
	{
		// The variable argument is not forwarded: CollectionParcours receives only this
		// collection, the program, the bounds and the two flags.
		return new CollectionParcours(this, programme, debut, fin, ordreDecroissant, degenere);
	}
	@Override
	public void addElement(WDObjet rub,WDObjet variable)
	{
		// Wrap the raw value in a note before adding it
		WDContactNote note = new WDContactNote();
		// The caller's value becomes the content of a fresh note. The superclass therefore stores
		// a WDContactNote, and the variable argument passes through unchanged.
		note.setValeur(rub);
		super.addElement(note,variable);
	}

	@Override
	public Class<WDContactNote> getElementClass()
	{
		return WDContactNote.class;
	}

	@Override
	public int getTypeCode()
	{
		return 2021;
	}

}
