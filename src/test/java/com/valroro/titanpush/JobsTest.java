package com.valroro.titanpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import com.valroro.titanpush.wdgen.GWDPMonTitanMobile;
import fr.pcsoft.wdjava.api.WDAPIAlbum;
import fr.pcsoft.wdjava.api.WDAPICrypt;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shell's pages, the settings menu, the album, posts, profile, web page, watch and modal host
 * as the user runs them from the app's start,
 * with the server stand-in and the operator's commands. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest
{
	private static final String PAUL = "049050051";   // the token of sample.json's other tiers
	private Serveur m_serveur;
	private Appli m_appli;
	private Path m_dossier;

	/** sample.json with its posts in 2024, within the album's range (up to today). */
	@Before
	public void demarrer() throws Exception
	{
		WDAppManager.setContexte(RuntimeEnvironment.getApplication());
		m_dossier = Files.createTempDirectory("jobs");
		Path donnees = m_dossier.resolve("donnees.json");
		Files.writeString(donnees, Files.readString(Path.of("stubs/server/sample.json")).replace("\"202612", "\"202406"));
		m_serveur = new Serveur(donnees.toString());
	}

	@After
	public void arreter() throws Exception
	{
		Appli.fermer();
		m_serveur.close();
	}


	private String page() { return m_appli.champ("fiGeneral").getTexte(); }

	private String texte(String nom) { return m_appli.champ(nom).getTexte(); }

	private boolean visible(String nom) { return m_appli.champ(nom).isVisibleEffectif(); }

	private static boolean synchroFinie() { return WDAPIThread.threadEtat("Thread").getInt() == WDAPIThread.THREAD_INEXISTANT; }

	/** Started in pairing mode, paired by the operator with the code shown; the album that opens
	 * runs the first synchronisation. */
	private void apparier() throws Exception
	{
		m_appli = new Appli().lancer();
		assertTrue(m_serveur.commande("pair " + texte("Code_Pairage")).startsWith("paired"));
		m_appli.attendreQue(() -> page().equals("FI_phototeque") && !WDAPIPersist.chargeParametre("LAST_SYNCHRO", "").getString().isEmpty() && synchroFinie());
		m_appli.attendre(300);
	}

	/** A request to the server stand-in as the device of that token (a POST with a body). */
	private String serveur(String route, String token, String corps) throws Exception
	{
		HttpURLConnection c = (HttpURLConnection) new URL(m_serveur.m_url + route).openConnection();
		c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(("MonTitanMobile:" + token).getBytes(StandardCharsets.UTF_8)));
		if (corps != null) {
			c.setDoOutput(true);
			c.getOutputStream().write(corps.getBytes(StandardCharsets.UTF_8));
		}
		return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	private static BufferedImage image(byte[] octets) throws Exception { return ImageIO.read(new ByteArrayInputStream(octets)); }

	/** The image file that the camera and the gallery give: its left half navy, its right half yellow. */
	private Path photo(int largeur, int hauteur) throws Exception
	{
		Path p = m_dossier.resolve("photo.jpg");
		BufferedImage image = new BufferedImage(largeur, hauteur, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < largeur; x++) for (int y = 0; y < hauteur; y++) image.setRGB(x, y, x < largeur / 2 ? 0x000080 : 0xFFFF00);
		ImageIO.write(image, "jpg", p.toFile());
		WDAPIAlbum.setPhotoAppareil(p.toString());
		return p;
	}

	/** Paired (a mode other than PAIRAGE and PROFESSIONEL), the album opens with the
	 * bottom bar; each bar button shows its page and its top buttons; Back and btn_Precedent lead
	 * from the add page to the album; p_defaut "FI_NOTIFICATION" wins over the mode. */
	@Test
	public void coquilleBarreDuBasEtRetours() throws Exception
	{
		apparier();
		assertTrue(visible("zone_bas") && visible("btn_photoPlus") && visible("btn_Filtre") && !visible("btn_Hamburger"));
		assertEquals(367, m_appli.champ("fiGeneral").getHauteur());
		for (String p : new String[] { "notification/FI_Notification", "setting/FI_setting", "titanWebEntourage/FI_webEntourageOnline", "Profil/FI_Profil", "phototeque/FI_phototeque" }) {
			m_appli.toucher("btn_" + p.split("/")[0]);
			assertEquals(p.split("/")[1], page());
			assertEquals(p, p.contains("FI_Notification") || p.contains("FI_setting"), visible("btn_Hamburger"));
			assertEquals(p, p.contains("FI_phototeque"), visible("btn_photoPlus"));
		}
		photo(1200, 800);
		for (String retour : new String[] { "back", "btn_Precedent" }) {
			m_appli.toucher("btn_photoPlus");
			m_appli.ligne("zr_choix", 2);
			assertEquals("FI_webEntourage_Ajout", page());
			assertTrue(visible("btn_Valider") && visible("btn_Precedent") && !visible("btn_Filtre"));
			if (retour.equals("back")) m_appli.retour();
			else m_appli.toucher(retour);
			assertEquals("FI_phototeque", page());
		}
		GWDPMonTitanMobile.ms_Project.mWD_Fen_General.vWD_p_defaut = new WDChaineU("FI_NOTIFICATION");
		GWDPMonTitanMobile.ms_Project.mWD_Fen_General.fWD_initialisation();
		assertEquals("FI_Notification", page());
	}

	/** The settings menu's "AFFICHER TOKEN" shows TokenDevice in FI_info and copies it. */
	@Test
	public void afficherEtCopierLeToken() throws Exception
	{
		m_appli = new Appli().lancer();
		m_appli.toucher("btn_Hamburger");
		assertEquals("AFFICHER TOKEN", texte("btn_1"));
		m_appli.toucher("btn_1");
		String token = GWDPMonTitanMobile.vWD_TokenDevice.getString();
		assertTrue(token, token.matches("(\\d{3})+"));
		assertEquals(token, texte("lib_texte"));
		ClipboardManager cm = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
		assertEquals(token, cm.getPrimaryClip().getItemAt(0).getText().toString());
		m_appli.toucher("btn_OK");
		assertEquals("Fen_General", m_appli.fenetre().getNom());
	}

	/** The settings menu's "APPELER" opens the dialer on the support number. */
	@Test
	public void appelerLeSupport() throws Exception
	{
		m_appli = new Appli().lancer();
		m_appli.toucher("btn_Hamburger");
		assertEquals("APPELER", texte("btn_2"));
		m_appli.toucher("btn_2");
		Intent i = m_appli.m_autresIntents.get(0);
		assertEquals(Intent.ACTION_DIAL + " tel:0500000000", i.getAction() + " " + i.getDataString());
	}

	/** A post that another device sends after the synchronisation (dated later: tomorrow)
	 * lights the photo badge through the background polling; the album then replicates first. */
	@Test
	public void pastillePhotoQuandUnPostArrive() throws Exception
	{
		apparier();
		m_appli.attendre(1500);
		assertFalse(visible("Pastille_photo"));
		String demain = LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
		serveur("/api/sendPost", PAUL, "{\"Date\":\"" + demain + "\",\"Heure\":\"0800\",\"n_dossier\":301,\"descriptif\":\"\",\"photo\":\"\",\"TITRE\":\"Réveil\",\"Origine\":\"2\",\"NomImage\":\"r.jpg\"}");
		m_appli.attendreQue(() -> visible("Pastille_photo"));
		assertEquals(46, m_appli.champ("Pastille_photo").getX());
		m_appli.toucher("btn_phototeque");
		m_appli.attendreQue(() -> synchroFinie() && WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("webentourage_post"), WDAPIHF.getRubriqueSansCasseNiAccent("idwebentourage_post"), new WDEntier4(3)).getBoolean());
		assertEquals("Réveil", WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("titre").getString());
	}

	/** The album of the synchronised posts, newest first, each with its author line, and
	 * every image it shows saved as a file. */
	@Test
	public void albumDesPostsAvecLeursPhotos() throws Exception
	{
		apparier();
		String html = m_appli.champ("HTML1").getString();
		assertTrue(html.indexOf("Goûter") > 0 && html.indexOf("Goûter") < html.indexOf("Atelier peinture"));
		assertTrue(html.contains("Paul Martin &rarr; Louis Martin") && html.contains("Louis Martin &rarr; Martin Claire"));
		assertTrue(html.contains("10/06/2024") && html.contains("15:45"));
		String dossier = WDAPIFichier.fRepDonnees().getString() + "/Phototeque/";
		for (String f : new String[] { "img_photo_1.jpg", "img_photo_2.jpg", "img_residant_301.jpg", "AvatarDefaut.png" })
			assertTrue(f, html.contains("'file://." + dossier + f + "'"));
		Matcher m = Pattern.compile("'file://\\.([^']+)'").matcher(html);
		while (m.find()) assertNotNull(m.group(1), image(Files.readAllBytes(Path.of(m.group(1)))));
		assertEquals(24, image(Files.readAllBytes(Path.of(dossier + "img_photo_2.jpg"))).getHeight());
	}

	/** The date filter (FI_Phototeque_Filtre in fen_wrapper) narrows the album; the next
	 * plain tap on the album button shows every post again. */
	@Test
	public void filtreParDate() throws Exception
	{
		apparier();
		m_appli.toucher("btn_Filtre");
		assertEquals("20160101", texte("sai_dateDebut"));
		assertEquals(WDAPIDate.dateSys().getString(), texte("sai_dateFin"));
		m_appli.saisir("sai_dateDebut", "20240605");
		m_appli.toucher("btn_Valider");
		assertTrue(texte("HTML1").contains("Goûter") && !texte("HTML1").contains("Atelier peinture"));
		m_appli.toucher("btn_phototeque");
		assertTrue(texte("HTML1").contains("Atelier peinture"));
	}

	/** A camera photo, turned, for the resident, with a title and a text: the post goes
	 * to the server at the synchronisation that follows, and comes back in the album. */
	@Test
	public void ajoutDUnPost() throws Exception
	{
		photo(1200, 800);
		apparier();
		m_appli.toucher("btn_photoPlus");
		assertEquals("Prendre une photo", ((WDZoneRepetee) m_appli.champ("zr_choix")).getTexteLigne(1));
		m_appli.ligne("zr_choix", 1);
		assertEquals("Louis Martin", texte("Combo_resident"));
		m_appli.toucher("btn_image");
		m_appli.saisir("sai_titre", "Promenade");
		m_appli.saisir("sai_Descriptif", "Au parc");
		m_appli.toucher("btn_Valider");
		m_appli.attendreQue(() -> page().equals("FI_phototeque") && synchroFinie() && texte("HTML1").contains("Promenade"));
		String posts = serveur("/api/getAllPost", PAUL, "{\"date\":\"\"}");
		assertTrue(posts, posts.contains("\"titre\":\"Promenade\",\"descriptif\":\"Au parc\",\"IDTiers\":12") && posts.contains("\"NomImage\":\"Promenade.jpg\",\"OperateurSaisie\":\"Claire Martin\""));
		// the photo sent: the 1200 x 800 one brought within 1000 x 1000, turned a quarter clockwise
		// (its navy left half on top, its yellow right half below)
		BufferedImage envoyee = image(WDAPICrypt.decrypte(new WDChaineU(posts.replaceAll("(?s).*\"photo\":\"([^\"]+)\"}]$", "$1")), "", 0, true).getDonneeBinaire());
		assertEquals("667 x 1000", envoyee.getWidth() + " x " + envoyee.getHeight());
		int haut = envoyee.getRGB(333, 250), bas = envoyee.getRGB(333, 750);
		assertTrue(Integer.toHexString(haut), (haut >> 16 & 0xFF) < 0x40 && (haut & 0xFF) > 0x60);
		assertTrue(Integer.toHexString(bas), (bas >> 16 & 0xFF) > 0xC0 && (bas & 0xFF) < 0x40);
	}

	/** The add page's refusals: the list's first item (no resident) and an image that can't be read
	 * each give their FI_info message, and nothing is sent. */
	@Test
	public void ajoutSansResidentNiImage() throws Exception
	{
		Path photo = photo(400, 300);
		apparier();
		m_appli.toucher("btn_photoPlus");
		m_appli.ligne("zr_choix", 2);
		m_appli.ligne("Combo_resident", 1);
		m_appli.toucher("btn_Valider");
		assertEquals("Vous devez selectionner un résident", texte("lib_texte"));
		m_appli.toucher("btn_OK");
		Files.writeString(photo, "pas une image");
		m_appli.toucher("btn_Precedent");
		m_appli.toucher("btn_photoPlus");
		m_appli.ligne("zr_choix", 2);
		assertTrue(WDAPIDialogue.getDernierMessage().startsWith("dChargeImage"));
		m_appli.toucher("btn_Valider");
		assertEquals("Vous devez saisir une image", texte("lib_texte"));
		m_appli.toucher("btn_OK");
		assertFalse(serveur("/api/getAllPost", PAUL, "{\"date\":\"\"}").contains("\"IDTiers\":12"));
	}

	/** The profile: the user's name and photo, then the residents and the entourage. */
	@Test
	public void profil() throws Exception
	{
		apparier();
		m_appli.toucher("btn_Profil");
		assertEquals("Martin Claire", texte("lib_Nom"));
		assertNotNull(image(m_appli.champ("img_Avatar").getDonneeBinaire()));
		WDZoneRepetee zr = (WDZoneRepetee) m_appli.champ("Zr_Entourage");
		assertEquals(2, zr.getNbLignes());
		assertEquals("[image] | Martin Louis (Résident)", zr.getTexteLigne(1));
		assertEquals("[AvatarNoir4545.png] | Martin Paul (Entourage)", zr.getTexteLigne(2));
	}

	/** The server's web entourage page of the device's token; offline, a message. */
	@Test
	public void webEntourageEnLigneEtHorsLigne() throws Exception
	{
		apparier();
		m_appli.toucher("btn_titanWebEntourage");
		String route = "/embedded?token=" + GWDPMonTitanMobile.vWD_TokenDevice.getString();
		assertEquals(m_serveur.m_url + route, texte("HTML1"));
		assertTrue(serveur(route, "", null).contains("Bonjour Claire Martin"));
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		m_appli.toucher("btn_titanWebEntourage");
		assertTrue(texte("HTML1").contains("Impossible d'afficher la page, veuillez verifier votre accès à internet"));
	}

	/** The watch message awAlerte, run by its name, shows its text in AW_Main. */
	@Test
	public void alerteAppleWatch() throws Exception
	{
		m_appli = new Appli().lancer();
		WDProjet.getInstance().executerProcedure("ProcéduresAppleWatch.awAlerte", new WDChaineU("Nouvelle notification : Visite"));
		assertEquals("Nouvelle notification : Visite", GWDPMonTitanMobile.ms_Project.mWD_AW_Main.trouverChamp("Libellé1").getTexte());
	}

	/** Fen_wrapper gives the answer to the procedure it was opened for: FI_ouinon's Oui
	 * runs lancerReplication (no first synchronisation yet); FI_choix's Quitter runs nothing. */
	@Test
	public void fenWrapperDonneLaReponse() throws Exception
	{
		WDAPIPersist.sauveParametre("SERVEUR", m_serveur.m_url);
		WDAPIPersist.sauveParametre("MODEOUVERTURE", "PERSONNEL");
		m_appli = new Appli().lancer();
		m_appli.attendreQue(() -> m_appli.fenetre().getNom().equals("fen_wrapper"));
		m_appli.toucher("btn_OK");   // the device unknown to the server: "Synchronisation impossible"
		m_appli.toucher("btn_setting");
		m_serveur.commande("pair " + texte("Code_Pairage"));
		m_appli.toucher("btn_Profil");
		assertEquals("FI_ouinon", texte("fi_wrapper"));
		m_appli.toucher("btn_Oui");
		m_appli.attendreQue(() -> WDAPIPersist.chargeParametre("IDUTILISATEUR", "").getString().equals("12") && synchroFinie());
		m_appli.toucher("btn_phototeque");
		m_appli.toucher("btn_photoPlus");
		m_appli.ligne("zr_choix", 3);
		assertEquals("Fen_General", m_appli.fenetre().getNom());
		assertEquals("FI_phototeque", page());
	}
}
