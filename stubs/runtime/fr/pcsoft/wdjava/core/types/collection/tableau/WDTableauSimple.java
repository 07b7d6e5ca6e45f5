/* Stands in for the runtime's one-dimension array: elements read by 1-based index, added at the
 * end, made by the array's allocator or type. */
package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import java.util.ArrayList;
import java.util.List;

public class WDTableauSimple extends WDObjet
{
	private final IWDAllocateur m_allocateur;
	private final int m_type;
	private List<WDObjet> m_elements = new ArrayList<>();

	/**
	 * Both constructors ignore nbDimensions, options and every size after dimensions[0], and fill
	 * dimensions[0] elements, unlike the runtime, whose arrays can have several dimensions.
	 */
	public WDTableauSimple(int nbDimensions, int[] dimensions, int options, IWDAllocateur allocateur)
	{
		m_allocateur = allocateur;
		m_type = allocateur.getTypeWL();
		for (int i = 0; i < dimensions[0]; i++) m_elements.add(creerElement());
	}

	public WDTableauSimple(int nbDimensions, int[] dimensions, int options, int type)
	{
		m_allocateur = null;
		m_type = type;
		for (int i = 0; i < dimensions[0]; i++) m_elements.add(creerElement());
	}

	public WDObjet creerElement()
	{
		return m_allocateur != null ? m_allocateur.creerInstance() : WDParametre.creerVariable(m_type);
	}

	public List<WDObjet> getElements() { return m_elements; }

	/** Adds a copy of the value at the end. */
	public void ajouter(WDObjet valeur)
	{
		WDObjet e = creerElement();
		e.setValeur(valeur);
		m_elements.add(e);
	}

	public void supprimerTout() { m_elements.clear(); }

	public void supprimer(int indice) { m_elements.remove(indice - 1); }

	@Override
	public WDObjet get(WDObjet indice)
	{
		int i = indice.getInt();
		if (i < 1 || i > m_elements.size()) throw new WDException("Indice " + i + " hors du tableau (" + m_elements.size() + " éléments)");
		return m_elements.get(i - 1);
	}

	@Override
	public WDObjet getProp(EWDPropriete p)
	{
		if (p == EWDPropriete.PROP_OCCURRENCE) return new WDEntier4(m_elements.size());
		return super.getProp(p);
	}

	@Override
	public String getString() { throw new WDException("Un tableau ne se lit pas comme une valeur"); }

	/** Arrays are assigned by copy. */
	@Override
	public void setValeur(WDObjet o)
	{
		WDObjet src = o.getValeurReference();
		if (!(src instanceof WDTableauSimple)) throw new WDException("Affectation impossible vers un tableau");
		if (src == this) return;
		m_elements = new ArrayList<>();
		for (WDObjet e : ((WDTableauSimple) src).m_elements) ajouter(e);
	}

	@Override
	public WDObjet getClone()
	{
		WDTableauSimple t = (WDTableauSimple) super.getClone();
		t.m_elements = new ArrayList<>();
		for (WDObjet e : m_elements) t.ajouter(e);
		return t;
	}
}
