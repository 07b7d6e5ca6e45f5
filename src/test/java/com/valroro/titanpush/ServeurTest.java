/*
 * Drives pairing and synchronisation end to end against a fresh Serveur process in each test.
 * apparier launches the app in FI_setting and has the operator pair its displayed code. It then
 * waits until LAST_SYNCHRO is saved and "Thread" has ended. The tests then read persisted
 * parameters and HF file contents to check the pairing, the downloaded data, the upload and
 * removal of a local post, and a refused getNom.
 */
package com.valroro.titanpush;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.database.hf.sqlite.WDFichierHF;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pairing and the synchronisation with the server stand-in, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ServeurTest
{
	/**
	 * Started per test, so its URL and hosts property are fresh each time.
	 */
	private Serveur m_serveur;
	/**
	 * Set by apparier or by the test itself before use.
	 */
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
		// The app is closed before the server process is destroyed and the hosts property cleared.
		Appli.fermer();
		m_serveur.close();
	}

	/**
	 * Gives "" for a parameter that was never saved.
	 */
	private static String parametre(String nom) { return WDAPIPersist.chargeParametre(nom, "").getString(); }

	private static WDFichierHF fichier(String nom) { return WDAPIHF.getFichierSansCasseNiAccent(nom); }

	/**
	 * Reads or writes a field of the current webentourage_post record buffer.
	 */
	private static WDObjet rubrique(String nom) { return fichier("webentourage_post").getRubriqueSansCasseNiAccent(nom); }

	/**
	 * Counts the records by a full traversal of the file.
	 */
	private static int compte(String nom)
	{
		int n = 0;
		for (IWDParcours p = WDParcoursFichier.pourTout(fichier(nom), null, true); p.testParcours(); ) n++;
		return n;
	}


	/** The user's pairing: the code FI_setting shows, typed by the operator; then the app's first
	 * synchronisation, as the album that the paired app opens starts it. */
	private void apparier() throws Exception
	{
		m_appli = new Appli().lancer();
		assertEquals("FI_setting", m_appli.champ("fiGeneral").getTexte());
		String code = m_appli.champ("Code_Pairage").getTexte();
		assertTrue(code, code.matches("\\d+"));
		assertTrue(m_serveur.commande("pair " + code).startsWith("paired " + code));
		// Both conditions are needed: the saved date alone does not show that the synchronisation
		// thread has ended.
		m_appli.attendreQue(() -> !parametre("LAST_SYNCHRO").isEmpty() && WDAPIThread.threadEtat("Thread").getInt() == WDAPIThread.THREAD_INEXISTANT);
	}

	@Test
	public void pairageDepuisFI_setting() throws Exception
	{
		apparier();
		assertEquals("PERSONNEL", parametre("MODEOUVERTURE"));
		assertEquals(m_serveur.m_url, parametre("SERVEUR"));
		assertEquals("FI_phototeque", m_appli.champ("fiGeneral").getTexte());
	}

	@Test
	public void synchronisationRemplitLesFichiers() throws Exception
	{
		apparier();
		// sample.json: Claire Martin (12), the first tiers without a token, is the one paired
		assertEquals("12", parametre("IDUTILISATEUR"));
		assertTrue(parametre("LAST_SYNCHRO").matches("\\d{14,}"));
		assertEquals(2, compte("webentourage_tiers"));
		assertEquals(1, compte("webentourage_resident"));
		assertEquals(2, compte("webentourage_post"));
		// Finds the sample resident by folder number 301, then checks its full name.
		WDAPIHF.hLitRecherchePremier(fichier("webentourage_resident"), WDAPIHF.getRubriqueSansCasseNiAccent("n_dossier"), new WDEntier4(301));
		assertEquals("Louis Martin", fichier("webentourage_resident").getRubriqueSansCasseNiAccent("nomcomplet").getString());
		// the photo comes as the runtime's crypte of the JPEG and is stored as the JPEG
		byte[] photo = fichier("webentourage_resident").getRubriqueSansCasseNiAccent("photores").getDonneeBinaire();
		// 0xFF then 0xD8 is the JPEG start-of-image marker, so the stored bytes are the decoded
		// JPEG.
		assertEquals((byte) 0xFF, photo[0]);
		assertEquals((byte) 0xD8, photo[1]);
	}

	@Test
	public void unPostLocalEstEnvoyePuisSupprime() throws Exception
	{
		apparier();
		// A real JPEG from the first synchronisation serves as the post's photo.
		byte[] jpeg = fichier("webentourage_resident").getRubriqueSansCasseNiAccent("photores").getDonneeBinaire();
		// As FI_webEntourage_Ajout.btn_Valider writes it
		WDAPIHF.hRaz(fichier("webentourage_post"));
		rubrique("date").setValeur("20261224");
		rubrique("heure").setValeur("09150000");
		rubrique("modify").setValeur(1);
		rubrique("titre").setValeur("Noël");
		rubrique("descriptif").setValeur("Le sapin");
		rubrique("nomimage").setValeur("Noël.jpg");
		rubrique("n_dossier").setValeur(301);
		rubrique("origine").setValeur(2);
		rubrique("photo").setValeur(new WDBuffer(jpeg));
		WDAPIHF.hAjoute(fichier("webentourage_post"));
		// Taken before the pull, so the wait below sees the end of a new synchronisation rather
		// than the earlier one.
		String derniere = parametre("LAST_SYNCHROFIN");
		m_appli.tirer("fiGeneral");
		m_appli.attendreQue(() -> !parametre("LAST_SYNCHROFIN").equals(derniere) && WDAPIThread.threadEtat("Thread").getInt() == WDAPIThread.THREAD_INEXISTANT);
		// No record left with modify at 1 means the local copy was deleted after sending.
		assertFalse(WDAPIHF.hLitRecherchePremier(fichier("webentourage_post"), WDAPIHF.getRubriqueSansCasseNiAccent("modify"), new WDEntier4(1)).getBoolean());
		// the server has it: its getAllPost brings it back with its id, author and photo
		assertTrue(WDAPIHF.hLitRecherchePremier(fichier("webentourage_post"), WDAPIHF.getRubriqueSansCasseNiAccent("idwebentourage_post"), new WDEntier4(3)).getBoolean());
		assertEquals("Noël", rubrique("titre").getString());
		assertEquals("Claire Martin", rubrique("operateursaisie").getString());
		assertEquals(12, rubrique("idtiers").getInt());
		assertArrayEquals(jpeg, rubrique("photo").getDonneeBinaire());
	}

	/** A device that the server doesn't know (getNom gives idtiers 0): the synchronisation ends with
	 * its error message in FI_info. */
	@Test
	public void getNomRefuseFinitLaSynchronisationParSonMessage() throws Exception
	{
		// Saving these parameters makes the app start as an already paired device without going
		// through FI_setting.
		WDAPIPersist.sauveParametre("SERVEUR", m_serveur.m_url);
		WDAPIPersist.sauveParametre("MODEOUVERTURE", "PERSONNEL");
		WDAPIPersist.sauveParametre("IDUTILISATEUR", "12");
		m_appli = new Appli().lancer();
		m_appli.attendreQue(() -> m_appli.fenetre() != null && m_appli.fenetre().getNom().equals("fen_wrapper"));
		assertEquals("FI_info", m_appli.champ("fi_wrapper").getTexte());
		assertEquals("Synchronisation impossible , verifier votre accès à internet ou votre pairage sur Titan Web Entourage", m_appli.champ("lib_texte").getTexte());
		// The refused synchronisation resets IDUTILISATEUR to "0" and never saves LAST_SYNCHRO.
		assertEquals("0", parametre("IDUTILISATEUR"));
		assertEquals("", parametre("LAST_SYNCHRO"));
		m_appli.toucher("btn_OK");
		// OK closes the info pane and returns to Fen_General.
		assertEquals("Fen_General", m_appli.fenetre().getNom());
	}
}
