/* Stands in for the runtime's FOR EACH loop over a collection's items. */
package fr.pcsoft.wdjava.core.parcours.collection;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.poo.collection.CursorCollection;

/** A loop over the items of a collection. Not part of the stand-in. */
public class CollectionParcours implements IWDParcours
{
	public CollectionParcours(CursorCollection<?, ?> collection, WDObjet programme, WDObjet debut, WDObjet fin, boolean ordreDecroissant, boolean degenere)
	{
		throw new UnsupportedOperationException("CollectionParcours");
	}

	@Override
	public boolean testParcours()
	{
		throw new UnsupportedOperationException("testParcours");
	}

	@Override
	public WDObjet getVariableParcours()
	{
		throw new UnsupportedOperationException("getVariableParcours");
	}

	@Override
	public void finParcours()
	{
		throw new UnsupportedOperationException("finParcours");
	}
}
