/* Stands in for the runtime's web site item of a contact. */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.WDObjet;

/** A web site of a contact. Reading it from the contacts provider is not part of the stand-in. */
public class WDContactAdresseWeb extends WDObjet
{
	public WDContactAdresseWeb() {}

	public WDContactAdresseWeb(Cursor cursor)
	{
		throw new UnsupportedOperationException("WDContactAdresseWeb");
	}

	@Override
	public String getString()
	{
		throw new UnsupportedOperationException("getString");
	}
}
