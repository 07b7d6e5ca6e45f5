/* Stands in for the runtime's collection of an owner's items read from a cursor (e.g. a contact's e-mails). */
package fr.pcsoft.wdjava.core.poo.a;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.WDObjet;

/** The items of type E of an owner of type P. Its reading and adding are not part of the stand-in. */
public abstract class d<P, E>
{
	protected final P m_proprietaire;

	public d(P proprietaire)
	{
		m_proprietaire = proprietaire;
	}

	/** Opens the cursor of the owner's items. */
	protected abstract Cursor a(P proprietaire);

	/** A new empty item. */
	public abstract WDObjet a();

	/** The item of the cursor's current row. */
	protected abstract E b(Cursor cursor);

	public abstract Class<E> b();

	/** The type code of the collection. */
	public abstract int c();

	/** Adds an item. */
	public void a(WDObjet element, WDObjet position)
	{
		throw new UnsupportedOperationException("a");
	}

	/** The n-th item. */
	public WDObjet get(int n)
	{
		throw new UnsupportedOperationException("get");
	}
}
