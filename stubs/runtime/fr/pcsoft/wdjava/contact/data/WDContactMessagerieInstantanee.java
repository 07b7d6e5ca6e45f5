/* Stands in for the runtime's instant messaging item of a contact. */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.core.WDObjet;

/** An instant messaging address of a contact. */
public class WDContactMessagerieInstantanee extends WDObjet
{
	private String m_sValeur = "";

	public WDContactMessagerieInstantanee() {}

	/** The item of the contacts provider's current row: its handle. */
	public WDContactMessagerieInstantanee(Cursor cursor)
	{
		m_sValeur = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Im.DATA));
	}

	@Override
	public String getString() { return m_sValeur != null ? m_sValeur : ""; }
}
