/* Stands in for the runtime's job item of a contact. */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.core.WDObjet;

/** A job (organisation, title) of a contact. */
public class WDContactEmploi extends WDObjet
{
	private String m_sValeur = "";

	public WDContactEmploi() {}

	/** The item of the contacts provider's current row: its company. */
	public WDContactEmploi(Cursor cursor)
	{
		m_sValeur = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Organization.COMPANY));
	}

	@Override
	public String getString() { return m_sValeur != null ? m_sValeur : ""; }
}
