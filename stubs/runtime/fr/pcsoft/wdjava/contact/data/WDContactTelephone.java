/* Stands in for the runtime's phone number item of a contact. */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.WDObjet;

/** A phone number of a contact. Reading it from the contacts provider is not part of the stand-in. */
public class WDContactTelephone extends WDObjet
{
	public WDContactTelephone() {}

	public WDContactTelephone(Cursor cursor)
	{
		throw new UnsupportedOperationException("WDContactTelephone");
	}

	@Override
	public String getString()
	{
		throw new UnsupportedOperationException("getString");
	}
}
