/* Stands in for the runtime's FOR EACH loop over a collection's items. */
package fr.pcsoft.wdjava.core.parcours.collection;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.poo.collection.CursorCollection;

import java.util.ArrayList;
import java.util.List;

/** A loop over the items of a collection, in order or from the last; the loop variable is the item
 * itself. The other parameters are not read (as for the loops over arrays). */
public class CollectionParcours implements IWDParcours
{
	private final List<WDObjet> m_elements;
	private final boolean m_bDecroissant;
	private int m_nPosition = -1;

	public CollectionParcours(CursorCollection<?, ?> collection, WDObjet programme, WDObjet debut, WDObjet fin, boolean ordreDecroissant, boolean degenere)
	{
		m_elements = new ArrayList<>(collection.getElements());
		m_bDecroissant = ordreDecroissant;
	}

	@Override
	public boolean testParcours()
	{
		return ++m_nPosition < m_elements.size();
	}

	@Override
	public WDObjet getVariableParcours()
	{
		return m_elements.get(m_bDecroissant ? m_elements.size() - 1 - m_nPosition : m_nPosition);
	}

	@Override
	public void finParcours() {}
}
