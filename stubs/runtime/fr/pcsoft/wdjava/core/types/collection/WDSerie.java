/* Stands in for the runtime's list of values written inline, e.g. [ "/", "\\", ":" ]. */
package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDSerie extends WDObjet
{
	private final WDObjet[] m_elements;

	public WDSerie(WDObjet[] elements) { m_elements = elements; }

	public WDObjet[] getElements() { return m_elements; }

	@Override public String getString() { return m_elements.length > 0 ? m_elements[0].getString() : ""; }
}
