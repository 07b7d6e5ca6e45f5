/* Stands in for the runtime's combo box: a list of items, one selected (its value is the selected
 * index, from 1; -1 when none), shown in a Spinner. An item may carry a stored value after
 * MARQUE_LIEN (what gLien appends); PROP_VALEURMEMORISEE gives the selected one. */
package fr.pcsoft.wdjava.ui.champs.combo;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.WDPolice;
import java.util.ArrayList;
import java.util.List;

public class WDCombo extends WDChamp
{
	/** Separates an item's caption from its stored value: "caption" + MARQUE_LIEN + "value". */
	public static final String MARQUE_LIEN = "\u001B";

	private final List<String> m_elements = new ArrayList<>();
	private int m_selection = -1;

	public void setContenuInitial(String contenu)
	{
		m_elements.clear();
		m_selection = -1;
		if (!contenu.isEmpty()) for (String e : contenu.split("\r?\n|\t")) ajouter(e);
	}

	// Sorting, styles and frames: stored by the runtime, not needed here (the combo is not sorted).
	public void setTriee(boolean triee) {}
	public void setRetourneValeurProgrammation(boolean b) {}
	public void setStyleElement(int couleur, int couleurFond, WDPolice police, int hauteur) {}
	public void setStyleSelection(int couleur, int couleurFond, WDPolice police) {}
	public void setStyleBouton(WDCadre cadre, int couleur) {}

	/** Adds an item; the first one added becomes the selection. Returns its index. */
	public int ajouter(String element)
	{
		m_elements.add(element);
		if (m_selection < 1) m_selection = 1;
		majVue();
		return m_elements.size();
	}

	public int getNbElements() { return m_elements.size(); }

	/** The captions, in order. */
	public List<String> getElements()
	{
		List<String> l = new ArrayList<>();
		for (String e : m_elements) l.add(libelle(e));
		return l;
	}

	/** Selects the item of that index (from 1), as the user would. */
	public void selectionner(int indice)
	{
		if (indice < 1 || indice > m_elements.size()) throw new WDException("Indice " + indice + " invalide pour " + m_nom);
		m_selection = indice;
		majVue();
	}

	public int getSelection() { return m_selection; }

	@Override public boolean isChaine() { return false; }
	@Override public boolean isNumerique() { return true; }
	@Override public String getString() { return String.valueOf(m_selection); }
	@Override public WDObjet getValeurChamp() { return new WDEntier4(m_selection); }
	@Override public void setValeur(WDObjet o) { int i = o.getInt(); if (i == -1) { m_selection = -1; majVue(); } else selectionner(i); }
	@Override public void setValeurInitiale(String valeur) { if (!valeur.isEmpty()) super.setValeurInitiale(valeur); }
	@Override public String getTypeChamp() { return "combo"; }
	@Override public String getTexte() { return m_selection < 1 ? "" : libelle(m_elements.get(m_selection - 1)); }

	@Override
	public WDObjet getProp(EWDPropriete p)
	{
		switch (p) {
		case PROP_OCCURRENCE: return new WDEntier4(m_elements.size());
		case PROP_VALEURMEMORISEE: return new WDChaineU(m_selection < 1 ? "" : valeurMemorisee(m_elements.get(m_selection - 1)));
		default: return super.getProp(p);
		}
	}

	private static String libelle(String e)
	{
		int i = e.indexOf(MARQUE_LIEN);
		return i < 0 ? e : e.substring(0, i);
	}

	private static String valeurMemorisee(String e)
	{
		int i = e.indexOf(MARQUE_LIEN);
		return i < 0 ? e : e.substring(i + MARQUE_LIEN.length()).replaceAll("[\\x00-\\x1F]+$", "");
	}

	@Override
	protected View creerVue(Context ctx)
	{
		Spinner s = new Spinner(ctx, Spinner.MODE_DROPDOWN);
		ArrayAdapter<String> a = new ArrayAdapter<>(ctx, android.R.layout.simple_spinner_item, new ArrayList<String>());
		a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s.setAdapter(a);
		s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override public void onItemSelected(AdapterView<?> p, View v, int position, long id) { if (position < m_elements.size()) m_selection = position + 1; }
			@Override public void onNothingSelected(AdapterView<?> p) {}
		});
		return s;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void appliquer(View v)
	{
		Spinner s = (Spinner) v;
		ArrayAdapter<String> a = (ArrayAdapter<String>) s.getAdapter();
		List<String> l = getElements();
		boolean pareil = a.getCount() == l.size();
		for (int i = 0; pareil && i < l.size(); i++) pareil = l.get(i).equals(a.getItem(i));
		if (!pareil) {
			a.clear();
			a.addAll(l);
		}
		if (m_selection >= 1 && s.getSelectedItemPosition() != m_selection - 1) s.setSelection(m_selection - 1);
		super.appliquer(v);
	}
}
