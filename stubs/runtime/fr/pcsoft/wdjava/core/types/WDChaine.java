/* Stands in for the runtime's value type of this name (see WDObjet for the shared rules). */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A string. */
public class WDChaine extends WDObjet
{
	protected String m_val = "";

	public WDChaine() {}
	public WDChaine(String s) { m_val = s == null ? "" : s; }
	public WDChaine(byte[] b) { m_val = new WDBuffer(b).getString(); }
	public WDChaine(WDObjet o) { m_val = o.getString(); }

	@Override public boolean isChaine() { return true; }
	@Override public String getString() { return m_val; }
	@Override public void setValeur(WDObjet o) { m_val = o.getString(); }
	@Override public void setValeur(String s) { m_val = s == null ? "" : s; }
}
