/* Stands in for the runtime's SIP address item of a contact. */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.WDObjet;

/** A SIP address of a contact. Reading it from the contacts provider is not part of the stand-in. */
public class WDContactAdresseSIP extends WDObjet
{
	public WDContactAdresseSIP() {}

	public WDContactAdresseSIP(Cursor cursor)
	{
		throw new UnsupportedOperationException("WDContactAdresseSIP");
	}

	@Override
	public String getString()
	{
		throw new UnsupportedOperationException("getString");
	}
}
