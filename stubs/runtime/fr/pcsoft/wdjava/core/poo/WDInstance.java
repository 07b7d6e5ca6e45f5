/* Stands in for the runtime's reference to an object (an HTTP request, a notification, an image):
 * properties and members go to the object; assigning another object moves the reference. */
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public class WDInstance extends WDObjet
{
	private WDObjet m_objet;
	private final Class<?> m_classe;

	public WDInstance(WDObjet objet)
	{
		m_objet = objet;
		m_classe = objet.getClass();
	}

	@Override public WDObjet getValeurReference() { return m_objet; }
	@Override public String getString() { return m_objet.getString(); }
	@Override public WDObjet getProp(EWDPropriete p) { return m_objet.getProp(p); }
	@Override public void setProp(EWDPropriete p, WDObjet v) { m_objet.setProp(p, v); }
	@Override public WDObjet get(WDObjet cle) { return m_objet.get(cle); }

	@Override
	public void setValeur(WDObjet o)
	{
		WDObjet v = o.getValeurReference();
		if (m_classe.isInstance(v)) m_objet = v instanceof IAffectationParCopie ? v.getClone() : v;
		else m_objet.setValeur(v);
	}

	/** Marks objects that are values (an image): assigning one gives a copy instead of moving the
	 * reference. */
	public interface IAffectationParCopie {}

	/** Back to a new object of its class. */
	public void raz()
	{
		try {
			m_objet = (WDObjet) m_classe.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
