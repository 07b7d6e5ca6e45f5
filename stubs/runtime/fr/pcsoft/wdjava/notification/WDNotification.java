/* Stands in for the runtime's Notification type: title, message, content (a push message's
 * payload) and whether a tap opens the app; each object is one notification of the system. */
package fr.pcsoft.wdjava.notification;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import java.util.concurrent.atomic.AtomicInteger;

public class WDNotification extends WDObjet
{
	private static final AtomicInteger ms_dernierId = new AtomicInteger();

	private final int m_nId = ms_dernierId.incrementAndGet();
	private String m_strTitre = "";
	private String m_strMessage = "";
	private String m_strContenu = "";
	private boolean m_bActiveApplication = false;

	public WDNotification() {}

	/** The id of this notification in Android's NotificationManager. */
	public int getIdentifiant() { return m_nId; }

	public String getTitre() { return m_strTitre; }
	public String getMessage() { return m_strMessage; }
	public String getContenu() { return m_strContenu; }
	public boolean isActiveApplication() { return m_bActiveApplication; }

	@Override public String getString() { return m_strMessage; }

	@Override
	public WDObjet getProp(EWDPropriete p)
	{
		switch (p) {
		case PROP_TITRE: return new WDChaineU(m_strTitre);
		case PROP_MESSAGE: return new WDChaineU(m_strMessage);
		case PROP_CONTENU: return new WDChaineU(m_strContenu);
		case PROP_ACTIVEAPPLICATION: return new WDBooleen(m_bActiveApplication);
		default: return super.getProp(p);
		}
	}

	@Override
	public void setProp(EWDPropriete p, WDObjet v)
	{
		switch (p) {
		case PROP_TITRE: m_strTitre = v.getString(); break;
		case PROP_MESSAGE: m_strMessage = v.getString(); break;
		case PROP_CONTENU: m_strContenu = v.getString(); break;
		case PROP_ACTIVEAPPLICATION: m_bActiveApplication = v.getBoolean(); break;
		default: super.setProp(p, v);
		}
	}
}
