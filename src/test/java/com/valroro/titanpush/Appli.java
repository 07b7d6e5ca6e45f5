package com.valroro.titanpush;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import fr.pcsoft.wdjava.api.WDAPIAlbum;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.activite.WDActiviteLanceur;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDChampFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The host's part under Robolectric, for the console and the tests: starts the app from its
 * launcher activity, starts the activities it asks for and ends those it finishes, runs the main
 * looper, and acts on the controls of the window on screen by their names. */
public class Appli
{
	private final Application m_app = RuntimeEnvironment.getApplication();
	/** The activities started, for all the runs of the app in this JVM. */
	private static final List<ActivityController<? extends Activity>> ms_activites = new ArrayList<>();
	/** The intents that start no activity of the app (the phone dialer…). */
	public final List<Intent> m_autresIntents = new ArrayList<>();

	/** Starts the app as the launcher icon does. */
	public Appli lancer()
	{
		ms_activites.add(Robolectric.buildActivity(WDActiviteLanceur.class).setup());
		suivre();
		return this;
	}

	/** Runs what is due on the main thread, starts the activities asked for and ends the finished
	 * ones, until nothing changes. */
	@SuppressWarnings("unchecked")
	public void suivre()
	{
		for (boolean change = true; change; ) {
			shadowOf(Looper.getMainLooper()).idle();
			change = false;
			for (Intent i; (i = shadowOf(m_app).getNextStartedActivity()) != null; change = true) {
				Class<?> classe = null;
				try {
					if (i.getComponent() != null) classe = Class.forName(i.getComponent().getClassName());
				} catch (ClassNotFoundException e) {
					classe = null;
				}
				if (classe != null && Activity.class.isAssignableFrom(classe))
					ms_activites.add(Robolectric.buildActivity((Class<Activity>) classe, i).setup());
				else m_autresIntents.add(i);
			}
			for (ActivityController<? extends Activity> a : new ArrayList<>(ms_activites)) {
				if (!a.get().isFinishing()) continue;
				a.pause().stop().destroy();
				ms_activites.remove(a);
				change = true;
			}
		}
	}

	/** Lets the timers and the threads run for that long (the main thread's clock runs with it). */
	public void attendre(long millisecondes) throws InterruptedException
	{
		long fin = System.currentTimeMillis() + millisecondes;
		do {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			suivre();
			Thread.sleep(50);
		} while (System.currentTimeMillis() < fin);
	}

	/** Lets the timers and the threads run (as attendre does) until the condition holds; fails
	 * after 20 seconds. */
	public void attendreQue(BooleanSupplier condition) throws InterruptedException
	{
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) attendre(200);
		if (!condition.getAsBoolean()) throw new AssertionError("still not so after 20 s");
	}

	/** Ends a run of the app as a user leaving it does, so that the next run starts as a new one:
	 * the timers stop, the threads finish, the windows other than the first close, the app goes to
	 * the background; the device's photo is taken back. */
	public static void fermer() throws InterruptedException
	{
		WDAPITimer.finTousLesTimers();
		Appli appli = new Appli();
		appli.attendreQue(() -> WDAPIThread.threadEtat("Thread").getInt() == WDAPIThread.THREAD_INEXISTANT && WDAPIThread.threadEtat("Thread2").getInt() == WDAPIThread.THREAD_INEXISTANT);
		WDAPIAlbum.setPhotoAppareil(null);
		WDFenetre premiere = WDProjet.getInstance().getFenetre(WDProjet.getInstance().getPremiereFenetre());
		for (WDActivite a : WDActivite.getActivites()) if (a.getFenetreAffichee() != premiere) a.finish();
		appli.suivre();
		for (ActivityController<? extends Activity> a : ms_activites) a.pause().stop();
		ms_activites.clear();
	}

	/** The window on screen, or null. */
	public WDFenetre fenetre()
	{
		WDActivite a = WDActivite.getActiviteCourante();
		return a == null ? null : a.getFenetreAffichee();
	}

	public WDChamp champ(String nom)
	{
		WDChamp c = fenetre().trouverChamp(nom);
		if (c == null) throw new IllegalArgumentException("Pas de champ " + nom + " dans " + fenetre().getNom());
		return c;
	}

	public void toucher(String nom)
	{
		champ(nom).toucher();
		suivre();
	}

	public void saisir(String nom, String texte)
	{
		((WDChampSaisieSimple) champ(nom)).saisir(texte);
		suivre();
	}

	/** A tap on row n of a repeated zone, or on item n of a combo box's list. */
	public void ligne(String nom, int n)
	{
		WDChamp c = champ(nom);
		if (c instanceof WDCombo) ((WDCombo) c).selectionner(n);
		else ((WDZoneRepetee) c).toucherLigne(n);
		suivre();
	}

	public void balayer(String nom, int n)
	{
		((WDZoneRepetee) champ(nom)).balayerLigne(n);
		suivre();
	}

	/** Pulls a repeated zone, or the one that the internal window of that control shows, to refresh. */
	public void tirer(String nom)
	{
		WDChamp c = champ(nom);
		if (c instanceof WDChampFenetreInterne) ((WDChampFenetreInterne) c).tirerPourRafraichir();
		else ((WDZoneRepetee) c).tirerPourRafraichir();
		suivre();
	}

	public void retour()
	{
		WDActivite.getActiviteCourante().onBackPressed();
		suivre();
	}

	/** What the window on screen shows: each visible control with its name, kind and text, and
	 * the rows of the repeated zones. */
	public String ecran()
	{
		WDFenetre f = fenetre();
		if (f == null) return "(no window)";
		StringBuilder sb = new StringBuilder("== " + f.getNom() + " ==\n");
		for (WDChamp c : f.getChampsVisibles()) {
			sb.append(String.format("  %-28s %-8s %s%n", c.getNom(), c.getTypeChamp(), c.getTexte().replace("\r\n", " ").replace('\n', ' ')));
			if (c instanceof WDZoneRepetee)
				for (int i = 1; i <= ((WDZoneRepetee) c).getNbLignes(); i++)
					sb.append(String.format("      %d: %s%n", i, ((WDZoneRepetee) c).getTexteLigne(i)));
			if (c instanceof WDCombo)
				for (int i = 1; i <= ((WDCombo) c).getNbElements(); i++)
					sb.append(String.format("      %d: %s%n", i, ((WDCombo) c).getElements().get(i - 1)));
		}
		return sb.toString();
	}
}
