/* Stands in for the runtime's job item of a contact. */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.WDObjet;

/** A job (organisation, title) of a contact. Reading it from the contacts provider is not part of the stand-in. */
public class WDContactEmploi extends WDObjet
{
	public WDContactEmploi() {}

	public WDContactEmploi(Cursor cursor)
	{
		throw new UnsupportedOperationException("WDContactEmploi");
	}

	@Override
	public String getString()
	{
		throw new UnsupportedOperationException("getString");
	}
}
