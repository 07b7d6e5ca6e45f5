/* Stands in for the runtime's hourglass function: a plain busy view (a spinner and the title set by
 * titreSuivant) over the current activity. */
package fr.pcsoft.wdjava.api;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDAPIDivers
{
	private static View ms_vue;
	private static volatile boolean ms_affiche;
	private static volatile String ms_message = "";

	/** Shows (non-zero) or hides (0) the hourglass. */
	public static void sablier(int etat)
	{
		ms_affiche = etat != 0;
		if (ms_affiche) {
			String t = WDAPIFenetre.prendreTitreSuivant();
			ms_message = t != null ? t : "";
		}
		WDChamp.surThreadPrincipal(WDAPIDivers::afficher);
	}

	public static boolean isSablierAffiche() { return ms_affiche; }

	/** The hourglass's message ("" when none). */
	public static String getMessageSablier() { return ms_message; }

	private static void afficher()
	{
		if (ms_vue != null && ms_vue.getParent() instanceof ViewGroup) ((ViewGroup) ms_vue.getParent()).removeView(ms_vue);
		ms_vue = null;
		WDActivite a = WDActivite.getActiviteCourante();
		if (!ms_affiche || a == null) return;
		FrameLayout f = new FrameLayout(a);
		f.setBackgroundColor(Color.argb(96, 0, 0, 0));
		f.setClickable(true);
		LinearLayout l = new LinearLayout(a);
		l.setOrientation(LinearLayout.VERTICAL);
		l.setGravity(Gravity.CENTER);
		l.addView(new ProgressBar(a));
		TextView t = new TextView(a);
		t.setText(ms_message);
		t.setTextColor(Color.WHITE);
		l.addView(t);
		f.addView(l, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		a.addContentView(f, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		ms_vue = f;
	}
}
