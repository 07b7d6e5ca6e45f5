/* Stands in for the runtime's value type of this name (see WDObjet for the shared rules). */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A boolean: reads back true/false, "1"/"0" and "Vrai"/"Faux". */
public class WDBooleen extends WDObjet
{
	private boolean m_val;

	public WDBooleen() {}
	public WDBooleen(boolean b) { m_val = b; }

	@Override public boolean isBooleen() { return true; }
	@Override public String getString() { return m_val ? "1" : "0"; }
	@Override public double getDouble() { return m_val ? 1 : 0; }
	@Override public boolean getBoolean() { return m_val; }
	@Override public void setValeur(WDObjet o) { m_val = o.getBoolean(); }
	@Override public void setValeur(boolean b) { m_val = b; }
}
