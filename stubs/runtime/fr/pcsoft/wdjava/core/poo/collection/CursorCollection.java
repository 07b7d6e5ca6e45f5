/* Stands in for the runtime's collection of an owner's items read from a cursor (e.g. a contact's phones). */
package fr.pcsoft.wdjava.core.poo.collection;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

/** The items of type E of an owner of type P. Its loop and adding are not part of the stand-in. */
public abstract class CursorCollection<P, E>
{
	protected final P m_proprietaire;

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

	/** The FOR EACH loop over the items. */
	public IWDParcours createParcours(WDObjet programme, WDObjet debut, WDObjet fin, WDObjet variable, boolean ordreDecroissant, boolean degenere)
	{
		throw new UnsupportedOperationException("createParcours");
	}

	/** Adds an item. */
	public void addElement(WDObjet element, WDObjet variable)
	{
		throw new UnsupportedOperationException("addElement");
	}
}
