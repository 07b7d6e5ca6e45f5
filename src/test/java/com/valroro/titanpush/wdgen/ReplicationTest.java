/*
 * Tests synchronisation procedures against a JDK HttpServer bound to a free loopback port. Each
 * test sets the runtime variables or HF file rows, then calls one or more generated procedures
 * with url(). It then checks either the variables or the request bodies that the handler recorded
 * in m_recus. m_reponse is the body that every request receives, so a test sets it before calling
 * the procedures. demarrer initialises the runtime context and the project before the server
 * starts.
 */
package com.valroro.titanpush.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVariant;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The synchronisation's procedures against a replication server on 127.0.0.1 that
 * answers every route with one fixed body and keeps the bodies it is sent. */
@RunWith(RobolectricTestRunner.class)
public class ReplicationTest
{
	private HttpServer m_serveur;
	/**
	 * Request bodies in arrival order, decoded as UTF-8; the handler runs on a server thread, so
	 * additions are synchronised on the list.
	 */
	private final List<String> m_recus = new ArrayList<>();
	/**
	 * Stays empty unless a test sets it, so by default every request gets status 200 with no body.
	 */
	private String m_reponse = "";

	@Before
	public void demarrer() throws IOException
	{
		WDAppManager.setContexte(RuntimeEnvironment.getApplication());
		GWDPMonTitanMobile.ms_Project.initProjet();
		// Port 0 lets the system choose a free port; url() reads back the port that was actually
		// bound.
		m_serveur = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		m_serveur.createContext("/", echange -> {
			synchronized (m_recus) {
				m_recus.add(new String(echange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			}
			byte[] corps = m_reponse.getBytes(StandardCharsets.UTF_8);
			// A length of -1 tells HttpServer to send no body at all; 0 would mean a chunked body
			// of unknown length.
			echange.sendResponseHeaders(200, corps.length == 0 ? -1 : corps.length);
			// Closing the body stream ends the exchange; without it the client would keep waiting
			// for the response.
			try (OutputStream os = echange.getResponseBody()) {
				os.write(corps);
			}
		});
		m_serveur.start();
	}

	/**
	 * Frees the port after each test, with no delay for exchanges still running.
	 */
	@After
	public void arreter() { m_serveur.stop(0); }

	private WDChaineU url() { return new WDChaineU("http://127.0.0.1:" + m_serveur.getAddress().getPort()); }

	@Test
	public void uneReponseVideNeChangeNiLaDateNiLEtablissement()
	{
		GWDPMonTitanMobile.vWD_LAST_SYNCHRO.setValeur("20261201103000");
		GWDPMonTitanMobile.vWD_ETABLISSEMENT.setValeur("Résidence Les Tilleuls");
		// With an empty reply, recupereDate gives false, and neither call may change the two
		// variables.
		assertFalse(GWDCPWebEntourage_replication_RecupDonnee.fWD_recupereDate(url()).getBoolean());
		GWDCPWebEntourage_replication_RecupDonnee.fWD_recupereEtablissement(url());
		assertEquals("20261201103000000", GWDPMonTitanMobile.vWD_LAST_SYNCHRO.getString());
		assertEquals("Résidence Les Tilleuls", GWDPMonTitanMobile.vWD_ETABLISSEMENT.getString());
	}

	/** A row without a photo after one with a photo, in webentourage_tiers and webentourage_post. */
	@Test
	public void uneLigneSansPhotoNEnvoiePasLaPhotoDeLaPrecedente()
	{
		m_reponse = "{\"statut\":\"ok\"}";
		for (String f : new String[] { "webentourage_tiers", "webentourage_post" }) {
			// Emptying the file first leaves only the two rows added below, so each file yields
			// exactly two requests.
			WDAPIHF.hSupprimeTout(WDAPIHF.getFichierSansCasseNiAccent(f));
			for (int i = 1; i <= 2; i++) {
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent(f));
				WDAPIHF.getFichierSansCasseNiAccent(f).getRubriqueSansCasseNiAccent(f.endsWith("tiers") ? "idtiers" : "n_dossier").setValeur(i);
				WDAPIHF.getFichierSansCasseNiAccent(f).getRubriqueSansCasseNiAccent("modify").setValeur(1);
				// Row 1 holds photo bytes and row 2 an empty buffer, so a photo carried over from
				// row 1 would show in the second body.
				WDAPIHF.getFichierSansCasseNiAccent(f).getRubriqueSansCasseNiAccent("photo").setValeur(new WDBuffer(i == 1 ? "une photo JPEG".getBytes(StandardCharsets.UTF_8) : new byte[0]));
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent(f));
			}
		}
		GWDCPWebEntourage_replication_envoieDonnee.fWD_envoiePhotoTiers(url(), new WDChaineU("MonTitanMobile"), new WDChaineU("123"), new WDBooleen(false));
		GWDCPWebEntourage_replication_envoieDonnee.fWD_envoiePost(url(), new WDChaineU("MonTitanMobile"), new WDChaineU("123"), new WDBooleen(false));
		// Two bodies per file, tiers first and post second. In each pair, index 0 or 2 is the row
		// with the photo, and the next index is the row without one.
		assertEquals(4, m_recus.size());
		for (int i = 0; i < 4; i += 2) {
			assertFalse(photo(i).isEmpty());
			assertEquals("", photo(i + 1));
		}
	}

	/**
	 * Parses the n-th recorded body as JSON and returns its "photo" member as text.
	 */
	private String photo(int n) { return WDAPIVariant.jsonVersVariant(new WDChaineU(m_recus.get(n))).get("photo").getString(); }

	/** Thread starts the REPLICATION thread only outside an initialisation, and runs nothing itself. */
	@Test
	public void threadNeRepliquePasPendantLInitialisation()
	{
		GWDPMonTitanMobile.vWD_SERVEUR.setValeur(url());
		// With the initialisation flag set, fWD_thread must not cause any request to reach the
		// server.
		GWDPMonTitanMobile.vWD_InitialisationEnCours.setValeur(true);
		GWDCPwebEntourage_replication__general.fWD_thread();
		assertTrue(m_recus.isEmpty());
	}
}
