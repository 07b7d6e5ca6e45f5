/* Stands in for the runtime's base of classes and structures: members found by name (without
 * case or accents) and by index, as the generated subclasses list them. */
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import java.util.ArrayList;
import java.util.List;

public abstract class WDClasse extends WDObjet
{
	/** What getMembreByIndex fills in for one member. */
	public static class Membre
	{
		public WDObjet m_refMembre;
		public String m_strNomMembre;
		public boolean m_bStatique;
		public String m_strNomMembreWL;
		public boolean m_bSerialisable;
		public String m_strNomSerialisation;
	}

	protected WDObjet getMembreByName(String sNomMembre) { return null; }

	protected boolean getMembreByIndex(int nIndice, Membre infosMembre) { return false; }

	protected WDPropriete getProprieteByName(String sNomPropriete) { return null; }

	protected WDPropriete getProprieteByIndex(int nIndice) { return null; }

	/** Every member, in declaration order. */
	public List<Membre> getMembres()
	{
		List<Membre> membres = new ArrayList<>();
		for (int i = 0; ; i++) {
			Membre m = new Membre();
			if (!getMembreByIndex(i, m)) return membres;
			membres.add(m);
		}
	}

	/** The member of that name, without case or accents, or null. */
	public WDObjet getMembre(String nom)
	{
		return getMembreByName(StringUtils.sansCasseNiAccent(nom));
	}

	@Override
	public WDObjet get(WDObjet cle)
	{
		WDObjet m = getMembre(cle.getString());
		if (m == null) throw new WDException("Membre " + cle.getString() + " inconnu");
		return m;
	}

	@Override
	public String getString()
	{
		throw new WDException(getClass().getSimpleName() + " ne se lit pas comme une valeur");
	}

	/** Copies the members of another object of the same class; members of a variant by name. */
	@Override
	public void setValeur(WDObjet o)
	{
		WDObjet src = o.getValeurReference();
		if (src == this) return;
		if (src instanceof WDClasse) {
			WDClasse c = (WDClasse) src;
			for (Membre m : getMembres()) {
				WDObjet v = c.getMembre(m.m_strNomMembreWL);
				if (v != null) m.m_refMembre.setValeur(v);
			}
			return;
		}
		throw new WDException("Affectation impossible vers " + getClass().getSimpleName());
	}

	/** A copy with copies of the members. */
	@Override
	public WDObjet getClone()
	{
		try {
			java.lang.reflect.Constructor<? extends WDClasse> constructeur = getClass().getDeclaredConstructor();
			constructeur.setAccessible(true);
			WDClasse c = constructeur.newInstance();
			c.setValeur(this);
			return c;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
