/*
 * Settings panel, shown inside a parent window, that displays this device's pairing state. On init
 * it builds a device token if none is stored, asks a remote pairing endpoint for a pairing code
 * and shows it, then writes a profile summary from the current opening mode. While the mode is
 * "PAIRAGE", declarerGlobale registers a system timer that runs fWD_verifiePairage, which asks the
 * endpoint whether pairing is done. That call updates the server and mode globals held in
 * GWDPMonTitanMobile, saves them, and runs the general window's initialization once the mode is no
 * longer "PAIRAGE". Controls are created in creerChamps and set up in initialiserObjet.
 */
package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIVariant;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.net.http.WDVariableHTTP;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

public  class GWDFIFI_setting extends WDFenetreInterne
{
	/**
	 * These control fields stay null until creerChamps assigns them, and initialiserObjet and the
	 * fWD_ methods dereference them, so creerChamps must run first.
	 */
	public GWDlib_info mWD_lib_info;
	public GWDCode_Pairage mWD_Code_Pairage;
	public GWDLib_Erreur mWD_Lib_Erreur;
	public GWDLibelle mWD_Libelle;
	public GWDMCTXMenu mWD_CTXMenu;
	
	/**
	 * Fixed caption label placed at the top-left corner above the pairing code; no method in this
	 * class changes its text.
	 */
	class GWDLibelle extends WDLibelle
	{

		@Override
		public void activerEcoute()
		{
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_setting.this.getWDFenetreInterneThis());
			super.setQuid(2999376276497271331L);
			super.setChecksum("771390544");
			super.setNom("Libellé");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Code de pairage TITAN");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 0);
			super.setTailleInitiale(313, 36);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(1842359, -1, creerPolice_GEN("Roboto", -9.0,  0), 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1, 15132390,  6710886, -1,  4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}
	}
	
	/**
	 * Large-font label (size 27, against 9 for the other labels) that fWD_getShort_id fills with
	 * the pairing code, an empty string while waiting, or "ERREUR"; "12345" is only its initial
	 * text.
	 */
	class GWDCode_Pairage extends WDLibelle
	{

		@Override
		public void activerEcoute()
		{
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_setting.this.getWDFenetreInterneThis());
			super.setQuid(2999376276497402403L);
			super.setChecksum("771521616");
			super.setNom("Code_Pairage");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("12345");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(7, 23);
			super.setTailleInitiale(313, 69);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(1842359, -1, creerPolice_GEN("Roboto", -27.0,  1), 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1, 15132390,  6710886, -1,  4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}
	}
	
	/**
	 * Message label under the code, set by fWD_getShort_id to the entry instruction on success or
	 * to the error text or server reply on failure.
	 */
	class GWDLib_Erreur extends WDLibelle
	{

		@Override
		public void activerEcoute()
		{
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_setting.this.getWDFenetreInterneThis());
			super.setQuid(2999376276497533475L);
			super.setChecksum("771652688");
			super.setNom("Lib_Erreur");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Veuillez saisir ce code dans votre espace Titan Web Entourage ou sur Titan");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 100);
			super.setTailleInitiale(313, 86);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(128, -1, creerPolice_GEN("Roboto", -9.0,  0), 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1, 15132390,  6710886, -1,  4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}
	}
	
	/**
	 * Profile summary label near the bottom, rewritten in full by fWD_infoProfil from the opening
	 * mode.
	 */
	class GWDlib_info extends WDLibelle
	{

		@Override
		public void activerEcoute()
		{
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_setting.this.getWDFenetreInterneThis());
			super.setQuid(3001615672680621901L);
			super.setChecksum("1007128114");
			super.setNom("lib_info");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Profil connecté au site \r\n");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 183);
			super.setTailleInitiale(312, 130);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(-201326592, -1, creerPolice_GEN("MS Shell Dlg", -9.0,  0), 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1, 14737632,  8421504, -1,  4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}
	}
	
	/**
	 * Context menu with two plain options; initialiserObjet applies its styles, then
	 * initialiserSousObjets initializes and adds Option1 and then Option2, so the options are set
	 * up only after the menu is.
	 */
	class GWDMCTXMenu extends WDMenuContextuel
	{
		@Override
		public   boolean isModeActionBar()
		{
			return false;
		}
		
		GWDMCTXMenu()
		{
			super();
		}
		
		@Override
		public void initialiserSousObjets()
		{
			// Each option is initialized before ajouterMenu so it is added with its name, number
			// and container already set.
			mWD_Option1.initialiserObjet();
			super.ajouterMenu(mWD_Option1);
			mWD_Option2.initialiserObjet();
			super.ajouterMenu(mWD_Option2);
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_setting.this.getWDFenetreInterneThis());
			super.setQuid(2999446014582148856L);
			super.setNom("CTXMenu");
			super.setType(40001);
			super.setTitreMenu("");
			super.setStyleOptionRepos(-150994944, -16777215, GWDFIFI_setting.this.creerPolice_GEN("Tahoma", -11.0,  0));
			super.setStyleOptionSurvol(-150994944, -16777215, GWDFIFI_setting.this.creerPolice_GEN("Tahoma", -11.0,  0));
			GWDFIFI_setting.this.activerEcoute();
			initialiserSousObjets();
		}
		class GWDMOption1 extends WDOptionMenu
		{
			public GWDMOption1(boolean WD_actionBar)
			{
				super(WD_actionBar);
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_setting.this.getWDFenetreInterneThis());
				super.setConteneurMenu(GWDMCTXMenu.this);
				super.setQuid(2999446014582214392L);
				super.setNom("Option1");
				super.setType(40001);
				super.setLibelle("Option1");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(2);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				GWDFIFI_setting.this.activerEcoute();
			}
		}
		public GWDMOption1 mWD_Option1 = new GWDMOption1(true);
		class GWDMOption2 extends WDOptionMenu
		{
			public GWDMOption2(boolean WD_actionBar)
			{
				super(WD_actionBar);
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_setting.this.getWDFenetreInterneThis());
				super.setConteneurMenu(GWDMCTXMenu.this);
				super.setQuid(2999446014582279928L);
				super.setNom("Option2");
				super.setType(40001);
				super.setLibelle("Option2");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(3);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				GWDFIFI_setting.this.activerEcoute();
			}
		}
		public GWDMOption2 mWD_Option2 = new GWDMOption2(true);
	}

	// Derives the device token from the base token when none is set yet, then asks the server for a pairing code.
	public void fWD_getShort_id()
	{
		initExecProcLocale("GetShort_id");
		try
		{
			WDObjet vWD_i = new WDEntier4();
			WDObjet vWD_schaineTokenTest = new WDChaineU();
			WDObjet vWD_httpRes = new WDChaineU();


			// The token is copied into a local string so the empty test compares text; an empty
			// device token is the only case that triggers derivation.
			vWD_schaineTokenTest.setValeur(GWDPMonTitanMobile.vWD_TokenDevice);
			if(vWD_schaineTokenTest.opEgal(""))
			{
				// iIdentifiant is the next replacement digit and cycles through 1 to 9.
				GWDPMonTitanMobile.vWD_iIdentifiant.setValeur(1);
				
				for(vWD_i.setValeur(1); vWD_i.opInfEgal(WDAPIChaine.taille(GWDPMonTitanMobile.vWD_schaineToken)); vWD_i.opInc())
				{
					// Each character at position i that is not a digit from 1 to 9 (so "0" or any
					// non-digit) is overwritten with the current replacement digit. For example,
					// "a0b" becomes "123", because 'a' takes 1, '0' takes 2 and 'b' takes 3.
					if(!GWDPMonTitanMobile.vWD_schaineToken.extraireSousChaine(vWD_i.getInt(), vWD_i.getInt()).opDans(new WDObjet[] {new WDChaineU("1"), new WDChaineU("2"), new WDChaineU("3"), new WDChaineU("4"), new WDChaineU("5"), new WDChaineU("6"), new WDChaineU("7"), new WDChaineU("8"), new WDChaineU("9")}))
					{
						GWDPMonTitanMobile.vWD_sidentifiant.setValeur(GWDPMonTitanMobile.vWD_iIdentifiant);
						GWDPMonTitanMobile.vWD_schaineToken.extraireSousChaine(vWD_i.getInt(), vWD_i.getInt(),  GWDPMonTitanMobile.vWD_sidentifiant);
						GWDPMonTitanMobile.vWD_iIdentifiant.opInc();
						// Wrapping at 10 keeps every replacement to a single digit from 1 to 9, so
						// the token ends up containing only those digits.
						if(GWDPMonTitanMobile.vWD_iIdentifiant.opEgal(10))
							GWDPMonTitanMobile.vWD_iIdentifiant.setValeur(1);
					}
				}

				// Pads with "1" until the length is a multiple of 3, so the next loop sees only
				// whole three-character groups. A length of 7 gets "11" and becomes 9.
				while(WDAPIChaine.taille(GWDPMonTitanMobile.vWD_schaineToken).opMod(3).opDiff(0))
					GWDPMonTitanMobile.vWD_schaineToken.setValeur(GWDPMonTitanMobile.vWD_schaineToken.opPlus("1"));
				
				{
					// The upper bound is captured once, but the loop below only replaces
					// characters and never changes the length, so the bound stays valid.
					WDObjet _WDExpBorneMax0 = new WDEntier4( WDAPIChaine.taille(GWDPMonTitanMobile.vWD_schaineToken));
					for(vWD_i.setValeur(1); vWD_i.opInfEgal(_WDExpBorneMax0); vWD_i.setValeur(vWD_i.opPlus(3)))
					{
						// Any three-digit group whose value is over 255 has its first digit
						// replaced with "1". For example, "987" becomes "187" and "299" becomes
						// "199". Because all digits are 1 to 9, every group ends up between 111
						// and 255.
						if(WDAPIChaine.val(GWDPMonTitanMobile.vWD_schaineToken.extraireSousChaine(vWD_i.getInt(), vWD_i.opPlus(2).getInt())).opSup(255))
							GWDPMonTitanMobile.vWD_schaineToken.extraireSousChaine(vWD_i.getInt(), vWD_i.getInt(),  new WDChaineU("1"));
					}
				}
				GWDPMonTitanMobile.vWD_TokenDevice.setValeur(GWDPMonTitanMobile.vWD_schaineToken);
			}

			// Checked again because derivation gives an empty token when the base token is empty
			// too.
			vWD_schaineTokenTest.setValeur(GWDPMonTitanMobile.vWD_TokenDevice);
			
			if(vWD_schaineTokenTest.opEgal(""))
			{
				mWD_Code_Pairage.setValeur("ERREUR");
				mWD_Lib_Erreur.setValeur((new WDChaineU("Identifiant périphérique non disponible\r\n")).opPlus(GWDPMonTitanMobile.vWD_TokenErreur));
				return;
			}

			// Only in pairing mode, and only until the flag is set, an extra request carrying
			// "init=1" is sent before the normal one. Both sides of the single "&" are always
			// evaluated.
			if(GWDPMonTitanMobile.vWD_MODEOUVERTURE.opEgal("PAIRAGE") & vWD_bdejaShortId.opEgal(false))
			{
				vWD_bdejaShortId.setValeur(true);
				mWD_Code_Pairage.setValeur("");
				WDVariableHTTP.getIgnoreErreur().setValeur(0);
				WDAPIHttp.HTTPRequete((new WDChaineU("https://update.pairing-service.example/NOMADE/pairage.php?long_id=")).opPlus(GWDPMonTitanMobile.vWD_TokenDevice).opPlus("&init=1&new").getString());
				// Gives the runtime a pause between the initializing request and the request that
				// fetches the code.
				WDAPIVM.multitache(new WDEntier4(-100));
			}

			// HTTPRequete reports whether the request succeeded; the reply body is then read
			// separately through HTTPDonneResultat.
			if(WDAPIHttp.HTTPRequete((new WDChaineU("https://update.pairing-service.example/NOMADE/pairage.php?long_id=")).opPlus(GWDPMonTitanMobile.vWD_TokenDevice).opPlus("&new").getString()).getBoolean())
			{
				vWD_httpRes.setValeur(WDAPIChaine.UTF8VersChaine(WDAPIHttp.HTTPDonneResultat()));
				// A valid reply starts with "token:" (6 characters), so the code is taken from
				// position 7 onward. "token:48213" shows "48213". Any other body is shown as the
				// error text.
				if(vWD_httpRes.opCommencePar("token:"))
				{
					{
						mWD_Code_Pairage.setValeur(vWD_httpRes.extraireFinChaine(7));
						mWD_Lib_Erreur.setValeur("Veuillez saisir ce code dans votre espace Titan Web Entourage ou sur Titan");
						// The token is stored in the shared parameter table only after the server
						// accepts it.
						GWDPMonTitanMobile.vWD_tabParametreChaine.get("TOKENDEVICE").setValeur(GWDPMonTitanMobile.vWD_TokenDevice);
					}
				}
				else
				{
					mWD_Code_Pairage.setValeur("ERREUR");
					mWD_Lib_Erreur.setValeur(vWD_httpRes);
				}
			
			}
			else
			{
				mWD_Code_Pairage.setValeur("ERREUR");
				// Transport failures show the runtime's error info followed by the device token.
				mWD_Lib_Erreur.setValeur((WDAPIVM.erreurInfo( 1).opPlus(GWDPMonTitanMobile.vWD_TokenDevice)));
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Stays an unallocated reference until declarerGlobale replaces it with a boolean set to
	 * false. Once fWD_getShort_id sets it to true, later calls skip the initializing request.
	 */
	public WDObjet vWD_bdejaShortId = WDVarNonAllouee.ref;

	/**
	 * Run by the system timer registered in declarerGlobale. It returns early without touching any
	 * global when there is no device token or the request fails.
	 */
	public void fWD_verifiePairage()
	{
		initExecProcLocale("VerifiePairage");
		try
		{
			WDObjet vWD_schaineTokenTest = new WDChaineU();
			WDObjet vWD_monVariant = new WDVariant();


			vWD_schaineTokenTest.setValeur(GWDPMonTitanMobile.vWD_TokenDevice);
			if(vWD_schaineTokenTest.opEgal(""))
				return;

			WDVariableHTTP.getIgnoreErreur().setValeur(0);

			if(!WDAPIHttp.HTTPRequete((new WDChaineU("https://update.pairing-service.example/NOMADE/pairage.php?long_id=")).opPlus(GWDPMonTitanMobile.vWD_TokenDevice).opPlus("&paire&new").getString()).getBoolean())
				return;

			// Both sides of "&" run, so the reply is checked twice. JSON is parsed only when the
			// checked content is neither empty nor "[]".
			if(GWDCPwebEntourage_replication_parse.fWD_verifContenue(WDAPIHttp.HTTPDonneResultat()).opDiff("") & GWDCPwebEntourage_replication_parse.fWD_verifContenue(WDAPIHttp.HTTPDonneResultat()).opDiff("[]"))
			{
				vWD_monVariant.setValeur(WDAPIVariant.jsonVersVariant(WDAPIHttp.HTTPDonneResultat()));

				// SERVEUR is cleared before "paire" is inspected. If the reply is parsed but
				// "paire" is not 1, the empty server is saved while the mode stays as it was.
				GWDPMonTitanMobile.vWD_SERVEUR.setValeur("");

				// With "paire" set to 1, a non-empty URL means personal mode and a missing or
				// empty URL means professional mode.
				if(vWD_monVariant.get("paire").opEgal(1))
					if(vWD_monVariant.get("url").opDiff("") & vWD_monVariant.get("url").isNotNull())
					{
						GWDPMonTitanMobile.vWD_SERVEUR.setValeur(WDAPIDiversSTD.urlDecode(vWD_monVariant.get("url")));
						// Keeps all but the last character of the decoded URL, so "site/" becomes
						// "site".
						GWDPMonTitanMobile.vWD_SERVEUR.setValeur(GWDPMonTitanMobile.vWD_SERVEUR.extraireSousChaine(1, WDAPIChaine.taille(GWDPMonTitanMobile.vWD_SERVEUR).opMoins(1).getInt()));
						GWDPMonTitanMobile.vWD_MODEOUVERTURE.setValeur("PERSONNEL");
					}
					else
						GWDPMonTitanMobile.vWD_MODEOUVERTURE.setValeur("PROFESSIONEL");
			}

			// Both values are saved on every successful request, whether or not the reply could be
			// parsed.
			WDAPIPersist.sauveParametre("SERVEUR", GWDPMonTitanMobile.vWD_SERVEUR.getString());
			WDAPIPersist.sauveParametre("MODEOUVERTURE", GWDPMonTitanMobile.vWD_MODEOUVERTURE.getString());

			// Any mode other than "PAIRAGE" counts as paired and starts the general window's
			// initialization.
			if(GWDPMonTitanMobile.vWD_MODEOUVERTURE.opDiff("PAIRAGE"))
				GWDPMonTitanMobile.ms_Project.getFen_General().fWD_initialisation();
		}
		finally
		{
			finExecProcLocale();
		}


	}

	public void fWD_infoProfil()
	{
		initExecProcLocale("infoProfil");
		try
		{

			{
				// Any mode other than "PAIRAGE" or "PROFESSIONEL", including "PERSONNEL", falls
				// into the last branch.
				WDObjet _WDExpSelon0 = GWDPMonTitanMobile.vWD_MODEOUVERTURE;
				if(_WDExpSelon0.opEgal("PAIRAGE"))
				{
					mWD_lib_info.setValeur("Appareil non pairé");
				}
				else if(_WDExpSelon0.opEgal("PROFESSIONEL"))
				{
					mWD_lib_info.setValeur("Mode professionel\r\n");
				}
				else
				{
					// Each step appends to the label's current text, so the result reads as a mode
					// line, a site line, the server, a blank line and then the establishment.
					mWD_lib_info.setValeur("Mode entourage : \r\n");
					mWD_lib_info.setValeur(mWD_lib_info.opPlus("Profil connecté au site\r\n"));
					mWD_lib_info.setValeur(mWD_lib_info.opPlus( GWDPMonTitanMobile.vWD_SERVEUR.opPlus("\r\n")));
					mWD_lib_info.setValeur(mWD_lib_info.opPlus("\r\n"));
					mWD_lib_info.setValeur(mWD_lib_info.opPlus((new WDChaineU("Etablissement :")).opPlus(GWDPMonTitanMobile.vWD_ETABLISSEMENT)));
				}
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public GWDFIFI_setting()
	{
		super();
	}	
	/**
	 * Runs the window-level declarations: it records this panel as the current window, starts
	 * pairing checks when unpaired, and allocates the bdejaShortId flag.
	 */
	@Override
	public  void declarerGlobale(WDObjet[] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);
		if(WD_tabParam != null)
		{
			int WD_ntabParamLen = WD_tabParam.length;
		}
		// Name stored in the global that tracks which window is currently shown.
		GWDPMonTitanMobile.vWD_gsFenetreEnCours.setValeur("FI_SETTING");

		// Registers the timer by name only in pairing mode; it calls fWD_verifiePairage on this
		// panel.
		if(GWDPMonTitanMobile.vWD_MODEOUVERTURE.opEgal("PAIRAGE"))
			WDAPITimer.timerSys(new WDChaineU("FI_setting.VerifiePairage"), new WDEntier4(100));	
			
		// The flag must be allocated before fWD_getShort_id reads it, because it starts out as an
		// unallocated reference.
		vWD_bdejaShortId =new WDBooleen();
		vWD_bdejaShortId.setValeur(false);
		super.ajouterVariableGlobale("bdejaShortId", vWD_bdejaShortId);
	}
	/**
	 * The code request runs before fWD_infoProfil, and the profile text reflects the mode at that
	 * moment; later changes from the timer do not refresh it here.
	 */
	@Override
	public  void init()
	{
		super.init();
		fWD_getShort_id();
		
		this.fWD_infoProfil();
		
		// Passes false to the GWDCPsurcharge.fWD_sablier routine, then yields to the runtime
		// through multitache.
		GWDCPsurcharge.fWD_sablier(new WDBooleen(false));
		WDAPIVM.multitache(new WDEntier4(-1));
	
	}
	@Override
	public void activerEcoute()
	{
	}
	
	/**
	 * Creates every control object. Creating is kept apart from initialiserObjet, which configures
	 * each control and attaches it under its name.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_Libelle = new GWDLibelle();
		mWD_Code_Pairage = new GWDCode_Pairage();
		mWD_Lib_Erreur = new GWDLib_Erreur();
		mWD_lib_info = new GWDlib_info();
		mWD_CTXMenu = new GWDMCTXMenu();
	}
	@Override
	public  boolean isUniteAffichageLogique()
	{
		return false;
	}
	
	/**
	 * Applies the panel's own size and background first, then initializes each control and adds it
	 * in creation order. The context menu is attached through ajouterMenuContextuel rather than
	 * ajouter.
	 */
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setQuid(2999376182007706785L);
		super.setChecksum("771119712");
		super.setNom("FI_setting");
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setTailleInitiale(320, 337);
		super.setTailleMin(-1, -1);
		super.setTailleMax(999999, 999999);
		super.setCouleurFond(16777215);
		activerEcoute();
		mWD_Libelle.initialiserObjet();
		super.ajouter("Libellé", mWD_Libelle);
		mWD_Code_Pairage.initialiserObjet();
		super.ajouter("Code_Pairage", mWD_Code_Pairage);
		mWD_Lib_Erreur.initialiserObjet();
		super.ajouter("Lib_Erreur", mWD_Lib_Erreur);
		mWD_lib_info.initialiserObjet();
		super.ajouter("lib_info", mWD_lib_info);
		mWD_CTXMenu.initialiserObjet();
		ajouterMenuContextuel(mWD_CTXMenu);
		super.terminerInitialisation();
	}
}
