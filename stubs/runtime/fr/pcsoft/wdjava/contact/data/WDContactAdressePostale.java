/* Stands in for the runtime's postal address item of a contact. */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.core.WDObjet;

/** A postal address of a contact. */
public class WDContactAdressePostale extends WDObjet
{
	private String m_sValeur = "";

	public WDContactAdressePostale() {}

	/** The item of the contacts provider's current row: its formatted address. */
	public WDContactAdressePostale(Cursor cursor)
	{
		m_sValeur = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS));
	}

	@Override
	public String getString() { return m_sValeur != null ? m_sValeur : ""; }
}
