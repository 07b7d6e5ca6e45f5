package com.valroro.titanpush.wdgen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICrypt;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVariant;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIXmlClassic;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.WDVariant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The global procedures and the runtime rules that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ProceduresGlobalesTest
{
	private static WDObjet s(String v) { return new WDChaineU(v); }

	@Test
	public void token2StringWritesEachCharacterAsThreeDigits()
	{
		assertEquals("065098057", GWDCPProceduresGlobales.fWD_token2String(s("Ab9")).getString());
		assertEquals("", GWDCPProceduresGlobales.fWD_token2String(s("")).getString());
	}

	@Test
	public void recupereNotifsDerivesTheTokenFromTheIdentifierWhenThereIsNone()
	{
		WDAppManager.setContexte(RuntimeEnvironment.getApplication());
		GWDPMonTitanMobile.ms_Project.initProjet();
		GWDPMonTitanMobile.vWD_TokenDevice.setValeur("");
		GWDPMonTitanMobile.vWD_schaineToken.setValeur("a7f09b3");
		GWDCPProceduresGlobales.fWD_recupereNotifs();
		// letters and 0 become 1, 2, 3…, the length is padded to a multiple of 3 with 1s, and a
		// group over 255 gets its first digit set to 1
		assertEquals("172194111", GWDPMonTitanMobile.vWD_TokenDevice.getString());
	}

	@Test
	public void initProjetReadsBackThePersistedParameters()
	{
		WDAppManager.setContexte(RuntimeEnvironment.getApplication());
		WDAPIPersist.sauveParametre("SERVEUR", "http://127.0.0.1:8765");
		WDAPIPersist.sauveParametre("MODEOUVERTURE", "PERSONNEL");
		WDAPIPersist.sauveParametre("IDUTILISATEUR", "15");
		WDAPIPersist.sauveParametre("LAST_SYNCHRO", "20261201103000");
		GWDPMonTitanMobile.ms_Project.initProjet();
		assertEquals("http://127.0.0.1:8765", GWDPMonTitanMobile.vWD_SERVEUR.getString());
		assertEquals("PERSONNEL", GWDPMonTitanMobile.vWD_MODEOUVERTURE.getString());
		assertTrue(GWDPMonTitanMobile.vWD_IDUTILISATEUR.opEgal(15));
		assertEquals("20261201", GWDPMonTitanMobile.vWD_LAST_SYNCHRO.getProp(EWDPropriete.PROP_PARTIEDATE).getString());
		// never saved: the defaults
		assertEquals("", GWDPMonTitanMobile.vWD_ETABLISSEMENT.getString());
		assertFalse(WDAPIDate.dateheureValide(GWDPMonTitanMobile.vWD_LAST_POST).getBoolean());
	}

	@Test
	public void extractionAlerteTakesTheTaggedPartOrGivesTheTextBack()
	{
		WDObjet item = s("<titre>Réunion</titre><alerte>Salle 2 à 14h</alerte><tel>06 12</tel>");
		assertEquals("Salle 2 à 14h", GWDCPProceduresGlobales.fWD_extractionAlerte(item, s("Alerte")).getString());
		assertEquals("Réunion", GWDCPProceduresGlobales.fWD_extractionAlerte(item, s("Titre")).getString());
		assertEquals("texte libre", GWDCPProceduresGlobales.fWD_extractionAlerte(s("texte libre"), s("Alerte")).getString());
		assertEquals("texte libre", GWDCPProceduresGlobales.fWD_extractionAlerte(s("texte libre"), s("Titre")).getString());
		// the same item read by the XML extraction of the list and the detail
		assertEquals("06 12", WDAPIXmlClassic.xmlExtraitChaine(item.getString(), "tel").getString());
		assertEquals("", WDAPIXmlClassic.xmlExtraitChaine("texte libre", "tel").getString());
	}

	@Test
	public void stringFunctions()
	{
		WDObjet t = s("a/b:c*d");
		assertEquals("a b c d", WDAPIChaine.remplace(t, new WDSerie(new WDObjet[] {s("/"), s(":"), s("*")}), s(" ")).getString());
		assertEquals("a-b:c*d", WDAPIChaine.remplace(t, s("/"), s("-")).getString());
		assertEquals(3, WDAPIChaine.position(t, s("b")).getInt());
		assertEquals(0, WDAPIChaine.position(t, s("z")).getInt());
		assertEquals("a/b", WDAPIChaine.gauche(t, 3).getString());
		assertEquals("*d", WDAPIChaine.droite(t, 2).getString());
		assertEquals("FI_ÉTÉ", WDAPIChaine.majuscule(s("fi_été")).getString());
		assertEquals(7, WDAPIChaine.taille(t).getInt());
		assertEquals(2, WDAPIChaine.taille(WDAPIChaine.chaineVersUTF8(s("é"))).getInt());
		assertEquals("é", WDAPIChaine.UTF8VersChaine(WDAPIChaine.chaineVersUTF8(s("é"))).getString());
	}

	@Test
	public void dateAndTimeMasks()
	{
		DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyyMMdd");
		WDObjet jan5 = new WDDate("20240105");
		assertEquals("05/01/2024", WDAPIDate.dateVersChaine(jan5).getString());
		assertEquals("05/01/2024", WDAPIDate.dateVersChaine(jan5, "JJ/MM/AAAA").getString());
		assertEquals("05/01/2024", WDAPIDate.dateVersChaine(jan5, "UseDateRelativeDurationMask").getString());
		assertEquals("Aujourd'hui", WDAPIDate.dateVersChaine(WDAPIDate.dateSys(), "UseDateRelativeDurationMask").getString());
		assertEquals("Hier", WDAPIDate.dateVersChaine(s(LocalDate.now().minusDays(1).format(f)), "UseDateRelativeDurationMask").getString());
		assertEquals("Demain", WDAPIDate.dateVersChaine(s(LocalDate.now().plusDays(1).format(f)), "UseDateRelativeDurationMask").getString());
		assertEquals("09:30", WDAPIDate.heureVersChaine(s("0930"), "HH:MM").getString());
		assertEquals("0930", WDAPIDate.heureVersChaine(new WDHeure("093015123"), "HHMM").getString());
		assertEquals(5, WDAPIDate.dateDifference(jan5, s("20240110")).getInt());
		assertEquals(5, WDAPIMath.abs(WDAPIDate.dateDifference(s("20240110"), jan5)).getInt());

		assertTrue(WDAPIDate.dateValide(s("20240229")).getBoolean());
		assertFalse(WDAPIDate.dateValide(s("20230229")).getBoolean());
		assertTrue(WDAPIDate.heureValide(s("2359")).getBoolean());
		assertTrue(WDAPIDate.heureValide(s("235959")).getBoolean());
		assertFalse(WDAPIDate.heureValide(s("2460")).getBoolean());
		assertFalse(WDAPIDate.dateheureValide(new WDDateHeure()).getBoolean());
		assertTrue(WDAPIDate.dateheureValide(s("202401051230")).getBoolean());
		// today plus now is a date-time, as LAST_SYNCHROFIN stores it
		WDObjet fin = new WDDateHeure();
		fin.setValeur(WDAPIDate.dateSys().opPlus(WDAPIDate.heureSys()));
		assertTrue(WDAPIDate.dateheureValide(fin).getBoolean());
		assertEquals(WDAPIDate.dateSys().getString(), fin.getProp(EWDPropriete.PROP_PARTIEDATE).getString());
	}

	@Test
	public void stringToNumberToDate()
	{
		assertEquals(7, WDAPIChaine.val(s("007")).getInt());
		assertEquals(12.5, WDAPIChaine.val(s("12,5")).getDouble(), 0);
		assertEquals(0, WDAPIChaine.val(s("abc")).getInt());
		assertTrue(WDAPIChaine.val(s("256")).opSup(255));
		assertEquals("007", WDAPINum.numeriqueVersChaine(new WDEntier4(7), "03d").getString());
		assertEquals("065", WDAPINum.numeriqueVersChaine(WDAPIChaine.asc(s("A")), "03d").getString());
		WDObjet n = new WDEntier4();
		n.setValeur(WDAPIChaine.val(s("20240105")));
		WDObjet d = new WDDate();
		d.setValeur(n);
		assertTrue(WDAPIDate.dateValide(d).getBoolean());
		assertEquals("05/01/2024", WDAPIDate.dateVersChaine(d).getString());
	}

	@Test
	public void jsonObjectsAndArrays() throws Exception
	{
		WDObjet paire = WDAPIVariant.jsonVersVariant(s("{\"paire\":1,\"url\":\"http%3A%2F%2F127.0.0.1%3A8080%2F\"}"));
		assertTrue(paire.get("paire").opEgal(1));
		assertEquals(0, paire.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		assertEquals("http://127.0.0.1:8080/", WDAPIDiversSTD.urlDecode(paire.get("url")).getString());

		WDObjet liste = WDAPIVariant.jsonVersVariant(s("[{\"idtiers\":3,\"nom\":\"Durand\"},{\"idtiers\":4,\"nom\":\"Martin\"}]"));
		assertEquals(2, liste.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		assertEquals("Martin", liste.get(2).get("nom").getString());
		assertEquals(4, liste.get(2).get("IDTIERS").getInt());

		WDObjet envoi = new WDVariant();
		envoi.get("Date").setValeur("20240105");
		envoi.get("Origine").setValeur(2);
		JSONObject j = new JSONObject(WDAPIVariant.variantVersJSON(envoi).getString());
		assertEquals("20240105", j.getString("Date"));
		assertEquals(2, j.getInt("Origine"));
	}

	@Test
	public void crypteThenDecrypteGivesTheBytesBack()
	{
		byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 0x00, 0x10, (byte) 0x80, 'J', 'F', 'I', 'F', (byte) 0xFF, (byte) 0xD9};
		assertEquals(12, WDAPIChaine.taille(new WDBuffer(jpeg)).getInt());
		// upload: hex text, encrypted as Base64 text
		WDObjet hexa = WDAPIDiversSTD.bufferVersHexa(new WDBuffer(jpeg));
		assertEquals("FFD8FF001080", WDAPIChaine.gauche(hexa, 12).getString());
		WDObjet envoi = WDAPICrypt.crypte(WDAPIChaine.UnicodeVersAnsi(hexa), "", 0, true);
		assertTrue(envoi.getString().matches("[A-Za-z0-9+/]+=*"));
		assertEquals(hexa.getString(), WDAPICrypt.decrypte(envoi, "", 0, true).getString());
		// download: the raw JPEG, encrypted, comes straight back as its bytes
		WDObjet photo = WDAPICrypt.decrypte(WDAPICrypt.crypte(new WDBuffer(jpeg), "", 0, true), "", 0, true);
		assertArrayEquals(jpeg, photo.getDonneeBinaire());
		assertArrayEquals(jpeg, WDAPICrypt.decrypte(WDAPICrypt.crypte(new WDBuffer(jpeg), "clé", 0, false), "clé", 0, false).getDonneeBinaire());
		assertEquals(0, WDAPICrypt.decrypte(s(""), "", 0, true).getDonneeBinaire().length);
	}
}
