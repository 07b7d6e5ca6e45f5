/*
 * Creates the four HF files as the project initialisation does, empties them before each test, and
 * checks that the unread-badge procedure counts alerts whose lu field is false. The procedure also
 * writes the count into the global notification message. Records are added and marked read
 * directly through the HF API, so the test needs no UI or server.
 */
package com.valroro.titanpush.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.notification.WDNotification;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data files: the unread badge. */
@RunWith(RobolectricTestRunner.class)
public class DonneesTest
{
	/**
	 * These names are resolved ignoring case and accents.
	 */
	private static final String[] FICHIERS = { "alerte", "webentourage_post", "webentourage_resident", "webentourage_tiers" };

	@Before
	public void creerLesFichiers()
	{
		WDAppManager.setContexte(RuntimeEnvironment.getApplication());
		// A fresh notification object per test gives fWD_pastille one to write its message into.
		GWDPMonTitanMobile.vWD_MaNotifMessage = new WDInstance(new WDNotification());
		// As GWDPMonTitanMobile.initProjet
		try {
			for (String f : FICHIERS) WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent(f));
		} catch (WDException e) {
			for (String f : FICHIERS) WDAPIHF.hModifieStructure(WDAPIHF.getFichierSansCasseNiAccent(f));
		} finally {
			// Runs after either path, so the next HF call starts without an error left over.
			WDException.reset();
		}
		// Empties every file, so each test starts from no record.
		for (String f : FICHIERS) WDAPIHF.hSupprimeTout(WDAPIHF.getFichierSansCasseNiAccent(f));
	}

	/** One ALERTE record written as RécupèreNotifs writes it. */
	private static void ajouteAlerte(String titre, String dateHeure)
	{
		// Clears the buffer before the fields are set, so the new record holds only them.
		WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("alerte"));
		WDAPIHF.getFichierSansCasseNiAccent("alerte").getRubriqueSansCasseNiAccent("titre").setValeur(titre);
		WDAPIHF.getFichierSansCasseNiAccent("alerte").getRubriqueSansCasseNiAccent("alerte").setValeur("<titre>" + titre + "</titre><alerte>texte</alerte><tel></tel><dateHeure>" + dateHeure + "</dateHeure>");
		// A 12-character value splits into 8 date characters and 4 time characters.
		WDAPIHF.getFichierSansCasseNiAccent("alerte").getRubriqueSansCasseNiAccent("datereception").setValeur(dateHeure.substring(0, 8));
		WDAPIHF.getFichierSansCasseNiAccent("alerte").getRubriqueSansCasseNiAccent("heurereception").setValeur(dateHeure.substring(8));
		WDAPIHF.getFichierSansCasseNiAccent("alerte").getRubriqueSansCasseNiAccent("lu").setValeur(false);
		WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("alerte"));
	}

	/**
	 * Runs the badge procedure and returns its count as an int.
	 */
	private static int pastille() { return GWDCPProceduresGlobales.fWD_pastille().getInt(); }

	@Test
	public void pastilleCompteLesAlertesNonLues()
	{
		assertEquals(0, pastille());
		ajouteAlerte("un", "202401020800");
		assertEquals(1, pastille());
		// One unread alert gives the singular wording and three give the plural.
		assertEquals("Vous avez 1 notification non lue", GWDPMonTitanMobile.vWD_MaNotifMessage.getProp(EWDPropriete.PROP_MESSAGE).getString());
		ajouteAlerte("deux", "202401020900");
		ajouteAlerte("trois", "202401021000");
		assertEquals(3, pastille());
		assertEquals("Vous avez 3 notifications non lues", GWDPMonTitanMobile.vWD_MaNotifMessage.getProp(EWDPropriete.PROP_MESSAGE).getString());

		// Read as MarquerUneNotificationCommeLu writes it (1), and as true: both count as read
		WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("alerte"), WDAPIHF.getRubriqueSansCasseNiAccent("idalerte"), new WDEntier4(1));
		// Stores 1 instead of true; the next record gets true.
		WDAPIHF.getFichierSansCasseNiAccent("alerte").getRubriqueSansCasseNiAccent("lu").setValeur(1);
		WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("alerte"));
		WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("alerte"), WDAPIHF.getRubriqueSansCasseNiAccent("idalerte"), new WDEntier4(2));
		WDAPIHF.getFichierSansCasseNiAccent("alerte").getRubriqueSansCasseNiAccent("lu").setValeur(true);
		WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("alerte"));
		// Two of the three records are now read, so 3 - 2 leaves 1.
		assertEquals(1, pastille());
		WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("alerte"), WDAPIHF.getRubriqueSansCasseNiAccent("idalerte"), new WDEntier4(1));
		// The stored 1 reads back as true.
		assertTrue(WDAPIHF.getFichierSansCasseNiAccent("alerte").getRubriqueSansCasseNiAccent("lu").getBoolean());
	}
}
