/* Stands in for the runtime's instant messaging item of a contact. */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.WDObjet;

/** An instant messaging address of a contact. Reading it from the contacts provider is not part of the stand-in. */
public class WDContactMessagerieInstantanee extends WDObjet
{
	public WDContactMessagerieInstantanee() {}

	public WDContactMessagerieInstantanee(Cursor cursor)
	{
		throw new UnsupportedOperationException("WDContactMessagerieInstantanee");
	}

	@Override
	public String getString()
	{
		throw new UnsupportedOperationException("getString");
	}
}
