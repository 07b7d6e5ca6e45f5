/* Stands in for the runtime's value type of this name (see WDObjet for the shared rules). */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A time, held as its text HHmmss followed by milliseconds; a shorter text (HHmm) is kept as
 * given, so that it compares with the data files' text. */
public class WDHeure extends WDObjet
{
	private String m_val = "";

	public WDHeure() {}
	public WDHeure(String s) { setValeur(s); }

	@Override public String getString() { return m_val; }
	@Override public void setValeur(WDObjet o)
	{
		if (o.getValeurReference() instanceof WDDateHeure) setValeur(o.getString().length() > 8 ? o.getString().substring(8) : "");
		else setValeur(o.getString());
	}
	@Override public void setValeur(String s) { m_val = s == null ? "" : s.trim(); }
}
