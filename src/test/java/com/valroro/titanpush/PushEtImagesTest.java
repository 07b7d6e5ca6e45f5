/*
 * Checks push registration, push delivery, the unread-summary notification, the profile photo and
 * the polling timer. The app is launched fresh in each test and closed after it, while a single
 * Serveur process runs for the whole class. Tests queue messages through the operator console and
 * then either deliver a push or advance the main looper's clock, so that the app fetches the
 * messages. Background work runs on the runtime threads "Thread" and "Thread2", and the tests poll
 * until each thread has ended before checking the HF files or the globals.
 */
package com.valroro.titanpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import com.valroro.titanpush.wdgen.GWDPMonTitanMobile;
import fr.pcsoft.wdjava.api.WDAPIAlbum;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINotificationPush;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.notification.push.WDPushReceiver;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Push registration and reception, the unread-summary notification, the profile photo and the
 * background polling timer, from the app's start with the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PushEtImagesTest
{
	/**
	 * One server process for all tests of this class; its hosts system property stays set until
	 * finServeur clears it.
	 */
	private static Serveur ms_serveur;

	@BeforeClass public static void serveur() throws Exception { ms_serveur = new Serveur(); }
	@AfterClass public static void finServeur() { ms_serveur.close(); }

	/**
	 * Closes only the app, so the next test relaunches it against the same server process.
	 */
	@After
	public void fin() throws Exception
	{
		Appli.fermer();
	}

	@Test
	public void enregistrementPushDonneTokenDeviceOuOuvreFIInfo()
	{
		// The registration token is expected as the decimal code of each character, padded to
		// three digits, e.g. 'A' gives "065".
		Appli appli = new Appli().lancer();
		StringBuilder codes = new StringBuilder();
		for (char c : WDAPINotificationPush.tokenEnregistrement().toCharArray()) codes.append(String.format("%03d", (int) c));
		assertEquals(codes.toString(), GWDPMonTitanMobile.vWD_TokenDevice.getString());

		// the push service reports a failure
		WDProjet.getInstance().executerProcedure("ProcéduresGlobales.EnregistreNotifPush", new WDChaineU(""), new WDChaineU("SERVICE_NOT_AVAILABLE"));
		// The failure message is checked only after this call, when the info pane is on screen.
		appli.suivre();
		// A failing registration opens FI_info with the error code at the end of its text and
		// leaves the earlier device token unchanged.
		assertEquals("FI_info", appli.champ("fi_wrapper").getTexte());
		assertTrue(appli.champ("lib_texte").getTexte().endsWith("enregistrement : SERVICE_NOT_AVAILABLE"));
		assertEquals(codes.toString(), GWDPMonTitanMobile.vWD_TokenDevice.getString());
		appli.toucher("btn_OK");
	}

	@Test
	public void pushRecuAjouteLesAlertesEtAfficheUnToast() throws Exception
	{
		Appli appli = new Appli().lancer();
		// The message is queued on the server first, so the pull that the push triggers finds it.
		ms_serveur.commande("message " + GWDPMonTitanMobile.vWD_TokenDevice.getString() + " Réunion|Salle 2 à 14h|0601020304");
		// The push carries the title plus an XML-like payload, and the toast repeats that title.
		WDPushReceiver.delivrer("Réunion", "<titre>Réunion</titre>");
		appli.suivre();
		assertEquals("FI_Notification", appli.champ("fiGeneral").getTexte());
		assertTrue(appli.ecran(), appli.ecran().contains("1: Réunion | Salle 2 à 14h"));
		assertEquals("Nouvelle notification : Réunion", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pastillePoseUneSeuleNotificationDesNonLues() throws Exception
	{
		// Checks that two unread alerts give one summary notification whose text follows the
		// count, plural for 2 and singular for 1. Reading the last unread alert removes that
		// notification.
		Appli appli = new Appli().lancer();
		String token = GWDPMonTitanMobile.vWD_TokenDevice.getString();
		ms_serveur.commande("message " + token + " Un|Premier|");
		ms_serveur.commande("message " + token + " Deux|Second|");
		WDPushReceiver.delivrer("Deux", "<titre>Deux</titre>");
		appli.suivre();
		assertEquals("Vous avez 2 notifications non lues", texteNotificationUnique());
		appli.ligne("ZR_Alerte", 1);   // the detail marks it read
		assertEquals("Vous avez 1 notification non lue", texteNotificationUnique());
		appli.toucher("btn_Precedent");
		appli.ligne("ZR_Alerte", 2);
		assertEquals(0, shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications().size());
	}

	/**
	 * Fails unless exactly one notification is posted, checks its fixed title, and returns its
	 * text for the caller to compare.
	 */
	private static String texteNotificationUnique()
	{
		List<Notification> l = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
		assertEquals(1, l.size());
		assertEquals("Notification non lue", l.get(0).extras.getString(Notification.EXTRA_TITLE));
		return l.get(0).extras.getString(Notification.EXTRA_TEXT);
	}

	@Test
	public void photoDeProfilRedimensionneeEnJPEGEtMarqueeModifiee() throws Exception
	{
		// A 640 by 480 JPEG is set as the camera/album photo, so choosing a photo in the profile
		// picks it.
		File photo = File.createTempFile("photo", ".jpg");
		photo.deleteOnExit();
		ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", photo);
		WDAPIAlbum.setPhotoAppareil(photo.getPath());
		Appli appli = new Appli().lancer();
		String reponse = ms_serveur.commande("pair " + appli.champ("Code_Pairage").getTexte());
		// The id of the paired tiers is the last space-separated word of the server's pairing
		// reply.
		int idTiers = Integer.parseInt(reponse.substring(reponse.lastIndexOf(' ') + 1));
		// Waits at most 100 rounds of 100 ms for the synchronisation to store that id.
		for (int i = 0; i < 100 && GWDPMonTitanMobile.vWD_IDUTILISATEUR.getInt() != idTiers; i++) appli.attendre(100);
		finThread(appli, "Thread");   // paired and synchronised
		// the replication server goes out of reach: the photo waits for the next synchronisation
		int portFerme;
		// The socket is bound and then closed at once, so the port it held has no listener when
		// the app is pointed at it.
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			portFerme = s.getLocalPort();
		}
		GWDPMonTitanMobile.vWD_SERVEUR.setValeur("http://127.0.0.1:" + portFerme);
		appli.toucher("btn_Profil");
		appli.toucher("img_Avatar");
		// The second row of the choice list is picked.
		appli.ligne("zr_choix", 2);   // "Choisir une photo"
		finThread(appli, "Thread");

		// The photo never reaches the server, so the tiers record keeps modify at 1 for the next
		// synchronisation.
		WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers"), WDAPIHF.getRubriqueSansCasseNiAccent("idtiers"), new WDEntier4(idTiers));
		assertEquals(1, WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent("modify").getInt());
		byte[] jpeg = WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent("photo").getDonneeBinaire();
		// The first two bytes, read big-endian, must be 0xFFD8, the JPEG start-of-image marker.
		assertEquals(0xFFD8, ((jpeg[0] & 0xFF) << 8) | (jpeg[1] & 0xFF));
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(jpeg));
		// Whatever the 640 by 480 source, the stored image is 1000 by 1000.
		assertEquals(1000, image.getWidth());
		assertEquals(1000, image.getHeight());
	}

	@Test
	public void timerThreadLastPostLanceGetLastPostSurThread2SeulementAvecUnServeur() throws Exception
	{
		Appli appli = new Appli().lancer();
		ms_serveur.commande("message " + GWDPMonTitanMobile.vWD_TokenDevice.getString() + " Visite|Le médecin passe|");
		// The listening socket stands in for the replication server, so the test sees the app's
		// HTTP request and chooses when to answer.
		try (ServerSocket replication = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
			// With no server set, the ticks fetch nothing, so the alerte file stays empty even
			// though a message is queued.
			idle(11);   // two ticks without a server: getLastPost does not run
			finThread(appli, "Thread2");
			assertFalse(WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("alerte")).getBoolean());

			GWDPMonTitanMobile.vWD_SERVEUR.setValeur("http://127.0.0.1:" + replication.getLocalPort());
			idle(5);
			// Waits up to 10 seconds for the timer to connect once SERVEUR points at the socket.
			replication.setSoTimeout(10000);
			try (Socket requete = replication.accept()) {
				String ligne = new BufferedReader(new InputStreamReader(requete.getInputStream(), StandardCharsets.UTF_8)).readLine();
				assertTrue(ligne, ligne.contains("/api/getLastPostDate"));
				// Checks that Thread2's stack contains fWD_getLastPost while it waits for the
				// reply, which shows the request runs on that thread.
				boolean thread2 = false;
				for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet())
					if (e.getKey().getName().equals("Thread2"))
						for (StackTraceElement s : e.getValue()) thread2 |= s.getMethodName().equals("fWD_getLastPost");
				assertTrue(thread2);
				// The timeout drops to 300 ms so that pasDeConnexion fails fast if another tick
				// connects.
				replication.setSoTimeout(300);
				idle(5);   // a tick while Thread2 runs starts no other
				pasDeConnexion(replication);
				String date = "{\"date\":\"20240105120000\"}";
				// Content-Length uses the string length, which equals the byte count because the
				// JSON is ASCII.
				requete.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + date.length() + "\r\nConnection: close\r\n\r\n" + date).getBytes(StandardCharsets.UTF_8));
			}
			finThread(appli, "Thread2");
			// The stored LAST_POST is the 14 digits of the reply followed by three zeros.
			assertEquals("20240105120000000", GWDPMonTitanMobile.vWD_LAST_POST.getString());
			// Once the date is known, the queued message has been fetched into the alerte file.
			assertTrue(WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("alerte")).getBoolean());   // GetPush
		}
	}

	private static void finThread(Appli appli, String nom) throws InterruptedException
	{
		// Polls up to 100 times at 100 ms, about 10 seconds, and returns without failing if the
		// thread still exists.
		for (int i = 0; i < 100 && WDAPIThread.threadEtat(nom).getInt() != WDAPIThread.THREAD_INEXISTANT; i++) appli.attendre(100);
	}

	/**
	 * Advances the main looper's clock, running the timer work that falls due in that span.
	 */
	private static void idle(int secondes) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(secondes)); }

	private static void pasDeConnexion(ServerSocket s) throws Exception
	{
		// A timeout on accept is the expected outcome; any accepted connection fails the test.
		try (Socket c = s.accept()) {
			fail("getLastPost started");
		} catch (SocketTimeoutException attendu) {
		}
	}
}
