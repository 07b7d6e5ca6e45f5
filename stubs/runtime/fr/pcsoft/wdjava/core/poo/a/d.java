/* Stands in for the runtime's collection of an owner's items read from a cursor (e.g. a contact's e-mails). */
package fr.pcsoft.wdjava.core.poo.a;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;

import java.util.ArrayList;
import java.util.List;

/** The items of type E of an owner of type P: those of the cursor, read once, then those added. */
public abstract class d<P, E>
{
	protected final P m_proprietaire;
	private List<WDObjet> m_elements;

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

	private List<WDObjet> elements()
	{
		if (m_elements == null) {
			List<WDObjet> elements = new ArrayList<>();
			try (Cursor c = a(m_proprietaire)) {
				while (c.moveToNext()) elements.add((WDObjet) b(c));
			}
			m_elements = elements;
		}
		return m_elements;
	}

	/** Adds an item at the end (the second parameter is not read). */
	public void a(WDObjet element, WDObjet position)
	{
		elements().add(element);
	}

	/** The n-th item, from 1. */
	public WDObjet get(int n)
	{
		List<WDObjet> elements = elements();
		if (n < 1 || n > elements.size()) throw new WDException("Indice " + n + " hors de la collection (" + elements.size() + " éléments)");
		return elements.get(n - 1);
	}
}
