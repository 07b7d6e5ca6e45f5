/*
 * Builds an internal profile window: a header with the user's avatar and name, a caption, and a
 * repeating zone that lists residents and members of the user's circle. The fields are created in
 * creerChamps, then initialiserObjet configures each control and registers it by name, so
 * creerChamps has to run first. Once the window exists, init runs two SQL queries and fills the
 * zone and the header. declarerGlobale records this window as the current one in a project global.
 * A click on the avatar opens a child window that offers photo choices.
 */
package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.sqlite.WDRubriqueHF;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

public class GWDFIFI_Profil extends WDFenetreInterne
{
	/**
	 * The controls below stay null until creerChamps builds them, and initialiserObjet
	 * dereferences each one, so that order must hold.
	 */
	public GWDZr_Entourage mWD_Zr_Entourage;
	/**
	 * init copies this control's image into zone rows whose record has an empty photo memo, as the
	 * fallback picture.
	 */
	public GWDimg_TiersDefaut mWD_img_TiersDefaut;
	/**
	 * init replaces the initial image with the user's own photo when that memo is not empty; a
	 * click on it opens the photo choice window.
	 */
	public GWDimg_Avatar mWD_img_Avatar;
	/**
	 * init overwrites the design-time caption with the user's "nom prenom" from the matching tiers
	 * record.
	 */
	public GWDlib_Nom mWD_lib_Nom;
	public GWDlib_Nom1 mWD_lib_Nom1;
	/**
	 * Static caption "Mon cercle :", placed at y 244, between the header name at y 214 and the
	 * repeating zone at y 280.
	 */
	class GWDlib_Nom1 extends WDLibelle 
	{
		/**
		 * Same sequence as every control here: base initialisation first, then attach to this
		 * internal window, set the properties, register listeners, and call terminerInitialisation
		 * last.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetreInterne(GWDFIFI_Profil.this.getWDFenetreInterneThis());
			setQuid(3000852254937939912l);
			setChecksum("816230490");
			setNom("lib_Nom1");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Mon cercle :");
			setNote("", "");
			setEtatInitial(0);
			setPositionInitiale(0, 244);
			setTailleInitiale(316, 32);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(1);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(3);
			setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			setEllipse(0);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(true);
				setStyleLibelle(-201326592, -1, creerPolice_GEN("MS Shell Dlg", -12.0, 0), 3, 0, 8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			terminerInitialisation();
		}
		/**
		 * Left empty, so this label registers no event listener.
		 */
		public void activerEcoute() 
		{
		}
	}

	class GWDlib_Nom extends WDLibelle 
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetreInterne(GWDFIFI_Profil.this.getWDFenetreInterneThis());
			setQuid(3000851761015931262l);
			setChecksum("815460765");
			setNom("lib_Nom");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Jean DUVAL");
			setNote("", "");
			setEtatInitial(0);
			setPositionInitiale(2, 214);
			setTailleInitiale(316, 32);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(1);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(2);
			setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			setEllipse(0);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(true);
				setStyleLibelle(-201326592, -1, creerPolice_GEN("MS Shell Dlg", -12.0, 1), 3, 0, 8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			terminerInitialisation();
		}
		public void activerEcoute() 
		{
		}
	}

	/**
	 * Avatar control whose click handler opens the photo choice window.
	 */
	class GWDimg_Avatar extends WDChampImage 
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetreInterne(GWDFIFI_Profil.this.getWDFenetreInterneThis());
			setQuid(3000850004368458835l);
			setChecksum("809614273");
			setNom("img_Avatar");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(63, 5);
			setTailleInitiale(200, 200);
			setValeurInitiale("C:\\Mobile\\MonTitanMobile\\AvatarNoir175175.png");
			setPlan(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(1);
			setAncrageInitial(4, 1000, 1000, 500, 1000, 0);
			setTransparence(1);
			setParamImage(3, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(1, 1, false, 300, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(false);
				setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -1, 0, 8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(31, 2828070, 0, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			terminerInitialisation();
		}
		/**
		 * Registering the click listener is what lets clicSurBoutonGauche below be called; with an
		 * empty body the avatar would not react.
		 */
		public void activerEcoute() 
		{
			super.activerEcouteurClic();
		}
		/**
		 * Builds an associative array holding three choice entries, then passes it to a child
		 * window together with the names "FI_choix" and "Profil".
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The allocator makes the array's elements GWDCstBoutonChoix instances, which have the
			// mWD_libelle and mWD_valeur members set below.
			WDObjet vWD_tabbtn =  new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, new IWDAllocateur()
			{
				public WDObjet creerInstance()
				{
					return new GWDCstBoutonChoix();
				}
				public boolean isDynamique()
				{
					return false;
				}
				public int getTypeWL()
				{
					return 36;
				}
				public java.lang.Class getClasseWD() 
				{
					return GWDCstBoutonChoix.class;
				}
			});
			WDObjet vWD_monbtn =  new GWDCstBoutonChoix();
			// Each entry pairs a caption with a numeric value: 1 for taking a photo, 2 for
			// choosing one, 0 for quitting. These go in slots 1, 2 and 3.
			vWD_monbtn.checkType(GWDCstBoutonChoix.class).mWD_libelle.setValeur("Prendre une photo");
			vWD_monbtn.checkType(GWDCstBoutonChoix.class).mWD_valeur.setValeur(1);
			vWD_tabbtn.get(1).setValeur(vWD_monbtn);
			vWD_monbtn.checkType(GWDCstBoutonChoix.class).mWD_libelle.setValeur("Choisir une photo");
			vWD_monbtn.checkType(GWDCstBoutonChoix.class).mWD_valeur.setValeur(2);
			vWD_tabbtn.get(2).setValeur(vWD_monbtn);
			vWD_monbtn.checkType(GWDCstBoutonChoix.class).mWD_libelle.setValeur("Quitter");
			vWD_monbtn.checkType(GWDCstBoutonChoix.class).mWD_valeur.setValeur(0);
			vWD_tabbtn.get(3).setValeur(vWD_monbtn);
			// Opens "FI_choix" as a child of the project's wrapper window and passes the target
			// name "Profil" and the choice array as parameters.
			WDAPIFenetre.ouvreFille(GWDPMonTitanMobile.ms_Project.mWD_fen_wrapper, new WDObjet[] {new WDChaineU("FI_choix"), new WDChaineU("Profil"), vWD_tabbtn});
		}
	}

	/**
	 * Repeating zone with an image and a label on each row. Two row attributes bind row values to
	 * the VALEUR property of those controls. init adds rows as [image, text], the same order in
	 * which initialiserSousObjets registers the attributes.
	 */
	class GWDZr_Entourage extends WDZoneRepetee 
	{
		public GWDimg_valeur mWD_img_valeur;
		public GWDnomPrenomTiers mWD_nomPrenomTiers;
		public GWDimg_Tiers mWD_img_Tiers;
		/**
		 * This is the zone's own row label class. Inside the zone it hides the window-level
		 * GWDlib_Nom, so mWD_lib_Nom here is the row label and not the header name.
		 */
		public GWDlib_Nom mWD_lib_Nom;

		/**
		 * Row attribute that feeds each row's text value into the row label.
		 */
		class GWDnomPrenomTiers extends WDAttributZR 
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("nomPrenomTiers");
				// Needs the zone constructor to have already created mWD_lib_Nom, or a null
				// control would be bound.
				setChampAssocie(GWDZr_Entourage.this.mWD_lib_Nom);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZr_Entourage.this.activerEcoute();
				terminerInitialisation();
			}
		}

		class GWDimg_valeur extends WDAttributZR 
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("img_valeur");
				// Binds the row's image value to img_Tiers, so a row's first value, either a photo
				// memo or the default image control, shows in that image.
				setChampAssocie(GWDZr_Entourage.this.mWD_img_Tiers);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZr_Entourage.this.activerEcoute();
				terminerInitialisation();
			}
		}

		/**
		 * Per-row thumbnail. Its initial image shows only until a row value replaces it.
		 */
		class GWDimg_Tiers extends WDChampImage 
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetreInterne(GWDFIFI_Profil.this.getWDFenetreInterneThis());
				setQuid(3000853126819453464l);
				setChecksum("819385437");
				setNom("img_Tiers");
				setType(30001);
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("", "");
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(6, 5);
				setTailleInitiale(50, 50);
				setValeurInitiale("C:\\Mobile\\MonTitanMobile\\AvatarNoir4545.png");
				setPlan(0);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(1);
				setAncrageInitial(1, 1000, 1000, 1000, 500, 0);
				setTransparence(1);
				setParamImage(3, 0, true, 100);
				setSymetrie(0);
				setZoneClicage(true);
				setPCodeMultitouch(false);
				setChargementEnTacheDeFond(false);
				setOrientationExif(false);
				setParamAnimation(1, 1, false, 300, true, false);
				setAnimationInitiale(false);
				setTauxParallaxe(0, 0);
				setPresenceLibelle(false);
					setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -1, 0, 8421504);
					setCadreExterieur(WDCadreFactory.creerCadre_GEN(31, 2828070, 0, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute() 
			{
			}
		}

		/**
		 * Per-row name label, sized 247 by 50 next to the 50 by 50 thumbnail, with a smaller font
		 * than the header name.
		 */
		class GWDlib_Nom extends WDLibelle 
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetreInterne(GWDFIFI_Profil.this.getWDFenetreInterneThis());
				setQuid(3000853955751546231l);
				setChecksum("822787989");
				setNom("lib_Nom");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("Jean DUVAL");
				setNote("", "");
				setEtatInitial(0);
				setPositionInitiale(65, 6);
				setTailleInitiale(247, 50);
				setPlan(0);
				setCadrageHorizontal(1);
				setCadrageVertical(1);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(2);
				setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
				setEllipse(0);
				setTauxParallaxe(0, 0);
				setPresenceLibelle(true);
					setStyleLibelle(-201326592, -1, creerPolice_GEN("MS Shell Dlg", -9.0, 1), 3, 0, 8421504);
					setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute() 
			{
			}
		}

		/**
		 * Attributes are registered before the controls, and creerAttributAuto runs last so it can
		 * add any that were not declared. It is called from initialiserObjet after the zone's own
		 * properties are set.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_img_valeur.initialiserObjet();
				ajouterAttributZR(mWD_img_valeur);
			mWD_nomPrenomTiers.initialiserObjet();
				ajouterAttributZR(mWD_nomPrenomTiers);
			mWD_img_Tiers.initialiserObjet();
				ajouterChamp("img_Tiers", mWD_img_Tiers);
			mWD_lib_Nom.initialiserObjet();
				ajouterChamp("lib_Nom", mWD_lib_Nom);
			creerAttributAuto();
		}
		/**
		 * Creates all four sub-objects up front, because the attribute initialisers look up the
		 * controls through these fields.
		 */
		public GWDZr_Entourage() 
		{
			mWD_img_valeur = new GWDimg_valeur();
			mWD_nomPrenomTiers = new GWDnomPrenomTiers();
			mWD_img_Tiers = new GWDimg_Tiers();
			mWD_lib_Nom = new GWDlib_Nom();
		}
		/**
		 * Configures the zone itself, then its sub-objects; terminerInitialisation closes both.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetreInterne(GWDFIFI_Profil.this.getWDFenetreInterneThis());
			setRectCompPrincipal(0, 0, 325, 57);
			setQuid(3000852594241549814l);
			setChecksum("817436399");
			setNom("Zr_Entourage");
			setType(30);
			setLibelle("Zone r\u00e9p\u00e9t\u00e9e");
			setMenuContextuelSysteme();
			setNote("", "");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(-7, 280);
			setTailleInitiale(325, 92);
			setValeurInitiale("");
			setPlan(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(4);
			setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
			setNumTab(1);
			setModeAscenseur(1, 1);
			setModeSelection(5);
			setSaisieEnCascade(false);
			setLettreAppel(65535);
			setEnregistrementSortieLigne(true);
			setPersistant(false);
			setParamAffichage(0, 1, 322, 57);
			setBtnEnrouleDeroule(true);
			setScrollRapide(false, null);
			setDeplacementParDnd(0);
			setSwipe(0, "", false, false, "", false, false);
			setRecyclageChamp(true);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(false);
				setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -2.0, 0), -1, 0, 8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				setStyleSeparateurVerticaux(true, 0);
				setStyleSeparateurHorizontaux(0, 0);
				setDessinerLigneVide(false);
				setCouleurCellule(16777215, 16777215, -176160768, -184549376);
				setImagePlusMoins("");
			activerEcoute();
			// Sub-objects are initialised only after the zone's layout and style are set, and
			// before initialisation is finalised.
			initialiserSousObjets();
			terminerInitialisation();
		}
		public void activerEcoute() 
		{
		}
	}

	/**
	 * Configures the window and then adds the five controls in a fixed order: avatar, header name,
	 * caption, zone, default image.
	 */
	public void initialiserObjet() 
	{
		super.initialiserObjet();
		setQuid(2999383715395795196l);
		setChecksum("786572693");
		setNom("FI_Profil");
		setMenuContextuelSysteme();
		setNote("", "");
		setTailleInitiale(320, 372);
		setTailleMin(-1, -1);
		setTailleMax(999999, 999999);
		setCouleurFond(16777215);
			activerEcoute();
		mWD_img_Avatar.initialiserObjet();
		ajouter("img_Avatar", mWD_img_Avatar);
		mWD_lib_Nom.initialiserObjet();
		ajouter("lib_Nom", mWD_lib_Nom);
		mWD_lib_Nom1.initialiserObjet();
		ajouter("lib_Nom1", mWD_lib_Nom1);
		mWD_Zr_Entourage.initialiserObjet();
		ajouter("Zr_Entourage", mWD_Zr_Entourage);
		mWD_img_TiersDefaut.initialiserObjet();
		ajouter("img_TiersDefaut", mWD_img_TiersDefaut);
		terminerInitialisation();
	}
	/**
	 * Must run before initialiserObjet, which calls initialiserObjet on each of these fields.
	 */
	protected void creerChamps()
	{
		mWD_img_Avatar = new GWDimg_Avatar();
		mWD_lib_Nom = new GWDlib_Nom();
		mWD_lib_Nom1 = new GWDlib_Nom1();
		mWD_Zr_Entourage = new GWDZr_Entourage();
		mWD_img_TiersDefaut = new GWDimg_TiersDefaut();
	}
	public void activerEcoute() 
	{
	}
	/**
	 * Beyond the base call, the parameters are not used; the window stores "FI_PROFIL" in the
	 * project's current-window global.
	 */
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);
		if (WD_tabParam != null) 
		{
			int WD_ntabParamLen = WD_tabParam.length;
		}
		GWDPMonTitanMobile.ms_Project.vWD_gsFenetreEnCours.setValeur("FI_PROFIL");
	}
	/**
	 * Fills the screen in two passes, residents first and then tiers. The repeating zone therefore
	 * lists all residents, sorted by name, ahead of all circle members.
	 */
	public void init()
	{
		super.init();
		WDObjet vWD_sreq =  new WDChaineU();
		WDObjet vWD_sdmasourceResidant =  new WDSourceDonnees();
		WDObjet vWD_nind =  new WDEntier4();
		WDObjet vWD_sdmasourceTiers =  new WDSourceDonnees();
		// The query returns only dossier numbers. Each full record is then read with
		// hLitRecherchePremier, so its photo memo and name fields can be used.
		vWD_sreq.setValeur("select n_dossier from WebEntourage_Resident order by nom,prenom");
		((WDSourceDonnees)vWD_sdmasourceResidant).setNomSource("sdmasourceResidant");
		WDAPIHF.hExecuteRequeteSQL(vWD_sdmasourceResidant, vWD_sreq);
		IWDParcours parcours = null;
		try 
		{
			// The finally block ends the traversal even if a row operation throws.
			parcours = WDParcoursFichier.pourTout(vWD_sdmasourceResidant, null, true);
			while (parcours.testParcours())
			{
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident"), WDAPIHF.getRubriqueSansCasseNiAccent("n_dossier"), vWD_sdmasourceResidant.get("N_DOSSIER"));
				// A dossier number with no matching record adds no row and is skipped without any
				// message.
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident")).getBoolean())
				{
					// Chooses the row image: for a resident with an empty photo memo, the row
					// becomes [img_TiersDefaut, "nom prenom (Résident)"].
					if (WDAPIHF.hInfoMemo(WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident"), WDAPIHF.getRubriqueSansCasseNiAccent("photores")).opDiff(""))
					{
						vWD_nind.setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_Zr_Entourage, new WDObjet[] { WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident").getRubriqueSansCasseNiAccent("photores"), WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident").getRubriqueSansCasseNiAccent("nom").opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident").getRubriqueSansCasseNiAccent("prenom")).opPlus(" (R\u00e9sident)") }));
					}
					else
					{
						vWD_nind.setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_Zr_Entourage, new WDObjet[] { mWD_img_TiersDefaut, WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident").getRubriqueSansCasseNiAccent("nom").opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident").getRubriqueSansCasseNiAccent("prenom")).opPlus(" (R\u00e9sident)") }));
					}
				}
			}
		}
		finally 
		{
			if (parcours != null) 
			{
				parcours.finParcours();
			}
		}
		// Reuses the query string variable but uses a separate data source, so the resident result
		// stays untouched.
		vWD_sreq.setValeur("select idtiers from WebEntourage_Tiers order by nom,prenom");
		((WDSourceDonnees)vWD_sdmasourceTiers).setNomSource("sdmasourceTiers");
		WDAPIHF.hExecuteRequeteSQL(vWD_sdmasourceTiers, vWD_sreq);
		// Reset so that, if pourTout below fails, the finally block does not end the
		// already-closed resident traversal a second time.
		parcours = null;
		try 
		{
			parcours = WDParcoursFichier.pourTout(vWD_sdmasourceTiers, null, true);
			while (parcours.testParcours())
			{
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers"), WDAPIHF.getRubriqueSansCasseNiAccent("idtiers"), vWD_sdmasourceTiers.get("idtiers"));
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers")).getBoolean())
				{
					WDRubriqueHF rubriqueSansCasseNiAccent = WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent("idtiers");
					// Every tiers record except the logged-in user's goes into the zone with the
					// suffix " (Entourage)". The user's own record fills the header instead.
					if (rubriqueSansCasseNiAccent.opDiff(GWDPMonTitanMobile.ms_Project.vWD_IDUTILISATEUR))
					{
						if (WDAPIHF.hInfoMemo(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers"), WDAPIHF.getRubriqueSansCasseNiAccent("photo")).opDiff(""))
						{
							WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_Zr_Entourage, new WDObjet[] { WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent("photo"), WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent("nom").opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent("prenom")).opPlus(" (Entourage)") });
						}
						else
						{
							WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_Zr_Entourage, new WDObjet[] { mWD_img_TiersDefaut, WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent("nom").opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent("prenom")).opPlus(" (Entourage)") });
						}
					}
					else
					{
						// The logged-in user's own record fills the profile header
						if (WDAPIHF.hInfoMemo(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers"), WDAPIHF.getRubriqueSansCasseNiAccent("photo")).opDiff(""))
						{
							// With an empty photo memo the avatar keeps its initial image; the
							// name below is set in both cases.
							mWD_img_Avatar.setValeur(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent("photo"));
						}
						mWD_lib_Nom.setValeur(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent("nom").opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent("prenom")));
					}
				}
			}
		}
		finally 
		{
			if (parcours != null) 
			{
				parcours.finParcours();
			}
		}
		// Runs only after both passes have finished filling the zone and the header.
		GWDCPsurcharge.fWD_sablier(new WDBooleen(false));
		WDAPIVM.multitache(new WDEntier4(-1));
		// The flag is cleared before replication starts, so the next init does not start it again
		// unless the flag has been set once more.
		if (GWDPMonTitanMobile.ms_Project.vWD_bMiseAJourPhotoProfil.opEgal(true))
		{
			GWDPMonTitanMobile.ms_Project.vWD_bMiseAJourPhotoProfil.setValeur(false);
			GWDCPwebEntourage_replication__general.fWD_lancerReplication();
		}
	}
	/**
	 * Returning false makes the framework treat this window's sizes as non-logical display units.
	 */
	public boolean isUniteAffichageLogique() 
	{
		return false;
	}
	/**
	 * Placed at x 530, beyond the window's initial width of 320. It acts as the image source for
	 * rows without a photo.
	 */
	class GWDimg_TiersDefaut extends WDChampImage 
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetreInterne(GWDFIFI_Profil.this.getWDFenetreInterneThis());
			setQuid(3000856249267368478l);
			setChecksum("826076986");
			setNom("img_TiersDefaut");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(530, 70);
			setTailleInitiale(50, 50);
			// This initial image is the one init copies into rows whose photo memo is empty.
			setValeurInitiale("C:\\Mobile\\MonTitanMobile\\AvatarNoir4545.png");
			setPlan(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(5);
			setAncrageInitial(4, 1000, 1000, 1000, 1000, 0);
			setTransparence(1);
			setParamImage(2, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(1, 1, false, 300, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(false);
				setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -1, 0, 8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(31, 2828070, 0, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			terminerInitialisation();
		}
		public void activerEcoute() 
		{
		}
	}

}
