/* Stands in for the runtime's value type of this name (see WDObjet for the shared rules). */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** A date, held as its text yyyyMMdd ("" when empty); compared and stored as that text. */
public class WDDate extends WDObjet
{
	static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyyMMdd");
	private String m_val = "";

	public WDDate() {}
	public WDDate(String s) { setValeur(s); }

	@Override public String getString() { return m_val; }
	@Override public void setValeur(WDObjet o) { setValeur(o.getString()); }
	@Override public void setValeur(String s)
	{
		s = s == null ? "" : s.trim();
		m_val = s.length() > 8 ? s.substring(0, 8) : s;
	}

	public LocalDate getLocalDate() { return LocalDate.parse(m_val, FORMAT); }
	public void setLocalDate(LocalDate d) { m_val = d.format(FORMAT); }

	@Override
	public WDObjet getProp(EWDPropriete p)
	{
		switch (p) {
		case PROP_JOUR: return new WDEntier4(getLocalDate().getDayOfMonth());
		case PROP_MOIS: return new WDEntier4(getLocalDate().getMonthValue());
		case PROP_ANNEE: return new WDEntier4(getLocalDate().getYear());
		default: return super.getProp(p);
		}
	}

	/** A day or month out of range carries into the next or previous ones. */
	@Override
	public void setProp(EWDPropriete p, WDObjet v)
	{
		LocalDate d = m_val.length() == 8 ? getLocalDate() : LocalDate.of(2000, 1, 1);
		switch (p) {
		case PROP_JOUR: setLocalDate(d.withDayOfMonth(1).plusDays(v.getLong() - 1)); break;
		case PROP_MOIS: setLocalDate(d.withDayOfMonth(1).withMonth(1).plusMonths(v.getLong() - 1).withDayOfMonth(Math.min(d.getDayOfMonth(), 28))); break;
		case PROP_ANNEE: setLocalDate(d.withYear(v.getInt())); break;
		default: super.setProp(p, v);
		}
	}

	/** A date plus a number of days; a date plus a time is the date-time of both. */
	@Override public WDObjet opPlus(WDObjet o)
	{
		if (o.getValeurReference() instanceof WDHeure) return new WDDateHeure(m_val + o.getString());
		WDDate r = new WDDate();
		r.setLocalDate(getLocalDate().plusDays(o.getLong()));
		return r;
	}

	@Override public WDObjet opMoins(WDObjet o)
	{
		WDDate r = new WDDate();
		r.setLocalDate(getLocalDate().minusDays(o.getLong()));
		return r;
	}
}
