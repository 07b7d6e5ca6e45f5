/* Stands in for the runtime's base of an item that is a row of a content provider (e.g. a contact's data row). */
package fr.pcsoft.wdjava.core.poo.collection;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.provider.BaseColumns;

import fr.pcsoft.wdjava.core.WDObjet;

/** An item of an owner of type T, kept as a row of a provider. */
public abstract class CursorElement<T> extends WDObjet
{
	/** The row's identifier, -1 for an item not written yet. */
	protected long m_nId = -1;
	/** True when the item changed since it was read. */
	protected boolean m_bModifie;

	public CursorElement() {}

	/** The item of the cursor's current row. */
	public CursorElement(Cursor cursor)
	{
		m_nId = cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID));
	}

	/** The operation that deletes the item's row (null for an item not written). */
	public abstract ContentProviderOperation.Builder createDeleteOperation();

	/** The operation that inserts the item for the owner of the given identifier. */
	public abstract ContentProviderOperation.Builder createInsertOperation(long idProprietaire);

	/** The operation that updates the item's row (null for an item not written). */
	public abstract ContentProviderOperation.Builder createUpdateOperation();

	/** Copies another item into this one (its values, which the subclasses copy): the item keeps its
	 * own row, which then has changed if it was written. */
	protected void copyFrom(CursorElement<T> autre)
	{
		m_bModifie = m_nId >= 0;
	}

	public abstract WDObjet getType();

	public abstract void setType(int type);

	/** Resets the item (its values, which the subclasses clear): its row, if written, has changed. */
	public void razVariable()
	{
		m_bModifie = m_nId >= 0;
	}

	public abstract void release();
}
