/* Stands in for the runtime's value type of this name (see WDObjet for the shared rules). */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A real number. */
public class WDReel extends WDObjet
{
	private double m_val;

	public WDReel() {}
	public WDReel(double d) { m_val = d; }

	@Override public boolean isNumerique() { return true; }
	@Override public String getString()
	{
		if (m_val == Math.rint(m_val) && Math.abs(m_val) < 1e15) return Long.toString((long) m_val);
		return java.math.BigDecimal.valueOf(m_val).stripTrailingZeros().toPlainString();
	}
	@Override public double getDouble() { return m_val; }
	@Override public boolean getBoolean() { return m_val != 0; }
	@Override public void setValeur(WDObjet o) { m_val = o.getDouble(); }
	@Override public void setValeur(double d) { m_val = d; }
}
