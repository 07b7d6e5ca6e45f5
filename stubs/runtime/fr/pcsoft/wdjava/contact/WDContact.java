/* Stands in for the runtime's contact of the device's address book. */
package fr.pcsoft.wdjava.contact;

import android.database.Cursor;

/** A contact; its items (phones, addresses...) are read from the contacts provider. */
public class WDContact
{
	/** The contact's data rows of one kind, with the given columns. Not part of the stand-in. */
	public static Cursor queryContactData(WDContact contact, String... colonnes)
	{
		throw new UnsupportedOperationException("queryContactData");
	}

	/** The same as queryContactData. Not part of the stand-in. */
	public static Cursor a(WDContact contact, String... colonnes)
	{
		throw new UnsupportedOperationException("a");
	}
}
