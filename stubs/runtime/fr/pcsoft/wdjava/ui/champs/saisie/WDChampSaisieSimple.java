/* Stands in for the runtime's one-line input: its value is the text typed in an EditText. */
package fr.pcsoft.wdjava.ui.champs.saisie;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.WDPolice;

public class WDChampSaisieSimple extends WDChamp
{
	private String m_valeur = "";
	private String m_indication = "";
	private boolean m_motDePasse;

	public void setMotDePasse(boolean motDePasse) { m_motDePasse = motDePasse; }
	public void setIndication(String indication) { m_indication = indication; }

	// Input settings and styles: stored by the runtime, not needed here.
	public void setTaille(int taille) {}
	public void setEffacementAutomatique(boolean b) {}
	public void setFinSaisieAutomatique(boolean b) {}
	public void setSelectionEnAffichage(boolean b) {}
	public void setClavierEnSaisie(boolean b) {}
	public void setMasqueAffichage(WDObjet masque) {}
	public void setParamBtnActionClavier(int action, String libelle) {}
	public void setRetraitGauche(int retrait) {}
	public void setMiseABlancSiZero(boolean b) {}
	public void setVerifieOrthographe(boolean b) {}
	public void setBoutonSuppression(int mode) {}
	public void setStyleSaisie(int couleur, WDPolice police) {}

	@Override public String getString() { return m_valeur; }
	@Override public void setValeur(WDObjet o) { m_valeur = o.getString(); majVue(); }
	@Override public String getTypeChamp() { return "saisie"; }

	/** Types a text into the input, as the user would (replaces its content). */
	public void saisir(String texte)
	{
		if (!isVisibleEffectif() || m_etat != 0) throw new IllegalStateException(m_nom + " n'est pas saisissable");
		if (m_vue instanceof EditText) ((EditText) m_vue).setText(texte);
		else m_valeur = texte;
	}

	protected boolean isMultiLigne() { return false; }

	@Override
	protected View creerVue(Context ctx)
	{
		EditText e = new EditText(ctx);
		if (isMultiLigne()) {
			e.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
			e.setSingleLine(false);
		} else {
			e.setSingleLine(true);
			if (m_motDePasse) e.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		e.setHint(m_indication);
		e.setText(m_valeur);
		e.addTextChangedListener(new TextWatcher()
		{
			@Override public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
			@Override public void onTextChanged(CharSequence s, int a, int b, int c) {}
			@Override public void afterTextChanged(Editable s) { m_valeur = s.toString(); }
		});
		return e;
	}

	@Override
	protected void appliquer(View v)
	{
		EditText e = (EditText) v;
		if (!e.getText().toString().equals(m_valeur)) e.setText(m_valeur);
		super.appliquer(v);
	}

	@Override
	public void appliquerPropriete(View v, EWDPropriete p, WDObjet valeur)
	{
		if (p == EWDPropriete.PROP_VALEUR) ((EditText) v).setText(valeur.getString());
		else super.appliquerPropriete(v, p, valeur);
	}
}
