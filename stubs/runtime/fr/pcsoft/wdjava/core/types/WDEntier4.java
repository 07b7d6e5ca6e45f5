/* Stands in for the runtime's value type of this name (see WDObjet for the shared rules). */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** An integer. */
public class WDEntier4 extends WDObjet
{
	private long m_val;

	public WDEntier4() {}
	public WDEntier4(long l) { m_val = l; }
	public WDEntier4(WDObjet o) { setValeur(o); }

	@Override public boolean isNumerique() { return true; }
	@Override public String getString() { return Long.toString(m_val); }
	@Override public double getDouble() { return m_val; }
	@Override public long getLong() { return m_val; }
	@Override public boolean getBoolean() { return m_val != 0; }
	@Override public void setValeur(WDObjet o) { m_val = o.getValeurReference().isNumerique() ? o.getLong() : Math.round(o.getDouble()); }
	@Override public void setValeur(int i) { m_val = i; }
	@Override public void setValeur(long l) { m_val = l; }
}
