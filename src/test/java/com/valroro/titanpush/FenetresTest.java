package com.valroro.titanpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.NotificationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.valroro.titanpush.wdgen.GWDPMonTitanMobile;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.activite.WDActiviteLanceur;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The windows and the app's start: the first page by mode, the internal windows that
 * replace each other in fiGeneral, the modal host, and the timers that end with their window. */
@RunWith(RobolectricTestRunner.class)
public class FenetresTest
{
	private Serveur m_serveur;
	private Appli m_appli;

	@Before
	public void demarrer() throws Exception
	{
		m_serveur = new Serveur();
		WDAppManager.setContexte(RuntimeEnvironment.getApplication());
	}

	@After
	public void arreter() throws Exception
	{
		Appli.fermer();
		m_serveur.close();
	}


	private String page() { return m_appli.champ("fiGeneral").getTexte(); }

	private String ligne(int n) { return ((WDZoneRepetee) m_appli.champ("ZR_Alerte")).getTexteLigne(n); }

	private static void textes(View v, List<String> l)
	{
		if (v instanceof TextView) l.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) textes(((ViewGroup) v).getChildAt(i), l);
	}

	/** Paired from the settings page, the app re-initialises its shell once: FI_setting's poll
	 * (timer "FI_setting.VerifiePairage") ends with the page, so the page the user picks next stays. */
	@Test
	public void lePairageFinitLeTimerDeLaPageReglages() throws Exception
	{
		m_appli = new Appli().lancer();
		assertEquals("FI_setting", page());
		m_serveur.commande("pair " + m_appli.champ("Code_Pairage").getTexte());
		m_appli.attendreQue(() -> page().equals("FI_phototeque") && WDAPIThread.threadEtat("Thread").getInt() == WDAPIThread.THREAD_INEXISTANT);
		m_appli.toucher("btn_notification");
		assertEquals("FI_Notification", page());
		m_appli.attendre(2500);
		assertEquals("FI_Notification", page());
	}

	/** PROFESSIONEL: the splash, then the notification list; the app's activation removes the
	 * unread summary; "mark all read" of its menu asks in fen_wrapper (FI_ouinon), and Non closes
	 * it with nothing marked. */
	@Test
	public void professionelOuvreLesNotificationsEtNonNeMarqueRien() throws Exception
	{
		WDAPIPersist.sauveParametre("MODEOUVERTURE", "PROFESSIONEL");
		Activity lanceur = Robolectric.buildActivity(WDActiviteLanceur.class).setup().get();
		List<String> splash = new ArrayList<>();
		textes(lanceur.findViewById(android.R.id.content), splash);
		assertEquals(List.of("Mon Titan Mobile", "4.2.2.15"), splash);
		m_appli = new Appli();
		m_appli.suivre();
		assertEquals("Fen_General", m_appli.fenetre().getNom());
		assertEquals("FI_Notification", page());
		m_serveur.commande("message " + GWDPMonTitanMobile.vWD_TokenDevice.getString() + " Visite|Dimanche 15h|");
		m_appli.tirer("ZR_Alerte");
		// the marker image shows on unread rows only
		assertTrue(ligne(1), ligne(1).startsWith("Visite | Dimanche 15h | ") && ligne(1).endsWith(" | [Lu.svg]"));
		// the unread summary that the list posted goes when the app comes back to the foreground
		NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
		assertEquals(1, shadowOf(nm).getAllNotifications().size());
		Activity fenetre = WDActivite.getActiviteCourante();
		Instrumentation i = new Instrumentation();
		i.callActivityOnPause(fenetre);
		i.callActivityOnStop(fenetre);
		i.callActivityOnStart(fenetre);
		i.callActivityOnResume(fenetre);
		assertEquals(0, shadowOf(nm).getAllNotifications().size());
		m_appli.toucher("btn_Hamburger");
		m_appli.toucher("btn_2");
		assertEquals("fen_wrapper", m_appli.fenetre().getNom());
		assertEquals("Voulez vous vraiment marquer toutes les notifications comme lues ?", m_appli.champ("lib_question").getTexte());
		m_appli.toucher("btn_Non");
		assertEquals("Fen_General", m_appli.fenetre().getNom());
		m_appli.tirer("ZR_Alerte");
		assertTrue(ligne(1), ligne(1).endsWith("[Lu.svg]"));
	}
}
