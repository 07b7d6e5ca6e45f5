/* Stands in for the runtime's phone number item of a contact. */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.core.WDObjet;

/** A phone number of a contact. */
public class WDContactTelephone extends WDObjet
{
	private String m_sValeur = "";

	public WDContactTelephone() {}

	/** The item of the contacts provider's current row: its number. */
	public WDContactTelephone(Cursor cursor)
	{
		m_sValeur = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
	}

	@Override
	public String getString() { return m_sValeur != null ? m_sValeur : ""; }
}
