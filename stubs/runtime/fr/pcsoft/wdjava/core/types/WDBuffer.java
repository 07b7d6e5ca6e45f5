/* Stands in for the runtime's value type of this name (see WDObjet for the shared rules). */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A buffer of bytes; read as text, each byte is one character (Latin-1). */
public class WDBuffer extends WDObjet
{
	private byte[] m_val = new byte[0];

	public WDBuffer() {}
	public WDBuffer(byte[] b) { m_val = b == null ? new byte[0] : b; }
	public WDBuffer(String s) { setValeur(s); }

	@Override public String getString() { return new String(m_val, java.nio.charset.StandardCharsets.ISO_8859_1); }
	@Override public byte[] getDonneeBinaire() { return m_val; }
	@Override public void setValeur(WDObjet o) { m_val = o.getDonneeBinaire().clone(); }
	@Override public void setValeur(String s) { m_val = versOctets(s == null ? "" : s); }
	@Override public void setValeur(byte[] b) { m_val = b == null ? new byte[0] : b; }
	@Override public boolean isChaine() { return true; }
}
