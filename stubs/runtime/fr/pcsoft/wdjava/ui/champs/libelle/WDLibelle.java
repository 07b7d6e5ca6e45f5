/* Stands in for the runtime's label: its caption is its value, shown in a TextView. */
package fr.pcsoft.wdjava.ui.champs.libelle;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDLibelle extends WDChamp
{
	private int m_cadrageH, m_cadrageV;

	@Override public void setCadrageHorizontal(int cadrage) { m_cadrageH = cadrage; }
	@Override public void setCadrageVertical(int cadrage) { m_cadrageV = cadrage; }

	@Override public String getString() { return m_libelle; }
	@Override public void setValeur(WDObjet o) { setLibelle(o.getString()); }
	@Override public String getTypeChamp() { return "libelle"; }

	@Override
	protected View creerVue(Context ctx)
	{
		TextView t = new TextView(ctx);
		t.setGravity((m_cadrageH == 1 ? Gravity.CENTER_HORIZONTAL : m_cadrageH == 2 ? Gravity.END : Gravity.START)
			| (m_cadrageV == 1 ? Gravity.CENTER_VERTICAL : m_cadrageV == 2 ? Gravity.BOTTOM : Gravity.TOP));
		return t;
	}

	@Override
	protected void appliquer(View v)
	{
		((TextView) v).setText(texteAffiche(m_libelle));
		super.appliquer(v);
	}

	@Override
	public void appliquerPropriete(View v, EWDPropriete p, WDObjet valeur)
	{
		if (p == EWDPropriete.PROP_VALEUR || p == EWDPropriete.PROP_LIBELLE) ((TextView) v).setText(texteAffiche(valeur.getString()));
		else super.appliquerPropriete(v, p, valeur);
	}

	/** Text with Windows line ends shown as Android ones. */
	public static String texteAffiche(String s) { return s.replace("\r\n", "\n").replace('\r', '\n'); }
}
