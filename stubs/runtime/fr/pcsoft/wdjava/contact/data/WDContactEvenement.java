/* Stands in for the runtime's event item of a contact. */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.WDObjet;

/** An event (birthday...) of a contact. Reading it from the contacts provider is not part of the stand-in. */
public class WDContactEvenement extends WDObjet
{
	public WDContactEvenement() {}

	public WDContactEvenement(Cursor cursor)
	{
		throw new UnsupportedOperationException("WDContactEvenement");
	}

	@Override
	public String getString()
	{
		throw new UnsupportedOperationException("getString");
	}
}
