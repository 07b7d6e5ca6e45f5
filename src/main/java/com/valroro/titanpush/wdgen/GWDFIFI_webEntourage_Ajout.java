/*
 * Internal window for adding a photo post for a resident. declarerGlobale receives the image path
 * and creates the shared image globals, with gbPasImage set to true. init loads that image, keeps
 * the full-size copy in gDimageOrigine, and caps the displayed copy, stored in gDimage, at 1000
 * pixels. The rotate button turns gDimageOrigine and rebuilds gDimage the same way. The combo
 * lists residents by file number, and fWD_ajouterPhoto checks the choices and then appends one
 * webentourage_post record holding the title, description and in-memory JPEG of gDimage.
 */
package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

public class GWDFIFI_webEntourage_Ajout
extends WDFenetreInterne
{
	/**
	 * Button that rotates the loaded photo by a quarter turn and rebuilds the capped copy shown in
	 * Photo and later saved.
	 */
	class GWDbtn_image extends WDBouton
	{
		// CONSTRUCTEUR
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_webEntourage_Ajout.this.getWDFenetreInterneThis());
			super.setQuid(2999378814832513184L);
			super.setChecksum("780961508");
			super.setNom("btn_image");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(262,80);
			super.setTailleInitiale(53, 39);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mobile\\MonTitanMobile\\orientation.png", 0, 2, 1, null, null, null);
			
			// Label styles for the rest, hover and pressed states; all three use the same font and
			// differ only in the first colour argument.
			setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -11.0D, 0), 0, 8421504);
			
			
			setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg", -11.0D, 0), 0, 8421504);
			
			
			setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg", -11.0D, 0), 0, 8421504);
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, 0, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 2, 1);
			
			activerEcoute();
			super.terminerInitialisation();
		}
		
		
		// ECOUTEURS
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		// Fait pivoter l'image d'origine de 90 degrés puis la réaffiche
		public void clicSurBoutonGauche()
		{
			// Runs the inherited click handling before the rotation below.
			super.clicSurBoutonGauche();
			WDObjet	vWD_hauteurImageOrigine	= new WDReel();
			WDObjet	vWD_LargeurImageOrigine	= new WDReel();
			
			WDObjet	vWD_hauteurImage	= new WDReel();
			WDObjet	vWD_LargeurImage	= new WDReel();
			
			// The rotation acts on gDimageOrigine itself and its return value is unused, so each
			// click turns the image a further 90 degrees from the previous click rather than from
			// the loaded file.
			fr.pcsoft.wdjava.api.WDAPIDessin.dRotation(vWD_gDimageOrigine, 90.0D);
			
			// A fresh working image takes the rotated original, so resizing below does not shrink
			// gDimageOrigine and later rotations keep full resolution.
			WDObjet	vWD_gmonImage		= new WDInstance(new WDImage());
			
			vWD_gmonImage.setValeur(vWD_gDimageOrigine);
			
			// Height and width are read after the rotation, so they are already swapped relative
			// to the previous orientation.
			vWD_hauteurImageOrigine.setValeur(vWD_gmonImage.getProp(EWDPropriete.PROP_HAUTEUR));
			vWD_LargeurImageOrigine.setValeur(vWD_gmonImage.getProp(EWDPropriete.PROP_LARGEUR));
			
			// Taille limitée à 1000 pixels
			if ((vWD_hauteurImageOrigine.opSup(1000 )) | (vWD_LargeurImageOrigine.opSup(1000 )))
			{
				vWD_hauteurImage.setValeur(1000 );
				
				vWD_LargeurImage.setValeur(1000 );
			}
			else
			{
				vWD_hauteurImage.setValeur(vWD_hauteurImageOrigine);
				
				vWD_LargeurImage.setValeur(vWD_LargeurImageOrigine);
			}
			
			
			fr.pcsoft.wdjava.api.WDAPIDessin.dRedimensionne(vWD_gmonImage, vWD_hauteurImage.getInt(), vWD_LargeurImage.getInt(), 5);
			// gDimage is the image that fWD_ajouterPhoto saves as JPEG, so it must hold the
			// rotated and resized result.
			vWD_gDimage.setValeur(vWD_gmonImage);
			// Marks that an image is present, so the save check in fWD_ajouterPhoto passes.
			vWD_gbPasImage.setValeur(false);
			
			
			mWD_Photo.setValeur(vWD_gmonImage);
		}
	}
	
	/**
	 * Resident picker; its stored value is the resident's file number, and 0 stands for the
	 * placeholder row.
	 */
	class GWDCombo_resident extends WDCombo
	{
		//CONSTRUCTEUR
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_webEntourage_Ajout.this.getWDFenetreInterneThis());
			super.setRectCompPrincipal(0, 2, 310, 40);
			super.setNom("Combo_resident");
			super.setType(10002);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(5, 122);
			super.setTailleInitiale(310, 44);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setContenuInitial("");
			super.setTriee(false);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setRetourneValeurProgrammation(false);
			super.setPersistant(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(-201326592, creerPolice_GEN("MS Shell Dlg", -11.0D, 0), 4, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -1, 4, 4, 1, 1));
			super.setStyleElement(-167772160, -1, creerPolice_GEN("MS Shell Dlg", -11.0D, 0), 30);
			super.setStyleSelection(-176160768, -184549376, creerPolice_GEN("MS Shell Dlg", -11.0D, 0));
			super.setStyleBouton(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1), -201326592);
			
			activerEcoute();
			super.terminerInitialisation();
		}
		
		// ECOUTEURS
		public void activerEcoute()
		{
		}
		
		// Remplit la liste des résidents, avec le numéro de dossier en valeur mémorisée
		public void init()
		{
			super.init();
			WDObjet		vWD_sreq				= new WDChaineU();
			WDObjet		vWD_sdmasource			= new WDSourceDonnees();
			IWDParcours			parcours				= null;
			
			vWD_sreq.setValeur("select *\r\nfrom WebEntourage_Resident\r\norder by nom,prenom");
			
			((WDSourceDonnees)vWD_sdmasource).setNomSource("sdmasource");
			// The query result is bound to the data source named sdmasource, which the browse
			// below walks record by record.
			fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL(vWD_sdmasource, vWD_sreq);
			
			
			
			// gLien attaches 0 as the stored value of the placeholder row, which is why
			// fWD_ajouterPhoto rejects any stored value below 1.
			fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(this, new WDChaineU("Sélectionner un destinataire").opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien(new WDEntier4(0).getString())).getString());
			
			try
			{
				parcours = fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier.pourTout(vWD_sdmasource, null, true);
				while(parcours.testParcours())
				{
					// Shows nomcomplet and stores n_dossier as the row's value.
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(this, vWD_sdmasource.get("nomcomplet").opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien(vWD_sdmasource.get("n_dossier").getString())).getString());
				}
			}
			finally
			{
				// Releases the browse even if adding a row throws.
				if(parcours != null)
					parcours.finParcours();
			}
			
			
			// Un seul résident : il est sélectionné d'office
			if(fr.pcsoft.wdjava.api.WDAPIListe.listeOccurrence(this).opEgal(2))
			{
				
				fr.pcsoft.wdjava.api.WDAPIListe.listeSelectPlus(this, new int[] { 2 });
				setProp(EWDPropriete.PROP_ETAT, 1);
			}
		}
	}
	
	/**
	 * Image field that displays the photo; init and the rotate button assign its value.
	 */
	class GWDPhoto extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_webEntourage_Ajout.this.getWDFenetreInterneThis());
			super.setQuid(2999378814831857683L);
			super.setChecksum("780307831");
			super.setNom("Photo");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(5, 3);
			super.setTailleInitiale(249, 113);
			
			// Initial picture shown until init replaces it with the loaded image.
			super.setValeurInitiale("C:\\Mobile\\MonTitanMobile\\photo.png");
			
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(8, 1000, 1000, 500, 1000, 0);
			super.setTransparence(1);
			super.setParamImage(2097158, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1, 1, false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0D, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 0, 1), 0, 0, 0, 0);
			
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	
	/**
	 * Multi-line description entry; its value goes to the descriptif item of the post.
	 */
	class GWDsai_Descriptif extends WDChampSaisieMultiLigne
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_webEntourage_Ajout.this.getWDFenetreInterneThis());
			super.setRectCompPrincipal(0, 2, 310, 156);
			super.setQuid(2999378814832644287L);
			super.setChecksum("781099557");
			super.setNom("sai_Descriptif");
			super.setType(20001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(5, 207);
			super.setTailleInitiale(310, 160);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			super.setEllipse(0);
			// Hint text shown while the field is empty.
			super.setIndication("Descriptif");
			super.setNumTab(4);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(0, "");
			super.setRetraitGauche(0);
			super.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(true);
			super.setTauxParallaxe(0, 0);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0D, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 8421504, 0, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -192937984, 4, 4, 1, 1));
			super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0D, 0));
			
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	
	/**
	 * Single-line title entry; its value becomes both the post title and the base of the image
	 * file name.
	 */
	class GWDsai_titre extends WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_webEntourage_Ajout.this.getWDFenetreInterneThis());
			super.setRectCompPrincipal(0, 2, 310, 40);
			super.setQuid(2999378814832382018L);
			super.setChecksum("780829430");
			super.setNom("sai_titre");
			super.setType(20001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(5, 164);
			super.setTailleInitiale(310, 44);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			super.setEllipse(0);
			super.setIndication("Titre");
			super.setNumTab(3);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(false);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(0, "");
			super.setRetraitGauche(0);
			super.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(true);
			super.setTauxParallaxe(0, 0);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0D, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 8421504, 0, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -192937984, 4, 4, 1, 1));
			super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0D, 0));
			
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	
	// CHAMPS
	public GWDCombo_resident mWD_Combo_resident;
	public GWDPhoto mWD_Photo;
	public GWDbtn_image mWD_btn_image;
	public GWDsai_Descriptif mWD_sai_Descriptif;
	public GWDsai_titre mWD_sai_titre;
	
	// VARIABLES GLOBALES
	
	public WDObjet vWD_p_simage = WDVarNonAllouee.ref;
	
	/**
	 * Capped image that is displayed and saved; created in declarerGlobale and filled by init or
	 * by a rotation.
	 */
	public WDObjet vWD_gDimage = WDVarNonAllouee.ref;
	
	/**
	 * Full-size image as loaded, and as rotated by the button.
	 */
	public WDObjet vWD_gDimageOrigine = WDVarNonAllouee.ref;
	
	/**
	 * True until an image has been loaded or rotated into gDimage; while true, fWD_ajouterPhoto
	 * refuses to save.
	 */
	public WDObjet vWD_gbPasImage = WDVarNonAllouee.ref;
	
	/**
	 * Validates the form and appends one post record. It returns early, adding nothing, if no
	 * resident is chosen or no image is present. The finally block pairs finExecProcLocale with
	 * initExecProcLocale even on those early returns.
	 */
	public void fWD_ajouterPhoto()
	{
		initExecProcLocale("AjouterPhoto");
		try
		{
			WDObjet	vWD_snomUser							= new WDChaineU();
			
			// Looks up the current user among the tiers by idtiers. If no record is found,
			// snomUser stays empty and is saved as an empty operator name.
			fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherchePremier(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers"), fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("idtiers"), GWDPMonTitanMobile.ms_Project.vWD_IDUTILISATEUR, 2097152L);
			if(fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers")).getBoolean())
			{
				
				vWD_snomUser.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent("nomcomplet"));
			}
			
			// A stored value below 1 means the placeholder row, stored value 0, is still selected.
			if(mWD_Combo_resident.getProp(EWDPropriete.PROP_VALEURMEMORISEE).opInf(1))
			{
				fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(GWDPMonTitanMobile.ms_Project.mWD_fen_wrapper, new WDObjet[] { new WDChaineU("FI_info"), new WDChaineU(""), new WDChaineU("Vous devez selectionner un résident") });
				return;
			}
			
			if(vWD_gbPasImage.opEgal(true))
			{
				fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(GWDPMonTitanMobile.ms_Project.mWD_fen_wrapper, new WDObjet[] { new WDChaineU("FI_info"), new WDChaineU(""), new WDChaineU("Vous devez saisir une image") });
				return;
			}
			
			
			// The following assignments fill the current webentourage_post record one item at a
			// time, and the record is only written by hAjoute further down.
			fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("date").setValeur(fr.pcsoft.wdjava.api.WDAPIDate.dateSys());
			fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("heure").setValeur(fr.pcsoft.wdjava.api.WDAPIDate.heureSys());
			fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("modify").setValeur(1 );
			fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("descriptif").setValeur(mWD_sai_Descriptif);
			// Les caractères interdits dans un nom de fichier sont remplacés par un espace
			fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("nomimage").setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.remplace(mWD_sai_titre, new WDSerie(new WDObjet[] { new WDChaineU("/"), new WDChaineU("\\"), new WDChaineU(":"), new WDChaineU("*"), new WDChaineU("?"), new WDChaineU("\""), new WDChaineU("<"), new WDChaineU(">"), new WDChaineU("|") }), new WDChaineU(" ")).opPlus(".jpg"));
			// Links the post to the selected resident's file number.
			fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("n_dossier").setValeur(mWD_Combo_resident.getProp(EWDPropriete.PROP_VALEURMEMORISEE));
			fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("operateursaisie").setValeur(vWD_snomUser);
			fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("origine").setValeur(2 );
			fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("titre").setValeur(mWD_sai_titre);
			fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("idtiers").setValeur(GWDPMonTitanMobile.ms_Project.vWD_IDUTILISATEUR);
			if(vWD_gbPasImage.opEgal(false))
			{
				fr.pcsoft.wdjava.api.WDAPIDessin.dSauveImageJPEG(vWD_gDimage, "*EN MEMOIRE*");
				// The photo item receives the JPEG encoding of the capped image, produced in
				// memory rather than written to a file.
				fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("photo").setValeur(fr.pcsoft.wdjava.api.WDAPIDessin.dSauveImageJPEG(vWD_gDimage, "*EN MEMOIRE*"));
			}
			
			
			// Appends the filled record to webentourage_post.
			fr.pcsoft.wdjava.api.WDAPIHF.hAjoute(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_post"));
			
			
			// Sets the project-wide AjoutePhoto flag after the record has been added.
			GWDPMonTitanMobile.ms_Project.vWD_tabParametreBooleen.get("AjoutePhoto").setValeur(true);
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	/**
	 * Receives the window parameters and creates the globals that init and the handlers use. The
	 * image path in parameter 1 is required.
	 */
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);
		int   WD_ntabParamLen = 0;
		if(WD_tabParam != null)
			WD_ntabParamLen = WD_tabParam.length;
		// With no parameter, p_simage becomes null and the error reports 0 received against 1
		// expected.
		if(WD_ntabParamLen > 0)
			vWD_p_simage = WD_tabParam[0];
		else
		{
			vWD_p_simage = null;
			erreurPassageParametreFenetre(WD_ntabParamLen, 1);
		}
		super.ajouterVariableGlobale("p_simage", vWD_p_simage);
		
		
		// Records this window as the current one in a project-wide global.
		GWDPMonTitanMobile.ms_Project.vWD_gsFenetreEnCours.setValeur("FI_WEBENTOURAGE_AJOUT");
		
		vWD_gDimage = new WDInstance(new WDImage());
		super.ajouterVariableGlobale("gDimage", vWD_gDimage);
		
		vWD_gDimageOrigine = new WDInstance(new WDImage());
		super.ajouterVariableGlobale("gDimageOrigine", vWD_gDimageOrigine);
		
		// Starts as true so that saving is blocked until an image has been loaded.
		vWD_gbPasImage = new WDBooleen();
		
		vWD_gbPasImage.setValeur(true);
		super.ajouterVariableGlobale("gbPasImage", vWD_gbPasImage);
		
	}
	
	/**
	 * Loads the image passed as p_simage, keeps the full-size copy, and shows a copy capped at
	 * 1000 pixels. An hourglass with a message is displayed for the duration of the load.
	 */
	public void init()
	{
		super.init();
		WDObjet	vWD_hauteurImageOrigine		= new WDReel();
		WDObjet	vWD_LargeurImageOrigine		= new WDReel();
		
		WDObjet	vWD_hauteurImage	= new WDReel();
		WDObjet	vWD_LargeurImage	= new WDReel();
		
		GWDCPsurcharge.fWD_sablier(new WDBooleen(true), new WDChaineU("Chargement de la photo"));
		// Multitache is called after the hourglass is shown and again after it is hidden, so the
		// display can refresh.
		fr.pcsoft.wdjava.api.WDAPIVM.multitache(new WDEntier4(-1 ));
		
		
		WDObjet	vWD_gmonImage		= new WDInstance(new WDImage());
		
		vWD_gmonImage.setValeur(fr.pcsoft.wdjava.api.WDAPIDessin.dChargeImage(vWD_p_simage));
		fr.pcsoft.wdjava.api.WDAPIDessin.dDebutDessin(vWD_gmonImage);
		
		// Keeps the full-size image for later rotations before the working copy is resized.
		vWD_gDimageOrigine.setValeur(vWD_gmonImage);
		
		vWD_hauteurImageOrigine.setValeur(vWD_gmonImage.getProp(EWDPropriete.PROP_HAUTEUR));
		vWD_LargeurImageOrigine.setValeur(vWD_gmonImage.getProp(EWDPropriete.PROP_LARGEUR));
		
		// Taille limitée à 1000 pixels
		if ((vWD_hauteurImageOrigine.opSup(1000 )) | (vWD_LargeurImageOrigine.opSup(1000 )))
		{
			vWD_hauteurImage.setValeur(1000 );
			
			vWD_LargeurImage.setValeur(1000 );
		}
		else
		{
			vWD_hauteurImage.setValeur(vWD_hauteurImageOrigine);
			
			vWD_LargeurImage.setValeur(vWD_LargeurImageOrigine);
		}
		
		
		fr.pcsoft.wdjava.api.WDAPIDessin.dRedimensionne(vWD_gmonImage, vWD_hauteurImage.getInt(), vWD_LargeurImage.getInt(), 5);
		
		vWD_gDimage.setValeur(vWD_gmonImage);
		// An image is now present, so fWD_ajouterPhoto may save.
		vWD_gbPasImage.setValeur(false);
		
		
		mWD_Photo.setValeur(vWD_gDimage);
		
		GWDCPsurcharge.fWD_sablier(new WDBooleen(false));
		fr.pcsoft.wdjava.api.WDAPIVM.multitache(new WDEntier4(-1 ));
	}
	
	// ECOUTEURS
	public void activerEcoute()
	{
	}
	
	// FONCTIONS
	protected void creerChamps()
	{
		mWD_Photo = new GWDPhoto();
		mWD_Combo_resident = new GWDCombo_resident();
		mWD_sai_titre = new GWDsai_titre();
		mWD_btn_image = new GWDbtn_image();
		mWD_sai_Descriptif = new GWDsai_Descriptif();
	}
	
	// CONSTRUCTEUR
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setQuid(2999378557130417868L);
		super.setChecksum("776916660");
		super.setNom("FI_webEntourage_Ajout");
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setTailleInitiale(320, 501);
		super.setTailleMin(-1, -1);
		super.setTailleMax(999999, 999999);
		super.setCouleurFond(16777215);
		
		
		activerEcoute();
		
		mWD_Photo.initialiserObjet();
		super.ajouter("Photo", mWD_Photo);
		mWD_Combo_resident.initialiserObjet();
		super.ajouter("Combo_resident", mWD_Combo_resident);
		mWD_sai_titre.initialiserObjet();
		super.ajouter("sai_titre", mWD_sai_titre);
		mWD_btn_image.initialiserObjet();
		super.ajouter("btn_image", mWD_btn_image);
		mWD_sai_Descriptif.initialiserObjet();
		super.ajouter("sai_Descriptif", mWD_sai_Descriptif);
		super.terminerInitialisation();
	}
	
	/**
	 * The window does not use logical display units.
	 */
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
}
