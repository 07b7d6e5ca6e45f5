/* Stands in for the runtime's launcher activity: shows the app's splash (WDSplashScreenGen), then
 * creates the launcher named by the manifest (meta-data fr.pcsoft.wdjava.lanceur), runs init, sets
 * the first window (meta-data fr.pcsoft.wdjava.premiere_fenetre) and runs run, which opens it. */
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import fr.pcsoft.wdjava.core.application.IWDSplashScreen;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

public class WDActiviteLanceur extends Activity
{
	public static final String META_LANCEUR = "fr.pcsoft.wdjava.lanceur";
	public static final String META_PREMIERE_FENETRE = "fr.pcsoft.wdjava.premiere_fenetre";

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		WDAppManager.setContexte(this);
		afficherSplash();
		new Handler(Looper.getMainLooper()).post(this::lancer);
	}

	/** init, first window, run; then the splash goes. */
	private void lancer()
	{
		Bundle meta;
		try {
			meta = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
		if (meta == null || meta.getString(META_LANCEUR) == null) throw new IllegalStateException("Le manifeste ne nomme pas le lanceur (" + META_LANCEUR + ")");
		WDAbstractLanceur lanceur;
		try {
			lanceur = (WDAbstractLanceur) Class.forName(meta.getString(META_LANCEUR)).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Lanceur " + meta.getString(META_LANCEUR) + " introuvable", e);
		}
		lanceur.init();
		String premiere = meta.getString(META_PREMIERE_FENETRE);
		if (premiere != null) WDProjet.getInstance().setPremiereFenetre(premiere);
		lanceur.run();
		finish();
	}

	private void afficherSplash()
	{
		IWDSplashScreen s;
		try {
			s = (IWDSplashScreen) Class.forName(getPackageName() + ".wdgen.WDSplashScreenGen").getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			return;
		}
		LinearLayout l = new LinearLayout(this);
		l.setOrientation(LinearLayout.VERTICAL);
		l.setGravity(Gravity.CENTER);
		IWDDegrade d = s.getFondDegrade();
		Integer fond = WDChamp.couleurAndroid(s.getCouleurFond());
		if (d != null) {
			int[] c = d.getCouleurs();
			for (int i = 0; i < c.length; i++) c[i] = WDChamp.couleurAndroid(c[i]) != null ? WDChamp.couleurAndroid(c[i]) : 0;
			GradientDrawable.Orientation o = d.getAngle() == 0 ? GradientDrawable.Orientation.LEFT_RIGHT
				: d.getAngle() == 180 ? GradientDrawable.Orientation.RIGHT_LEFT : d.getAngle() == 270 ? GradientDrawable.Orientation.BOTTOM_TOP
				: GradientDrawable.Orientation.TOP_BOTTOM;
			l.setBackground(new GradientDrawable(o, c));
		} else if (fond != null) l.setBackgroundColor(fond);
		if (s.getIdImageFond() != 0) {
			ImageView img = new ImageView(this);
			try {
				img.setImageResource(s.getIdImageFond());
				l.addView(img);
			} catch (RuntimeException e) {
				// No image: the texts alone.
			}
		}
		Integer couleur = WDChamp.couleurAndroid(s.getCouleurLibelle());
		for (int id : new int[] {s.getIdNomApplication(), s.getIdInfoVersion(), s.getIdMessageChargement()}) {
			if (id == 0) continue;
			TextView t = new TextView(this);
			t.setText(id);
			t.setGravity(Gravity.CENTER);
			if (couleur != null) t.setTextColor(couleur);
			l.addView(t);
		}
		setContentView(l);
	}
}
