/* Stands in for the runtime's note item of a contact. */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.core.WDObjet;

/** A note of a contact: its text. */
public class WDContactNote extends WDObjet
{
	private String m_sTexte = "";

	public WDContactNote() {}

	/** The item of the contacts provider's current row: its text. */
	public WDContactNote(Cursor cursor)
	{
		m_sTexte = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Note.NOTE));
	}

	@Override
	public String getString() { return m_sTexte != null ? m_sTexte : ""; }

	@Override
	public void setValeur(WDObjet valeur) { m_sTexte = valeur.getString(); }
}
