package com.valroro.titanpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import com.valroro.titanpush.wdgen.GWDPMonTitanMobile;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.database.hf.sqlite.WDFichierHF;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The notification list, its detail and its menus as a user runs them: the app started in the
 * professional mode on its notification list, the messages queued by the operator on the server
 * stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest
{
	private static final String HEURE = " \\| \\d\\d:\\d\\d";
	private Serveur m_serveur;
	private Appli m_appli;

	@Before
	public void demarrer() throws Exception
	{
		m_serveur = new Serveur();
		WDAppManager.setContexte(RuntimeEnvironment.getApplication());
		WDAPIPersist.sauveParametre("MODEOUVERTURE", "PROFESSIONEL");
		m_appli = new Appli().lancer();
		assertEquals("FI_Notification", m_appli.champ("fiGeneral").getTexte());
	}

	@After
	public void arreter() throws Exception
	{
		Appli.fermer();
		m_serveur.close();
	}

	/** The operator queues these messages (TITLE|TEXT|TEL) for the device, then the user pulls the list. */
	private void messages(String... messages) throws Exception
	{
		for (String m : messages) m_serveur.commande("message " + GWDPMonTitanMobile.vWD_TokenDevice.getString() + " " + m);
		m_appli.tirer("ZR_Alerte");
	}

	private List<String> lignes()
	{
		WDZoneRepetee zr = (WDZoneRepetee) m_appli.champ("ZR_Alerte");
		List<String> l = new ArrayList<>();
		for (int i = 1; i <= zr.getNbLignes(); i++) l.add(zr.getTexteLigne(i));
		return l;
	}

	/** The row that starts with this title (rows of the same minute come in no set order). */
	private int ligne(String titre)
	{
		List<String> l = lignes();
		for (int i = 0; i < l.size(); i++) if (l.get(i).startsWith(titre + " | ")) return i + 1;
		throw new AssertionError(titre + " absent de " + l);
	}

	private static WDFichierHF alerte() { return WDAPIHF.getFichierSansCasseNiAccent("alerte"); }

	/** The ALERTE records: "title lu". */
	private static List<String> fichier()
	{
		List<String> l = new ArrayList<>();
		IWDParcours p = WDParcoursFichier.pourTout(alerte(), null, true);
		while (p.testParcours()) l.add(alerte().getRubriqueSansCasseNiAccent("titre").getString() + " " + alerte().getRubriqueSansCasseNiAccent("lu").getBoolean());
		p.finParcours();
		return l;
	}

	/** Each pull fetches the pending messages; a row shows title, text, time of
	 * today and, unread, the marker. */
	@Test
	public void listeEtTirerPourRafraichir() throws Exception
	{
		assertEquals(List.of(), lignes());
		messages("Réunion|Salle 2 à 14h|0601020304");
		assertEquals(1, lignes().size());
		assertTrue(lignes().get(0), lignes().get(0).matches("Réunion \\| Salle 2 à 14h" + HEURE + " \\| \\[Lu.svg\\]"));
		messages("Visite|Dimanche 15h|", "Menu|Repas de Noël|");
		assertEquals(3, lignes().size());
		assertTrue(lignes().get(ligne("Menu") - 1).matches("Menu \\| Repas de Noël" + HEURE + " \\| \\[Lu.svg\\]"));
		assertEquals(List.of("Réunion false", "Visite false", "Menu false"), fichier());
	}

	/** A row opens its detail page (HTML, the title escaped), marks it read and keeps its
	 * number without spaces; back on the list, the marker is gone. */
	@Test
	public void detailMarqueLuEtGardeLeNumero() throws Exception
	{
		messages("Thé & café|Salle 2 à 14h|06 01 02 03 04");
		m_appli.ligne("ZR_Alerte", 1);
		assertEquals("FI_DetailNotif", m_appli.champ("fiGeneral").getTexte());
		String html = m_appli.champ("HTML1").getString();
		assertTrue(html, html.matches("(?s)<html><head><style>.*</style></head><body><h1>Thé &amp; café</h1><h3>\\d\\d:\\d\\d</h3><p>Salle 2 à 14h</p></body></html>"));
		assertEquals(List.of("Thé & café true"), fichier());
		assertEquals("0601020304", GWDPMonTitanMobile.vWD_tabParametreChaine.get("TEL").getString());
		m_appli.toucher("btn_Precedent");
		assertTrue(lignes().get(0), lignes().get(0).matches("Thé & café \\| Salle 2 à 14h" + HEURE));
	}

	/** The detail menu of a notification without a number
	 * offers to delete it and not to call; deleting it goes back to the list without it. */
	@Test
	public void supprimerLaNotificationOuverteSansNumero() throws Exception
	{
		messages("Info|Sans numéro|", "Réunion|Salle 2 à 14h|0601020304");
		m_appli.ligne("ZR_Alerte", ligne("Info"));
		m_appli.toucher("btn_Hamburger");
		String menu = m_appli.ecran();
		assertTrue(menu, menu.contains("SUPPRIMER LA NOTIFICATION") && !menu.contains("APPELER"));
		m_appli.toucher("btn_1");
		assertEquals("FI_Notification", m_appli.champ("fiGeneral").getTexte());
		assertEquals(1, lignes().size());
		assertEquals(1, ligne("Réunion"));
		assertEquals(List.of("Réunion false"), fichier());
	}

	/** "APPELER" in the detail menu dials the notification's number. */
	@Test
	public void appelerLeNumero() throws Exception
	{
		messages("Réunion|Salle 2 à 14h|06 01 02 03 04");
		m_appli.ligne("ZR_Alerte", 1);
		m_appli.toucher("btn_Hamburger");
		assertEquals("APPELER", m_appli.champ("btn_2").getTexte());
		m_appli.toucher("btn_2");
		assertEquals(1, m_appli.m_autresIntents.size());
		assertEquals(Intent.ACTION_DIAL, m_appli.m_autresIntents.get(0).getAction());
		assertEquals("tel:0601020304", m_appli.m_autresIntents.get(0).getDataString());
	}

	/** A swiped row shows FI_Action; "Lu / non lu" toggles it, "Supprimer" deletes it. */
	@Test
	public void balayerUneLigne() throws Exception
	{
		messages("Visite|Dimanche 15h|", "Menu|Repas de Noël|");
		int visite = ligne("Visite");
		m_appli.balayer("ZR_Alerte", visite);
		m_appli.toucher("btn_Lu");
		assertFalse(lignes().get(visite - 1).endsWith("[Lu.svg]"));
		assertTrue(fichier().contains("Visite true"));
		m_appli.balayer("ZR_Alerte", visite);
		m_appli.toucher("btn_Lu");
		assertTrue(lignes().get(visite - 1).endsWith("[Lu.svg]"));
		m_appli.balayer("ZR_Alerte", ligne("Menu"));
		m_appli.toucher("btn_Supprimer");
		assertEquals(1, lignes().size());
		assertEquals(List.of("Visite false"), fichier());
		assertFalse(m_appli.ecran(), m_appli.ecran().contains("btn_Supprimer"));
	}

	/** The list's menu asks in FI_ouinon; Oui marks every row read, and the unread
	 * notification goes. */
	@Test
	public void toutMarquerCommeLu() throws Exception
	{
		messages("Visite|Dimanche 15h|", "Menu|Repas de Noël|");
		NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
		assertEquals(1, shadowOf(nm).getAllNotifications().size());
		m_appli.toucher("btn_Hamburger");
		m_appli.toucher("btn_2");
		assertEquals("Voulez vous vraiment marquer toutes les notifications comme lues ?", m_appli.champ("lib_question").getTexte());
		m_appli.toucher("btn_Oui");
		assertEquals("Fen_General", m_appli.fenetre().getNom());
		for (String l : lignes()) assertFalse(l, l.endsWith("[Lu.svg]"));
		assertEquals(List.of("Visite true", "Menu true"), fichier());
		assertEquals(0, shadowOf(nm).getAllNotifications().size());
	}

	/** The list's menu asks in FI_ouinon; Oui deletes every notification. */
	@Test
	public void toutSupprimer() throws Exception
	{
		messages("Visite|Dimanche 15h|", "Menu|Repas de Noël|");
		m_appli.toucher("btn_Hamburger");
		m_appli.toucher("btn_3");
		assertEquals("Voulez vous vraiment supprimer toutes les notifications ?", m_appli.champ("lib_question").getTexte());
		m_appli.toucher("btn_Oui");
		assertEquals("FI_Notification", m_appli.champ("fiGeneral").getTexte());
		assertEquals(List.of(), lignes());
		assertEquals(List.of(), fichier());
	}
}
