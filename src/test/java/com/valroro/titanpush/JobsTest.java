package com.valroro.titanpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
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
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The jobs of issue 12 (JOBS.md 2, 5, 6, 18-22, 24, 26, 27) as the user runs them, from the app's
 * start, with the server stand-in and the operator's commands. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest
{
	private Serveur m_serveur;
	private Appli m_appli;
	private Path m_dossier;

	/** sample.json with its posts in 2024, so that the album (up to today) shows them. */
	@Before
	public void demarrer() throws Exception
	{
		WDAppManager.setContexte(RuntimeEnvironment.getApplication());
		m_dossier = Files.createTempDirectory("jobs");
		Path donnees = m_dossier.resolve("donnees.json");
		Files.writeString(donnees, Files.readString(Path.of("stubs/server/sample.json")).replace("\"20261201\"", "\"20240601\"").replace("\"20261210\"", "\"20240610\""));
		m_serveur = new Serveur(donnees.toString());
	}

	@After
	public void arreter() throws Exception
	{
		WDAPITimer.finTousLesTimers();
		attendreQue(() -> WDAPIThread.threadEtat("Thread").getInt() == -1 && WDAPIThread.threadEtat("Thread2").getInt() == -1);
		WDAPIAlbum.setPhotoAppareil(null);
		// a test that fails with fen_wrapper open leaves it on top of the next one
		for (WDActivite a : WDActivite.getActivites()) if (a.getFenetreAffichee() != GWDPMonTitanMobile.ms_Project.mWD_Fen_General) a.finish();
		m_serveur.close();
	}

	private void attendreQue(BooleanSupplier condition) throws InterruptedException
	{
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			if (m_appli != null) m_appli.attendre(200);
			else Thread.sleep(200);
		}
		assertTrue(condition.getAsBoolean());
	}

	private String page() { return m_appli.champ("fiGeneral").getTexte(); }

	private String fenetre() { return m_appli.fenetre().getNom(); }

	private boolean visible(String nom) { return m_appli.champ(nom).isVisibleEffectif(); }

	private static String parametre(String nom) { return WDAPIPersist.chargeParametre(nom, "").getString(); }

	/** Started in pairing mode, paired by the operator with the code shown, then the first
	 * synchronisation that the album starts. */
	private void apparier() throws Exception
	{
		m_appli = new Appli().lancer();
		assertTrue(m_serveur.commande("pair " + m_appli.champ("Code_Pairage").getTexte()).startsWith("paired"));
		attendreQue(() -> page().equals("FI_phototeque") && !parametre("LAST_SYNCHRO").isEmpty() && WDAPIThread.threadEtat("Thread").getInt() == -1);
		m_appli.attendre(300);
	}

	/** A GET or POST on the server stand-in as the device of that token. */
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

	/** Job 2: the paired ("other") mode opens the album with the bottom bar; each bar button
	 * shows its page with its top buttons; Back and btn_Precedent lead from the add page to the
	 * album; p_defaut "FI_NOTIFICATION" wins over the mode. */
	@Test
	public void coquilleBarreDuBasEtRetours() throws Exception
	{
		apparier();
		assertTrue(visible("zone_bas") && visible("btn_photoPlus") && visible("btn_Filtre") && !visible("btn_Hamburger"));
		assertEquals(367, m_appli.champ("fiGeneral").getHauteur());
		String[][] pages = { { "btn_notification", "FI_Notification" }, { "btn_setting", "FI_setting" },
			{ "btn_titanWebEntourage", "FI_webEntourageOnline" }, { "btn_Profil", "FI_Profil" }, { "btn_phototeque", "FI_phototeque" } };
		for (String[] p : pages) {
			m_appli.toucher(p[0]);
			assertEquals(p[1], page());
			assertEquals(p[1], p[1].equals("FI_Notification") || p[1].equals("FI_setting"), visible("btn_Hamburger"));
			assertEquals(p[1], p[1].equals("FI_phototeque"), visible("btn_photoPlus"));
		}
		WDAPIAlbum.setPhotoAppareil(photo(1200, 800).toString());
		for (int i = 0; i < 2; i++) {
			m_appli.toucher("btn_photoPlus");
			m_appli.ligne("zr_choix", 2);
			assertEquals("FI_webEntourage_Ajout", page());
			assertTrue(visible("btn_Valider") && visible("btn_Precedent") && !visible("btn_Filtre"));
			if (i == 0) m_appli.retour();
			else m_appli.toucher("btn_Precedent");
			assertEquals("Fen_General", fenetre());
			assertEquals("FI_phototeque", page());
		}
		GWDPMonTitanMobile.ms_Project.mWD_Fen_General.vWD_p_defaut = new WDChaineU("FI_NOTIFICATION");
		GWDPMonTitanMobile.ms_Project.mWD_Fen_General.fWD_initialisation();
		m_appli.suivre();
		assertEquals("FI_Notification", page());
	}

	/** Job 5: the settings menu's "AFFICHER TOKEN" shows TokenDevice in FI_info and copies it. */
	@Test
	public void afficherEtCopierLeToken() throws Exception
	{
		m_appli = new Appli().lancer();
		m_appli.toucher("btn_Hamburger");
		assertEquals("AFFICHER TOKEN", m_appli.champ("btn_1").getTexte());
		m_appli.toucher("btn_1");
		String token = GWDPMonTitanMobile.vWD_TokenDevice.getString();
		assertTrue(token, token.matches("(\\d{3})+"));
		assertEquals("FI_info", m_appli.champ("fi_wrapper").getTexte());
		assertEquals(token, m_appli.champ("lib_texte").getTexte());
		ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(token, cm.getPrimaryClip().getItemAt(0).getText().toString());
		m_appli.toucher("btn_OK");
		assertEquals("Fen_General", fenetre());
	}

	/** Job 6: the settings menu's "APPELER" opens the dialer on the support number. */
	@Test
	public void appelerLeSupport() throws Exception
	{
		m_appli = new Appli().lancer();
		m_appli.toucher("btn_Hamburger");
		assertEquals("APPELER", m_appli.champ("btn_2").getTexte());
		m_appli.toucher("btn_2");
		assertEquals(1, m_appli.m_autresIntents.size());
		assertEquals(Intent.ACTION_DIAL, m_appli.m_autresIntents.get(0).getAction());
		assertEquals("tel:0500000000", m_appli.m_autresIntents.get(0).getDataString());
	}

	/** Job 18: a post that another device sends after the synchronisation (dated tomorrow: later
	 * than it) lights the photo badge (background polling); the album then replicates first. */
	@Test
	public void pastillePhotoQuandUnPostArrive() throws Exception
	{
		apparier();
		m_appli.attendre(1500);
		assertFalse(visible("Pastille_photo"));
		String demain = LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
		serveur("/api/sendPost", "049050051", "{\"Date\":\"" + demain + "\",\"Heure\":\"0800\",\"n_dossier\":301,\"descriptif\":\"Le matin\",\"photo\":\"\",\"TITRE\":\"Réveil\",\"Origine\":\"2\",\"NomImage\":\"r.jpg\"}");
		attendreQue(() -> visible("Pastille_photo"));
		assertEquals(46, m_appli.champ("Pastille_photo").getX());
		assertFalse(m_appli.champ("HTML1").getTexte().contains("Réveil"));
		m_appli.toucher("btn_phototeque");
		attendreQue(() -> WDAPIThread.threadEtat("Thread").getInt() == -1
			&& WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("webentourage_post"), WDAPIHF.getRubriqueSansCasseNiAccent("idwebentourage_post"), new WDEntier4(3)).getBoolean());
		assertEquals("Réveil", WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("titre").getString());
	}

	/** Job 19: the album of the synchronised posts, newest first, each with its author line and
	 * its photo saved as a file that the page shows. */
	@Test
	public void albumDesPostsAvecLeursPhotos() throws Exception
	{
		apparier();
		String html = m_appli.champ("HTML1").getString();
		assertTrue(html.indexOf("Goûter") > 0 && html.indexOf("Goûter") < html.indexOf("Atelier peinture"));
		assertTrue(html.contains("Paul Martin &rarr; Louis Martin") && html.contains("Louis Martin &rarr; Martin Claire"));
		assertTrue(html.contains("10/06/2024") && html.contains("15:45"));
		Matcher m = Pattern.compile("src ?='file://\\.([^']+)'").matcher(html);
		List<String> fichiers = new ArrayList<>();
		while (m.find()) fichiers.add(m.group(1));
		String dossier = WDAPIFichier.fRepDonnees().getString() + "/Phototeque/";
		assertTrue(fichiers.toString(), fichiers.contains(dossier + "img_photo_1.jpg") && fichiers.contains(dossier + "img_residant_301.jpg") && fichiers.contains(dossier + "AvatarDefaut.png"));
		for (String f : fichiers) assertNotNull(f, image(Files.readAllBytes(Path.of(f))));
		assertEquals(24, image(Files.readAllBytes(Path.of(dossier + "img_photo_2.jpg"))).getHeight());
	}

	/** Job 20: the date filter (FI_Phototeque_Filtre in fen_wrapper) narrows the album; the next
	 * plain tap on the album button shows every post again. */
	@Test
	public void filtreParDate() throws Exception
	{
		apparier();
		m_appli.toucher("btn_Filtre");
		assertEquals("FI_Phototeque_Filtre", m_appli.champ("fi_wrapper").getTexte());
		assertEquals("20160101", m_appli.champ("sai_dateDebut").getTexte());
		assertEquals(WDAPIDate.dateSys().getString(), m_appli.champ("sai_dateFin").getTexte());
		m_appli.saisir("sai_dateDebut", "20240605");
		m_appli.toucher("btn_Valider");
		assertEquals("Fen_General", fenetre());
		String html = m_appli.champ("HTML1").getTexte();
		assertTrue(html.contains("Goûter") && !html.contains("Atelier peinture"));
		m_appli.toucher("btn_phototeque");
		assertTrue(m_appli.champ("HTML1").getTexte().contains("Atelier peinture"));
	}

	/** A 1200 x 800 JPEG that the camera and the gallery give. */
	private Path photo(int largeur, int hauteur) throws Exception
	{
		BufferedImage bi = new BufferedImage(largeur, hauteur, BufferedImage.TYPE_INT_RGB);
		bi.getGraphics().fillRect(0, 0, largeur / 2, hauteur / 2);
		Path p = m_dossier.resolve("photo.jpg");
		ImageIO.write(bi, "jpg", p.toFile());
		return p;
	}

	/** Job 21: a photo from the camera, turned, for the resident, with a title and a text: the
	 * post goes to the server at the synchronisation that follows, and comes back in the album. */
	@Test
	public void ajoutDUnPost() throws Exception
	{
		WDAPIAlbum.setPhotoAppareil(photo(1200, 800).toString());
		apparier();
		m_appli.toucher("btn_photoPlus");
		assertEquals("Prendre une photo", ((WDZoneRepetee) m_appli.champ("zr_choix")).getTexteLigne(1));
		m_appli.ligne("zr_choix", 1);
		assertEquals("FI_webEntourage_Ajout", page());
		assertEquals("Louis Martin", m_appli.champ("Combo_resident").getTexte());
		m_appli.toucher("btn_image");
		m_appli.saisir("sai_titre", "Promenade");
		m_appli.saisir("sai_Descriptif", "Au parc");
		m_appli.toucher("btn_Valider");
		attendreQue(() -> page().equals("FI_phototeque") && WDAPIThread.threadEtat("Thread").getInt() == -1 && m_appli.champ("HTML1").getTexte().contains("Promenade"));
		String posts = serveur("/api/getAllPost", "049050051", "{\"date\":\"\"}");
		assertTrue(posts, posts.contains("\"titre\":\"Promenade\",\"descriptif\":\"Au parc\",\"IDTiers\":12") && posts.contains("\"NomImage\":\"Promenade.jpg\",\"OperateurSaisie\":\"Claire Martin\""));
		// the photo sent: the 1200 x 800 one at most 1000 wide, turned a quarter
		BufferedImage envoyee = image(WDAPICrypt.decrypte(new WDChaineU(posts.replaceAll("(?s).*\"photo\":\"([^\"]+)\"}]$", "$1")), "", 0, true).getDonneeBinaire());
		assertTrue(envoyee.getWidth() + " x " + envoyee.getHeight(), envoyee.getHeight() == 1000 && envoyee.getWidth() < 1000);
	}

	/** Job 21's refusals: the list's first item (no resident) and an image that can't be read
	 * each give their FI_info message, and nothing is saved. */
	@Test
	public void ajoutSansResidentNiImage() throws Exception
	{
		WDAPIAlbum.setPhotoAppareil(photo(400, 300).toString());
		apparier();
		m_appli.toucher("btn_photoPlus");
		m_appli.ligne("zr_choix", 2);
		m_appli.ligne("Combo_resident", 1);
		m_appli.toucher("btn_Valider");
		assertEquals("Vous devez selectionner un résident", m_appli.champ("lib_texte").getTexte());
		m_appli.toucher("btn_OK");
		Files.writeString(m_dossier.resolve("photo.jpg"), "pas une image");
		m_appli.toucher("btn_Precedent");
		m_appli.toucher("btn_photoPlus");
		m_appli.ligne("zr_choix", 2);
		assertTrue(WDAPIDialogue.getDernierMessage(), WDAPIDialogue.getDernierMessage().startsWith("dChargeImage"));
		assertEquals("FI_webEntourage_Ajout", page());
		m_appli.toucher("btn_Valider");
		assertEquals("Vous devez saisir une image", m_appli.champ("lib_texte").getTexte());
		m_appli.toucher("btn_OK");
		assertFalse(serveur("/api/getAllPost", "049050051", "{\"date\":\"\"}").contains("\"IDTiers\":12"));
	}

	/** Job 22: the profile: the user's name and photo, then the residents and the entourage. */
	@Test
	public void profil() throws Exception
	{
		apparier();
		m_appli.toucher("btn_Profil");
		assertEquals("FI_Profil", page());
		assertEquals("Martin Claire", m_appli.champ("lib_Nom").getTexte());
		assertNotNull(image(m_appli.champ("img_Avatar").getDonneeBinaire()));
		WDZoneRepetee zr = (WDZoneRepetee) m_appli.champ("Zr_Entourage");
		assertEquals(2, zr.getNbLignes());
		assertTrue(zr.getTexteLigne(1), zr.getTexteLigne(1).endsWith("Martin Louis (Résident)") && !zr.getTexteLigne(1).contains("AvatarNoir"));
		assertEquals("[AvatarNoir4545.png] | Martin Paul (Entourage)", zr.getTexteLigne(2));
	}

	/** Job 24: the web entourage page of the server for the device's token; offline, a message. */
	@Test
	public void webEntourageEnLigneEtHorsLigne() throws Exception
	{
		apparier();
		m_appli.toucher("btn_titanWebEntourage");
		String url = m_appli.champ("HTML1").getTexte();
		assertEquals(m_serveur.m_url + "/embedded?token=" + GWDPMonTitanMobile.vWD_TokenDevice.getString(), url);
		assertTrue(serveur(url.substring(m_serveur.m_url.length()), "", null).contains("Bonjour Claire Martin"));
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		m_appli.toucher("btn_titanWebEntourage");
		assertTrue(m_appli.champ("HTML1").getTexte().contains("Impossible d'afficher la page, veuillez verifier votre accès à internet"));
	}

	/** Job 26: the watch message awAlerte, called by its name, shows its text in AW_Main. */
	@Test
	public void alerteAppleWatch() throws Exception
	{
		m_appli = new Appli().lancer();
		WDProjet.getInstance().executerProcedure("ProcéduresAppleWatch.awAlerte", new WDChaineU("Nouvelle notification : Visite"));
		WDChamp libelle = GWDPMonTitanMobile.ms_Project.mWD_AW_Main.trouverChamp("Libellé1");
		assertEquals("Nouvelle notification : Visite", libelle.getTexte());
	}

	/** Job 27: fen_wrapper gives the answer to the procedure it was opened for: Oui of FI_ouinon
	 * runs lancerReplication (no first synchronisation yet), and FI_choix's Quitter runs nothing. */
	@Test
	public void fenWrapperDonneLaReponse() throws Exception
	{
		WDAPIPersist.sauveParametre("SERVEUR", m_serveur.m_url);
		WDAPIPersist.sauveParametre("MODEOUVERTURE", "PERSONNEL");
		m_appli = new Appli().lancer();
		attendreQue(() -> fenetre().equals("fen_wrapper"));
		m_appli.toucher("btn_OK");
		m_appli.toucher("btn_setting");
		m_serveur.commande("pair " + m_appli.champ("Code_Pairage").getTexte());
		m_appli.toucher("btn_Profil");
		assertEquals("FI_ouinon", m_appli.champ("fi_wrapper").getTexte());
		m_appli.toucher("btn_Oui");
		attendreQue(() -> parametre("IDUTILISATEUR").equals("12") && WDAPIThread.threadEtat("Thread").getInt() == -1);
		assertEquals("Fen_General", fenetre());
		m_appli.toucher("btn_phototeque");
		m_appli.toucher("btn_photoPlus");
		m_appli.ligne("zr_choix", 3);
		assertEquals("Fen_General", fenetre());
		assertEquals("FI_phototeque", page());
	}
}
