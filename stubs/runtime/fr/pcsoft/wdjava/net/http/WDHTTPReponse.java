/* Stands in for the runtime's HTTP response (httpRéponse): the status and the body of a reply. */
package fr.pcsoft.wdjava.net.http;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class WDHTTPReponse extends WDObjet
{
	private int m_nCode = 0;
	private byte[] m_octets = new byte[0];
	private String m_strTypeContenu = "";

	public WDHTTPReponse() {}

	WDHTTPReponse(int code, byte[] octets, String typeContenu)
	{
		m_nCode = code;
		m_octets = octets;
		m_strTypeContenu = typeContenu == null ? "" : typeContenu;
	}

	/** The body as text, read in the charset the reply declares (UTF-8 when it names none). */
	public String getContenu() { return new String(m_octets, jeuDeCaracteres()); }

	/** The body's bytes as received. */
	public byte[] getOctets() { return m_octets; }

	/** The HTTP status (0 before any reply). */
	public int getCodeEtat() { return m_nCode; }

	@Override public String getString() { return getContenu(); }

	@Override
	public WDObjet getProp(EWDPropriete p)
	{
		if (p == EWDPropriete.PROP_CONTENU) return new WDChaineU(getContenu());
		return super.getProp(p);
	}

	private Charset jeuDeCaracteres()
	{
		for (String partie : m_strTypeContenu.split(";")) {
			partie = partie.trim();
			if (!partie.toLowerCase(java.util.Locale.ROOT).startsWith("charset=")) continue;
			try {
				return Charset.forName(partie.substring(8).trim().replace("\"", ""));
			} catch (IllegalArgumentException e) {
				break;
			}
		}
		return StandardCharsets.UTF_8;
	}
}
