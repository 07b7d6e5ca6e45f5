/* Stands in for the runtime's contact of the device's address book. */
package fr.pcsoft.wdjava.contact;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.erreur.WDException;

/** A contact; its items (phones, addresses...) would be read from the contacts provider, which
 * this application may not read (its manifest doesn't ask for READ_CONTACTS). */
public class WDContact
{
	/** The contact's data rows of one kind, with the given columns: an error, the contacts being out of reach. */
	public static Cursor queryContactData(WDContact contact, String... colonnes)
	{
		throw new WDException("Les contacts du téléphone ne sont pas disponibles : l'application n'a pas la permission de les lire");
	}
}
