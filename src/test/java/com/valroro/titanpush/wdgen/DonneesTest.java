package com.valroro.titanpush.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.notification.WDNotification;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data files (issue 6): the unread badge, the notification list, mark all read / delete all,
 * FOR EACH on a key value and a search on a missing key. */
@RunWith(RobolectricTestRunner.class)
public class DonneesTest
{
	private static final String[] FICHIERS = { "alerte", "webentourage_post", "webentourage_resident", "webentourage_tiers" };

	@Before
	public void creerLesFichiers()
	{
		WDAppManager.setContexte(RuntimeEnvironment.getApplication());
		GWDPMonTitanMobile.vWD_MaNotifMessage = new WDInstance(new WDNotification());
		// As GWDPMonTitanMobile.initProjet (P:410-426)
		try {
			for (String f : FICHIERS) WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent(f));
		} catch (WDException e) {
			for (String f : FICHIERS) WDAPIHF.hModifieStructure(WDAPIHF.getFichierSansCasseNiAccent(f));
		} finally {
			WDException.reset();
		}
		for (String f : FICHIERS) WDAPIHF.hSupprimeTout(WDAPIHF.getFichierSansCasseNiAccent(f));
	}

	/** One ALERTE record written as RécupèreNotifs writes it (PG:325-340). */
	private static void ajouteAlerte(String titre, String dateHeure)
	{
		WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("alerte"));
		WDAPIHF.getFichierSansCasseNiAccent("alerte").getRubriqueSansCasseNiAccent("titre").setValeur(titre);
		WDAPIHF.getFichierSansCasseNiAccent("alerte").getRubriqueSansCasseNiAccent("alerte").setValeur("<titre>" + titre + "</titre><alerte>texte</alerte><tel></tel><dateHeure>" + dateHeure + "</dateHeure>");
		WDAPIHF.getFichierSansCasseNiAccent("alerte").getRubriqueSansCasseNiAccent("datereception").setValeur(dateHeure.substring(0, 8));
		WDAPIHF.getFichierSansCasseNiAccent("alerte").getRubriqueSansCasseNiAccent("heurereception").setValeur(dateHeure.substring(8));
		WDAPIHF.getFichierSansCasseNiAccent("alerte").getRubriqueSansCasseNiAccent("lu").setValeur(false);
		WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("alerte"));
	}

	private static int pastille() { return GWDCPProceduresGlobales.fWD_pastille().getInt(); }

	@Test
	public void pastilleCompteLesAlertesNonLues()
	{
		assertEquals(0, pastille());
		ajouteAlerte("un", "202401020800");
		assertEquals(1, pastille());
		assertEquals("Vous avez 1 notification non lue", GWDPMonTitanMobile.vWD_MaNotifMessage.getProp(EWDPropriete.PROP_MESSAGE).getString());
		ajouteAlerte("deux", "202401020900");
		ajouteAlerte("trois", "202401021000");
		assertEquals(3, pastille());
		assertEquals("Vous avez 3 notifications non lues", GWDPMonTitanMobile.vWD_MaNotifMessage.getProp(EWDPropriete.PROP_MESSAGE).getString());

		// Read as MarquerUneNotificationCommeLu writes it (1), and as true: both count as read
		WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("alerte"), WDAPIHF.getRubriqueSansCasseNiAccent("idalerte"), new WDEntier4(1));
		WDAPIHF.getFichierSansCasseNiAccent("alerte").getRubriqueSansCasseNiAccent("lu").setValeur(1);
		WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("alerte"));
		WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("alerte"), WDAPIHF.getRubriqueSansCasseNiAccent("idalerte"), new WDEntier4(2));
		WDAPIHF.getFichierSansCasseNiAccent("alerte").getRubriqueSansCasseNiAccent("lu").setValeur(true);
		WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("alerte"));
		assertEquals(1, pastille());
		WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("alerte"), WDAPIHF.getRubriqueSansCasseNiAccent("idalerte"), new WDEntier4(1));
		assertTrue(WDAPIHF.getFichierSansCasseNiAccent("alerte").getRubriqueSansCasseNiAccent("lu").getBoolean());
	}

	/** The query of FI_Notification.RemplitZR (N:420), run as given. */
	@Test
	public void listeDesNotificationsLaPlusRecenteDAbord()
	{
		ajouteAlerte("ancienne", "202312312359");
		ajouteAlerte("matin", "202401010930");
		ajouteAlerte("recente", "202401020800");
		ajouteAlerte("midi", "202401011200");
		WDObjet sdSource = new WDSourceDonnees();
		((WDSourceDonnees) sdSource).setNomSource("sdSource");
		assertTrue(WDAPIHF.hExecuteRequeteSQL(sdSource, new WDChaineU("SELECT  * FROM ALERTE ORDER BY DateRéception DESC, HeureRéception DESC")).getBoolean());
		List<String> titres = new ArrayList<>();
		IWDParcours parcours = WDParcoursFichier.pourTout(sdSource, null, true);
		while (parcours.testParcours()) {
			titres.add(sdSource.get("Titre").getString());
			assertFalse(sdSource.get("Lu").getBoolean());
		}
		parcours.finParcours();
		assertEquals(List.of("recente", "midi", "matin", "ancienne"), titres);
	}

	/** The file loops of Fen_General.marquerNotificationCommeLu (FG:405-414) and
	 * SupprimerTouteNotification (FG:441-444), without the window's reload. */
	@Test
	public void toutMarquerLuPuisToutSupprimer()
	{
		ajouteAlerte("un", "202401020800");
		ajouteAlerte("deux", "202401020900");
		IWDParcours parcours1 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("alerte"), null, true);
		while (parcours1.testParcours()) {
			if (WDAPIHF.getFichierSansCasseNiAccent("alerte").getRubriqueSansCasseNiAccent("lu").opEgal(false)) {
				WDAPIHF.getFichierSansCasseNiAccent("alerte").getRubriqueSansCasseNiAccent("lu").setValeur(true);
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("alerte"));
			}
		}
		parcours1.finParcours();
		assertEquals(0, pastille());
		assertTrue(WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("alerte")).getBoolean());

		IWDParcours parcours2 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("alerte"), null, true);
		while (parcours2.testParcours()) WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("alerte"));
		parcours2.finParcours();
		assertFalse(WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("alerte")).getBoolean());
	}

	/** FOR EACH webentourage_tiers WITH modify = 1 (ED:61), the given UPDATE (ED:127), and
	 * hLitRecherchePremier on a missing and on a present key. */
	@Test
	public void pourToutSurUneValeurDeCleEtRechercheSurUneCleAbsente()
	{
		int[][] tiers = { { 10, 1 }, { 20, 0 }, { 30, 1 } };
		for (int[] t : tiers) {
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers"));
			WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent("idtiers").setValeur(t[0]);
			WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent("nom").setValeur("Tiers" + t[0]);
			WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent("modify").setValeur(t[1]);
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers"));
		}
		assertEquals(List.of("10", "30"), modifies());
		assertTrue(WDAPIHF.hExecuteRequeteSQL(new WDChaineU("UPDATE"), new WDChaineU("UPDATE WebEntourage_tiers set modify=0 where modify=1 and idtiers=").opPlus(new WDEntier4(10))).getBoolean());
		assertEquals(List.of("30"), modifies());

		WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers"), WDAPIHF.getRubriqueSansCasseNiAccent("idtiers"), new WDEntier4(99), 2097152L);
		assertFalse(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers")).getBoolean());
		WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers"), WDAPIHF.getRubriqueSansCasseNiAccent("idtiers"), new WDChaineU("20"));
		assertTrue(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers")).getBoolean());
		assertEquals("Tiers20", WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent("nom").getString());
	}

	private static List<String> modifies()
	{
		List<String> ids = new ArrayList<>();
		IWDParcours parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers"), WDAPIHF.getRubriqueSansCasseNiAccent("modify"), new WDEntier4(1), 1, true);
		while (parcours.testParcours()) ids.add(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent("idtiers").getString());
		parcours.finParcours();
		return ids;
	}
}
