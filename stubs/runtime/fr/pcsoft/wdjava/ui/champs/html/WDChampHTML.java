/* Stands in for the runtime's HTML control: its value is a page (HTML text) or an address, shown in
 * a WebView. */
package fr.pcsoft.wdjava.ui.champs.html;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDChampHTML extends WDChamp
{
	private String m_valeur = "";
	private boolean m_javascript;

	public void setParamSecurite(boolean securise, boolean javascript) { m_javascript = !securise || javascript; }
	public void setParamZoom(boolean zoom) {}

	@Override public String getString() { return m_valeur; }
	@Override public void setValeur(WDObjet o) { m_valeur = o.getString(); majVue(); }
	@Override public String getTypeChamp() { return "html"; }

	/** The address shown, or the page's text without its markup. */
	@Override
	public String getTexte()
	{
		if (isAdresse(m_valeur)) return m_valeur;
		String sansBalises = m_valeur.replaceAll("(?is)<(style|script)[^>]*>.*?</\\1>", " ").replaceAll("<[^>]*>", " ");
		// the entities (&rarr;, &eacute;, &#39;...) as the characters they stand for
		return Html.fromHtml(sansBalises, Html.FROM_HTML_MODE_LEGACY).toString().replace('\u00A0', ' ').replaceAll("\\s+", " ").trim();
	}

	@Override
	protected View creerVue(Context ctx)
	{
		WebView w = new WebView(ctx);
		w.getSettings().setJavaScriptEnabled(m_javascript);
		return w;
	}

	@Override
	protected void appliquer(View v)
	{
		WebView w = (WebView) v;
		if (!m_valeur.equals(w.getTag())) {
			w.setTag(m_valeur);
			if (isAdresse(m_valeur)) w.loadUrl(m_valeur);
			else w.loadDataWithBaseURL(null, m_valeur, "text/html", "UTF-8", null);
		}
		super.appliquer(v);
	}

	private static boolean isAdresse(String s) { return s.matches("(?i)^(https?|file)://\\S*$"); }
}
