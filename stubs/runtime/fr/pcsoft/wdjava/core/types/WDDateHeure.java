/* Stands in for the runtime's value type of this name (see WDObjet for the shared rules). */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/** A date-time, held as its text yyyyMMddHHmmss followed by milliseconds ("" when empty). */
public class WDDateHeure extends WDObjet
{
	private String m_val = "";

	public WDDateHeure() {}
	public WDDateHeure(String s) { setValeur(s); }

	@Override public String getString() { return m_val; }
	@Override public void setValeur(WDObjet o) { setValeur(o.getString()); }
	@Override public void setValeur(String s)
	{
		s = s == null ? "" : s.trim();
		if (s.length() == 8) s += "000000";
		if (s.length() >= 14 && s.length() < 17) s = (s + "000").substring(0, 17);
		m_val = s;
	}

	@Override
	public WDObjet getProp(EWDPropriete p)
	{
		switch (p) {
		case PROP_PARTIEDATE: return new WDDate(m_val.length() >= 8 ? m_val.substring(0, 8) : "");
		case PROP_PARTIEHEURE: return new WDHeure(m_val.length() > 8 ? m_val.substring(8) : "");
		default: return super.getProp(p);
		}
	}

	@Override
	public void setProp(EWDPropriete p, WDObjet v)
	{
		String date = m_val.length() >= 8 ? m_val.substring(0, 8) : "20000101";
		String heure = m_val.length() > 8 ? m_val.substring(8) : "000000000";
		switch (p) {
		case PROP_PARTIEDATE: setValeur(v.getString().substring(0, 8) + heure); break;
		case PROP_PARTIEHEURE: setValeur(date + (v.getString() + "000000000").substring(0, 9)); break;
		default: super.setProp(p, v);
		}
	}
}
