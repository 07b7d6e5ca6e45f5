/*
 * Tests the global procedures directly, without the UI or a server. They cover the three-digit
 * character coding, the token derived when none is registered, the parameters initProjet reads
 * back, and alert extraction from tagged or plain text. Tests that need the project's globals set
 * the application context and call initProjet first.
 */
package com.valroro.titanpush.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIXmlClassic;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The global procedures that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ProceduresGlobalesTest
{
	/**
	 * Wraps a Java string in the runtime's string type that the procedures take.
	 */
	private static WDObjet s(String v) { return new WDChaineU(v); }

	@Test
	public void token2StringWritesEachCharacterAsThreeDigits()
	{
		// 'A', 'b' and '9' have codes 65, 98 and 57, each written on three digits; an empty input
		// gives an empty result.
		assertEquals("065098057", GWDCPProceduresGlobales.fWD_token2String(s("Ab9")).getString());
		assertEquals("", GWDCPProceduresGlobales.fWD_token2String(s("")).getString());
	}

	@Test
	public void recupereNotifsDerivesTheTokenFromTheIdentifierWhenThereIsNone()
	{
		WDAppManager.setContexte(RuntimeEnvironment.getApplication());
		// initProjet runs first so the globals exist, then the token is emptied to force the
		// derivation.
		GWDPMonTitanMobile.ms_Project.initProjet();
		GWDPMonTitanMobile.vWD_TokenDevice.setValeur("");
		GWDPMonTitanMobile.vWD_schaineToken.setValeur("a7f09b3");
		// By the rule below, "a7f09b3" becomes 1723943, is padded to 172394311, and its groups
		// read 172, 394 and 311; the last two are over 255 and become 194 and 111.
		GWDCPProceduresGlobales.fWD_recupereNotifs();
		// letters and 0 become 1, 2, 3…, the length is padded to a multiple of 3 with 1s, and a
		// group over 255 gets its first digit set to 1
		assertEquals("172194111", GWDPMonTitanMobile.vWD_TokenDevice.getString());
	}

	@Test
	public void initProjetReadsBackThePersistedParameters()
	{
		WDAppManager.setContexte(RuntimeEnvironment.getApplication());
		// Saved before initProjet, so the values it loads come from persistence.
		WDAPIPersist.sauveParametre("SERVEUR", "http://127.0.0.1:8765");
		WDAPIPersist.sauveParametre("MODEOUVERTURE", "PERSONNEL");
		WDAPIPersist.sauveParametre("IDUTILISATEUR", "15");
		WDAPIPersist.sauveParametre("LAST_SYNCHRO", "20261201103000");
		GWDPMonTitanMobile.ms_Project.initProjet();
		assertEquals("http://127.0.0.1:8765", GWDPMonTitanMobile.vWD_SERVEUR.getString());
		assertEquals("PERSONNEL", GWDPMonTitanMobile.vWD_MODEOUVERTURE.getString());
		assertTrue(GWDPMonTitanMobile.vWD_IDUTILISATEUR.opEgal(15));
		// Only the first eight digits of the saved value are compared, as the date part.
		assertEquals("20261201", GWDPMonTitanMobile.vWD_LAST_SYNCHRO.getProp(EWDPropriete.PROP_PARTIEDATE).getString());
		// never saved: the defaults
		assertEquals("", GWDPMonTitanMobile.vWD_ETABLISSEMENT.getString());
		// LAST_POST was never saved, so it is not a valid date-time.
		assertFalse(WDAPIDate.dateheureValide(GWDPMonTitanMobile.vWD_LAST_POST).getBoolean());
	}

	@Test
	public void extractionAlerteTakesTheTaggedPartOrGivesTheTextBack()
	{
		WDObjet item = s("<titre>Réunion</titre><alerte>Salle 2 à 14h</alerte><tel>06 12</tel>");
		// The tag name is given capitalised and still matches the lower-case tags.
		assertEquals("Salle 2 à 14h", GWDCPProceduresGlobales.fWD_extractionAlerte(item, s("Alerte")).getString());
		assertEquals("Réunion", GWDCPProceduresGlobales.fWD_extractionAlerte(item, s("Titre")).getString());
		// Text without tags comes back whole, whichever part is asked for.
		assertEquals("texte libre", GWDCPProceduresGlobales.fWD_extractionAlerte(s("texte libre"), s("Alerte")).getString());
		assertEquals("texte libre", GWDCPProceduresGlobales.fWD_extractionAlerte(s("texte libre"), s("Titre")).getString());
		// the same item read by the XML extraction of the list and the detail
		assertEquals("06 12", WDAPIXmlClassic.xmlExtraitChaine(item.getString(), "tel").getString());
		// With the tag absent, the XML extraction gives an empty string instead of the text.
		assertEquals("", WDAPIXmlClassic.xmlExtraitChaine("texte libre", "tel").getString());
	}
}
