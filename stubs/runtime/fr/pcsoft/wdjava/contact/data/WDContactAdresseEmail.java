/* Stands in for the runtime's e-mail address item of a contact. */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.core.WDObjet;

/** An e-mail address of a contact. */
public class WDContactAdresseEmail extends WDObjet
{
	private String m_sValeur = "";

	public WDContactAdresseEmail() {}

	/** The item of the contacts provider's current row: its address. */
	public WDContactAdresseEmail(Cursor cursor)
	{
		m_sValeur = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.ADDRESS));
	}

	@Override
	public String getString() { return m_sValeur != null ? m_sValeur : ""; }
}
