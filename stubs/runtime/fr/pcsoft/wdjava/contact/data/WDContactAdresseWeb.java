/* Stands in for the runtime's web site item of a contact. */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.core.WDObjet;

/** A web site of a contact. */
public class WDContactAdresseWeb extends WDObjet
{
	private String m_sValeur = "";

	public WDContactAdresseWeb() {}

	/** The item of the contacts provider's current row: its URL. */
	public WDContactAdresseWeb(Cursor cursor)
	{
		m_sValeur = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Website.URL));
	}

	@Override
	public String getString() { return m_sValeur != null ? m_sValeur : ""; }
}
