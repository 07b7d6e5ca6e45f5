/* Stands in for the runtime's note item of a contact. */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.WDObjet;

/** A note of a contact: its text. Reading it from the contacts provider is not part of the stand-in. */
public class WDContactNote extends WDObjet
{
	private String m_sTexte = "";

	public WDContactNote() {}

	public WDContactNote(Cursor cursor)
	{
		throw new UnsupportedOperationException("WDContactNote");
	}

	@Override
	public String getString() { return m_sTexte; }

	@Override
	public void setValeur(WDObjet valeur) { m_sTexte = valeur.getString(); }
}
