/* Stands in for the runtime's value type of this name (see WDObjet for the shared rules). */
package fr.pcsoft.wdjava.core.types;

/** An ANSI string: the characters that Latin-1 lacks become '?'. */
public class WDChaineA extends WDChaine
{
	public WDChaineA() {}
	public WDChaineA(String s) { setValeur(s); }

	@Override public void setValeur(fr.pcsoft.wdjava.core.WDObjet o) { setValeur(o.getString()); }
	@Override public void setValeur(String s)
	{
		super.setValeur(s == null ? "" : new String(s.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), java.nio.charset.StandardCharsets.ISO_8859_1));
	}
}
