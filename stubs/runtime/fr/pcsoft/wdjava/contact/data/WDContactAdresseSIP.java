/* Stands in for the runtime's SIP address item of a contact. */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.core.WDObjet;

/** A SIP address of a contact. */
public class WDContactAdresseSIP extends WDObjet
{
	private String m_sValeur = "";

	public WDContactAdresseSIP() {}

	/** The item of the contacts provider's current row: its address. */
	public WDContactAdresseSIP(Cursor cursor)
	{
		m_sValeur = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.SipAddress.SIP_ADDRESS));
	}

	@Override
	public String getString() { return m_sValeur != null ? m_sValeur : ""; }
}
