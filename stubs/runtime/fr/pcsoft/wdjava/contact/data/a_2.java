/* Stands in for the runtime's map from a property to the case of the contact items' property switches. */
package fr.pcsoft.wdjava.contact.data;

import fr.pcsoft.wdjava.core.EWDPropriete;

class a_2
{
	/** By property ordinal: 1 for the label, 2 for the type, 0 for the others. */
	static final int[] a = new int[EWDPropriete.values().length];

	static
	{
		a[EWDPropriete.PROP_ETIQUETTE.ordinal()] = 1;
		a[EWDPropriete.PROP_TYPE.ordinal()] = 2;
	}
}
