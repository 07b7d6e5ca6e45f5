/* Stands in for the runtime's associative array: elements by key, in insertion order; reading or
 * writing a key that is missing adds it. */
package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import java.util.LinkedHashMap;
import java.util.Map;

public class WDTableauAssociatif extends WDObjet
{
	private final IWDAllocateur m_allocateur;
	private final int m_type;
	private Map<String, WDObjet> m_elements = new LinkedHashMap<>();

	/**
	 * Both constructors ignore options, typeCle, typeCleWL and optionsCle, so keys are always
	 * exact-text strings without duplicates, unlike the runtime, where these arguments set the key
	 * type and options such as duplicates.
	 */
	public WDTableauAssociatif(int options, WDObjet typeCle, int typeCleWL, int optionsCle, IWDAllocateur allocateur)
	{
		m_allocateur = allocateur;
		m_type = allocateur.getTypeWL();
	}

	public WDTableauAssociatif(int options, WDObjet typeCle, int typeCleWL, int optionsCle, int type)
	{
		m_allocateur = null;
		m_type = type;
	}

	public WDObjet creerElement()
	{
		return m_allocateur != null ? m_allocateur.creerInstance() : WDParametre.creerVariable(m_type);
	}

	public Map<String, WDObjet> getElements() { return m_elements; }

	public void supprimerTout() { m_elements.clear(); }

	@Override
	public WDObjet get(WDObjet cle)
	{
		return m_elements.computeIfAbsent(cle.getString(), k -> creerElement());
	}

	@Override
	public WDObjet getProp(EWDPropriete p)
	{
		if (p == EWDPropriete.PROP_OCCURRENCE) return new WDEntier4(m_elements.size());
		return super.getProp(p);
	}

	@Override
	public String getString() { throw new WDException("Un tableau ne se lit pas comme une valeur"); }

	@Override
	public void setValeur(WDObjet o)
	{
		WDObjet src = o.getValeurReference();
		if (!(src instanceof WDTableauAssociatif)) throw new WDException("Affectation impossible vers un tableau associatif");
		if (src == this) return;
		m_elements = new LinkedHashMap<>();
		for (Map.Entry<String, WDObjet> e : ((WDTableauAssociatif) src).m_elements.entrySet()) {
			WDObjet v = creerElement();
			v.setValeur(e.getValue());
			m_elements.put(e.getKey(), v);
		}
	}

	@Override
	public WDObjet getClone()
	{
		WDTableauAssociatif t = (WDTableauAssociatif) super.getClone();
		t.m_elements = new LinkedHashMap<>();
		t.setValeur(this);
		return t;
	}
}
