/* Stands in for the runtime's event item of a contact. */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.core.WDObjet;

/** An event (birthday...) of a contact. */
public class WDContactEvenement extends WDObjet
{
	private String m_sValeur = "";

	public WDContactEvenement() {}

	/** The item of the contacts provider's current row: its date. */
	public WDContactEvenement(Cursor cursor)
	{
		m_sValeur = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Event.START_DATE));
	}

	@Override
	public String getString() { return m_sValeur != null ? m_sValeur : ""; }
}
