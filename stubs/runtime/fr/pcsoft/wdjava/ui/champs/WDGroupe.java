/* Stands in for the runtime's group of controls: setting its visibility sets its members'. */
package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.view.View;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import java.util.ArrayList;
import java.util.List;

public class WDGroupe extends WDChamp
{
	private final List<WDChamp> m_membres = new ArrayList<>();

	public void init(String nom) { m_nom = nom; }

	void ajouterMembre(WDChamp champ)
	{
		for (WDChamp c : m_membres) if (c == champ) return;
		m_membres.add(champ);
	}

	public List<WDChamp> getMembres() { return new ArrayList<>(m_membres); }

	@Override
	public void setProp(EWDPropriete p, WDObjet v)
	{
		super.setProp(p, v);
		if (p == EWDPropriete.PROP_VISIBLE || p == EWDPropriete.PROP_ETAT)
			for (WDChamp c : m_membres) c.setProp(p, v);
	}

	@Override public String getTypeChamp() { return "groupe"; }
	@Override public String getString() { return m_nom; }
	@Override protected View creerVue(Context ctx) { return null; }
}
