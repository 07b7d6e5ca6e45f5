/* Stands in for the runtime's e-mail address item of a contact. */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.WDObjet;

/** An e-mail address of a contact. Reading it from the contacts provider is not part of the stand-in. */
public class WDContactAdresseEmail extends WDObjet
{
	public WDContactAdresseEmail() {}

	public WDContactAdresseEmail(Cursor cursor)
	{
		throw new UnsupportedOperationException("WDContactAdresseEmail");
	}

	@Override
	public String getString()
	{
		throw new UnsupportedOperationException("getString");
	}
}
