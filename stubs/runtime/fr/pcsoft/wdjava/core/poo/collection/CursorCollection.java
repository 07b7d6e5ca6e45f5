/* Stands in for the runtime's collection of an owner's items read from a cursor (e.g. a contact's phones). */
package fr.pcsoft.wdjava.core.poo.collection;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.collection.CollectionParcours;

import java.util.ArrayList;
import java.util.List;

/** The items of type E of an owner of type P: those of the cursor, read once, then those added. */
public abstract class CursorCollection<P, E>
{
	protected final P m_proprietaire;
	private List<WDObjet> m_elements;

	public CursorCollection(P proprietaire)
	{
		m_proprietaire = proprietaire;
	}

	/** Opens the cursor of the owner's items. */
	protected abstract Cursor openCursor(P proprietaire);

	/** A new empty item. */
	public abstract WDObjet createElement();

	/** The item of the cursor's current row. */
	protected abstract E createElementFromCursor(Cursor cursor);

	public abstract Class<E> getElementClass();

	/** The type code of the collection. */
	public abstract int getTypeCode();

	/** The items, read from the owner's cursor the first time. */
	public List<WDObjet> getElements()
	{
		if (m_elements == null) {
			List<WDObjet> elements = new ArrayList<>();
			try (Cursor c = openCursor(m_proprietaire)) {
				while (c.moveToNext()) elements.add((WDObjet) createElementFromCursor(c));
			}
			m_elements = elements;
		}
		return m_elements;
	}

	/** The FOR EACH loop over the items (the variable is not read: the loop gives the items). */
	public IWDParcours createParcours(WDObjet programme, WDObjet debut, WDObjet fin, WDObjet variable, boolean ordreDecroissant, boolean degenere)
	{
		return new CollectionParcours(this, programme, debut, fin, ordreDecroissant, degenere);
	}

	/** Adds an item at the end (the variable is not read). */
	public void addElement(WDObjet element, WDObjet variable)
	{
		getElements().add(element);
	}

	/** The n-th item, from 1. */
	public WDObjet get(int n)
	{
		List<WDObjet> elements = getElements();
		if (n < 1 || n > elements.size()) throw new WDException("Indice " + n + " hors de la collection (" + elements.size() + " éléments)");
		return elements.get(n - 1);
	}
}
