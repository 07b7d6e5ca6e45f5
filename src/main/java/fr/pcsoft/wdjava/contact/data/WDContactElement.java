/*
 * Base class for one data row of a contact. It builds ContentProviderOperation builders on
 * ContactsContract.Data.CONTENT_URI to delete, insert or update that row. Delete and update select
 * the row through m_nId and return null when m_nId is negative. Insert sets the contact id and the
 * MIME type that the subclass gives through getMimeType. Subclasses add their own values to the
 * builders returned here.
 */
package fr.pcsoft.wdjava.contact.data;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.poo.collection.CursorElement;

/**
 * Classe de base pour l'implémentation d'éléments de données d'un contact.
 */
public abstract class WDContactElement
		extends CursorElement<WDContact>
{
	private static final String[] STRINGS = {
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars(""))
	};

	public WDContactElement()
	{
		super();
	}

	public WDContactElement(Cursor cursor)
	{
		super(cursor);
	}

	// Décodage des chaînes : XOR avec une clé de 5 caractères
	private static String decode(char[] chars)
	{
		// Position-based XOR with a five-character key, applied to the strings of this class only.
		for(int p=0,k=chars.length;k>p;p++)
			chars[p] ^= (char) (( (p % 5)==4  ? 'q' :
					          (p % 5)==3  ? '\\' :
					          (p % 5)==2  ? 0x07 :
					          (p % 5)==1  ? '}' :
					                        '>'));
		return new String(chars).intern();
	}

	private static char[] toChars(String data)
	{
		char[] chars = data.toCharArray();
		if(chars.length<2)
			chars[0] ^= 'q';
		return chars;
	}

	@Override
	public ContentProviderOperation.Builder createDeleteOperation()
	{
		// A negative id gives no row to target, so null is returned and callers must handle that
		// before chaining more values.
		if (m_nId >= 0)
		{
			// The selection string is STRINGS[0], and the element's id is its only selection
			// argument.
			return ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
				.withSelection(STRINGS[0], new String[] {
					String.valueOf(m_nId)
				});
		}
		return null;
	}

	@Override
	public ContentProviderOperation.Builder createInsertOperation(long idContact)
	{
		// m_nId is not checked here, so an insert builder is always returned; the contact id and
		// getMimeType() are written under two decoded keys.
		return ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
			.withValue(STRINGS[1], idContact)
			.withValue(STRINGS[2], getMimeType());
	}

	@Override
	public ContentProviderOperation.Builder createUpdateOperation()
	{
		if (m_nId >= 0)
		{
			return ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
				.withSelection(STRINGS[0], new String[] {
					String.valueOf(m_nId)
				});
		}
		return null;
	}

	protected abstract String getMimeType();

}
