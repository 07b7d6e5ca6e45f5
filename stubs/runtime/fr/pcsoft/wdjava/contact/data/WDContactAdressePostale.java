/* Stands in for the runtime's postal address item of a contact. */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.WDObjet;

/** A postal address of a contact. Reading it from the contacts provider is not part of the stand-in. */
public class WDContactAdressePostale extends WDObjet
{
	public WDContactAdressePostale() {}

	public WDContactAdressePostale(Cursor cursor)
	{
		throw new UnsupportedOperationException("WDContactAdressePostale");
	}

	@Override
	public String getString()
	{
		throw new UnsupportedOperationException("getString");
	}
}
