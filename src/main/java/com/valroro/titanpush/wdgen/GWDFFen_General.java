/*
 * Drives the app's main screen, a window whose internal-window field fiGeneral is reloaded with a
 * different page by the bottom-bar buttons (photo library, notifications, web entourage, settings,
 * profile). After each load, fiGeneral's apresChargement calls fWD_chargeMenu, which resizes the
 * page area and shows the top-bar buttons that page needs. State is shared through the global
 * project object GWDPMonTitanMobile.ms_Project, which holds the opening mode, the user id, the
 * sync dates and the photo filter dates read and written here. declarerGlobale starts a system
 * timer on threadLastPost; that procedure runs getLastPost in the thread named Thread2, which
 * checks for new posts and unread alerts and calls ActivePastille back on the main thread to show
 * or hide the two badges. The notification procedures edit the local alerte file and the ZR_Alerte
 * repeating zone of FI_Notification, then refresh the badge or reload the page.
 */
package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.api.WDAPIAlbum;
import fr.pcsoft.wdjava.api.WDAPICamera;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFenetreInterne;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.sqlite.WDFichierHF;
import fr.pcsoft.wdjava.database.hf.sqlite.WDNomRubriqueHF;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDChampFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

public class GWDFFen_General extends WDFenetre {
	/**
	 * Holds the page requested when the window opens. It stays the unallocated reference until
	 * declarerGlobale sets it to the first window parameter, or to an empty string when there is
	 * none. fWD_initialisation compares it with FI_NOTIFICATION.
	 */
	public  WDObjet vWD_p_defaut  = WDVarNonAllouee.ref ;

	/**
	 * Group for the bottom bar: zone_bas and the page buttons phototeque, notification,
	 * titanWebEntourage, setting and Profil. fWD_chargeMenu toggles its visibility, and reads that
	 * visibility to tell whether fiGeneral's height has already been adjusted.
	 */
	public WDGroupe mWD_gr_zonebas;
	/**
	 * Group for the top-bar buttons Hamburger, photoPlus, Valider, Precedent and Filtre. It is
	 * hidden at the start of fWD_initialisation and of fWD_chargeMenu, before the buttons the
	 * current page needs are shown again.
	 */
	public WDGroupe mWD_gr_boutonHaut;
	/**
	 * Internal-window field that displays the current page. Its PROP_FENETRESOURCE value, the name
	 * of the loaded page, is what fWD_chargeMenu, btn_Valider and btn_Precedent branch on.
	 */
	public GWDfiGeneral mWD_fiGeneral;
	public GWDzone_Haut mWD_zone_Haut;
	public GWDzone_bas mWD_zone_bas;
	public GWDlib_titre mWD_lib_titre;
	public GWDbtn_Hamburger mWD_btn_Hamburger;
	public GWDbtn_phototeque mWD_btn_phototeque;
	public GWDbtn_notification mWD_btn_notification;
	public GWDbtn_titanWebEntourage mWD_btn_titanWebEntourage;
	public GWDbtn_setting mWD_btn_setting;
	public GWDbtn_Profil mWD_btn_Profil;
	public GWDbtn_Valider mWD_btn_Valider;
	public GWDBouton1 mWD_Bouton1;
	/**
	 * Small 8 by 8 badge that fWD_activePastille places next to btn_phototeque. While it is
	 * visible, a tap on btn_phototeque replicates before opening the library.
	 */
	public GWDPastille_photo mWD_Pastille_photo;
	public GWDbtn_photoPlus mWD_btn_photoPlus;
	public GWDbtn_Precedent mWD_btn_Precedent;
	/**
	 * Badge for unread alerts. fWD_activePastille places it next to btn_notification when called
	 * with any type other than PHOTO.
	 */
	public GWDPastille_notification mWD_Pastille_notification;
	public GWDbtn_Filtre mWD_btn_Filtre;
	/**
	 * Side menu added with ajouterSlidingMenu and opened by btn_Hamburger.
	 */
	public GWDFen_General_RightSliding mWD_Fen_General_RightSliding;

	/**
	 * Reopens the page that matches p_fenetre. The name is compared after majuscule, so case does
	 * not matter: FI_phototeque becomes FI_PHOTOTEQUE and takes the first branch. A name not
	 * listed here does nothing.
	 */
	public  void fWD_refresh(WDObjet vWD_p_fenetre) {
		// Every procedure in this window opens a local execution context under its own name and
		// closes it in finally, so an early return or an exception still pairs the two calls.
		initExecProcLocale("refresh");
		try {
			WDObjet _WDExpSelon0 = WDAPIChaine.majuscule(vWD_p_fenetre);
			if (_WDExpSelon0.opEgal("FI_WEBENTOURAGE_AJOUT") || _WDExpSelon0.opEgal("FI_PHOTOTEQUE")) {
				// Closes fen_wrapper unless fenEtat reports 8 for it. It then runs
				// btn_phototeque's treatment 18, the call this window uses throughout to reload a
				// page through a button's own code.
				if (WDAPIFenetre.fenEtat(GWDPMonTitanMobile.ms_Project.mWD_fen_wrapper).opDiff(8)) {
					WDAPIFenetre.ferme(GWDPMonTitanMobile.ms_Project.mWD_fen_wrapper);
				}
				WDAPIVM.executeTraitement(mWD_btn_phototeque, 18);
			}
			else if (_WDExpSelon0.opEgal("FI_PROFIL")) {
				// The profile is reopened only when the user id is above 0. With id 0 the request
				// is ignored here, whereas btn_Profil's click offers a first sync instead.
				if (GWDPMonTitanMobile.ms_Project.vWD_IDUTILISATEUR.opSup(0)) {
					WDAPIVM.executeTraitement(mWD_btn_Profil, 18);
				}
			}
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Adapts the frame to the page just loaded. It is called from fiGeneral's apresChargement, so
	 * it runs after every changeFenetreSource on fiGeneral, whether that call comes from a button,
	 * from refresh or from a photo procedure.
	 */
	public  void fWD_chargeMenu() {
		initExecProcLocale("ChargeMenu");
		try {
			// Hides the whole top group first. Each branch below then turns on only the buttons
			// its page uses, so a page not listed keeps an empty top bar.
			mWD_gr_boutonHaut.setProp(EWDPropriete.PROP_VISIBLE,false);
			// In PAIRAGE or PROFESSIONEL mode the bottom bar is hidden and fiGeneral grows by
			// zone_bas's height. Any other mode shows the bar and shrinks fiGeneral back. With the
			// initial layout, 367 plus 47 gives a height of 414. The non-short-circuit | evaluates
			// both comparisons.
			if (GWDPMonTitanMobile.ms_Project.vWD_MODEOUVERTURE.opEgal("PAIRAGE")    |    GWDPMonTitanMobile.ms_Project.vWD_MODEOUVERTURE.opEgal("PROFESSIONEL")) {
				// Testing the group's current visibility limits the height change to one per mode
				// switch. Without this test, every page load would add or remove another 47 from
				// fiGeneral.
				if (mWD_gr_zonebas.getProp(EWDPropriete.PROP_VISIBLE).opEgal(true)) {
					mWD_fiGeneral.opIncProp(EWDPropriete.PROP_HAUTEUR,mWD_zone_bas.getProp(EWDPropriete.PROP_HAUTEUR));
					mWD_gr_zonebas.setProp(EWDPropriete.PROP_VISIBLE,false);
				}
			}
			else {
				if (mWD_gr_zonebas.getProp(EWDPropriete.PROP_VISIBLE).opEgal(false)) {
					mWD_fiGeneral.opDecProp(EWDPropriete.PROP_HAUTEUR,mWD_zone_bas.getProp(EWDPropriete.PROP_HAUTEUR));
					mWD_gr_zonebas.setProp(EWDPropriete.PROP_VISIBLE,true);
				}
			}

			// Branches on the name of the loaded page. On FI_setting, Precedent is shown only in
			// PROFESSIONEL mode, while Hamburger is always shown there.
			WDObjet _WDExpSelon0 = mWD_fiGeneral.getProp(EWDPropriete.PROP_FENETRESOURCE);
			if (_WDExpSelon0.opEgal("FI_Notification")) {
				mWD_btn_Hamburger.setProp(EWDPropriete.PROP_VISIBLE,true);
			}
			else if (_WDExpSelon0.opEgal("FI_phototeque")) {
				mWD_btn_photoPlus.setProp(EWDPropriete.PROP_VISIBLE,true);
				mWD_btn_Filtre.setProp(EWDPropriete.PROP_VISIBLE,true);
			}
			else if (_WDExpSelon0.opEgal("FI_setting")) {
				mWD_btn_Hamburger.setProp(EWDPropriete.PROP_VISIBLE,true);
				if (GWDPMonTitanMobile.ms_Project.vWD_MODEOUVERTURE.opEgal("PROFESSIONEL")) {
					mWD_btn_Precedent.setProp(EWDPropriete.PROP_VISIBLE,true);
				}
			}
			else if (_WDExpSelon0.opEgal("FI_webEntourage_Ajout")) {
				mWD_btn_Precedent.setProp(EWDPropriete.PROP_VISIBLE,true);
				mWD_btn_Valider.setProp(EWDPropriete.PROP_VISIBLE,true);
			}
			else if (_WDExpSelon0.opEgal("FI_DetailNotif")) {
				mWD_btn_Precedent.setProp(EWDPropriete.PROP_VISIBLE,true);
				mWD_btn_Hamburger.setProp(EWDPropriete.PROP_VISIBLE,true);
			}
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Loads FI_DetailNotif into fiGeneral with the alert id as its parameter. fWD_chargeMenu then
	 * shows Precedent and Hamburger for that page.
	 */
	public  void fWD_detailNotification(WDObjet vWD_p_idAlerte) {
		initExecProcLocale("DetailNotification");
		try {
			WDAPIFenetreInterne.changeFenetreSource( mWD_fiGeneral, GWDPMonTitanMobile.ms_Project.mWD_FI_DetailNotif , new WDObjet[] {vWD_p_idAlerte} );
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Shows or hides the hourglass through GWDCPsurcharge.fWD_sablier, with p_valeur as the
	 * message. It then calls multitache with -1, as the button handlers here do after their own
	 * hourglass calls.
	 */
	public  void fWD_activeSablier(WDObjet vWD_bactive,WDObjet vWD_p_valeur) {
		initExecProcLocale("ActiveSablier");
		try {
			GWDCPsurcharge.fWD_sablier( vWD_bactive , vWD_p_valeur );
			WDAPIVM.multitache( new WDEntier4( -1 ) );
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Both defaults apply: the hourglass is turned on with an empty message.
	 */
	public  void fWD_activeSablier() {
		fWD_activeSablier(new WDBooleen( true ),new WDChaineU("" ));
	}

	/**
	 * Keeps the given on/off flag and uses an empty message.
	 */
	public  void fWD_activeSablier(WDObjet vWD_bactive) {
		fWD_activeSablier(vWD_bactive,new WDChaineU("" ));
	}

	/**
	 * Shows p_erreur as an error dialog. It is used when an alert row has no matching record, and
	 * by name, as "Fen_General.erreur", for the HTTP errors of the replication procedures.
	 */
	public  void fWD_erreur(WDObjet vWD_p_erreur) {
		initExecProcLocale("erreur");
		try {
			WDAPIDialogue.erreur( vWD_p_erreur.getString() );
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Chooses the first page when the window is initialised. A p_defaut of FI_NOTIFICATION wins
	 * over the opening mode. Otherwise PAIRAGE opens settings, PROFESSIONEL opens notifications,
	 * and any other mode, empty included, opens the photo library. Example: with an empty p_defaut
	 * and mode PAIRAGE, btn_setting's treatment runs.
	 */
	public  void fWD_initialisation() {
		initExecProcLocale("initialisation");
		try {

			// The photo badge and the top bar both start hidden. Only fWD_activePastille shows the
			// badge again, and only fWD_chargeMenu shows top buttons again.
			mWD_Pastille_photo.setProp(EWDPropriete.PROP_VISIBLE,false);
			mWD_gr_boutonHaut.setProp(EWDPropriete.PROP_VISIBLE,false);
			if (vWD_p_defaut.opEgal("FI_NOTIFICATION")) {
				WDAPIVM.executeTraitement(mWD_btn_notification, 18);
			}
			else {
				if (GWDPMonTitanMobile.ms_Project.vWD_MODEOUVERTURE.opEgal("PAIRAGE")) {
					WDAPIVM.executeTraitement(mWD_btn_setting, 18);
				}
				else {
					if (GWDPMonTitanMobile.ms_Project.vWD_MODEOUVERTURE.opEgal("PROFESSIONEL")) {
						WDAPIVM.executeTraitement(mWD_btn_notification, 18);
					}
					else {
						WDAPIVM.executeTraitement(mWD_btn_phototeque, 18);
					}
				}
			}
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Called by the system timer set in declarerGlobale. It starts getLastPost in Thread2 only
	 * when a server is configured, threadEtat returns -1 for Thread2 and no initialisation is in
	 * progress. Any timer tick that arrives otherwise does nothing.
	 */
	public  void fWD_threadLastPost() {
		initExecProcLocale("threadLastPost");
		try {
			if (GWDPMonTitanMobile.ms_Project.vWD_SERVEUR.opDiff( "" ) && WDAPIThread.threadEtat( "Thread2" ).opEgal( -1 ) && !GWDPMonTitanMobile.ms_Project.vWD_InitialisationEnCours.getBoolean()) {
				// The procedure is named by the string Fen_General.getLastPost. Renaming the
				// window or the procedure therefore breaks this call without any compile error.
				WDAPIThread.threadExecute( "Thread2" , 1 , new WDChaineU("Fen_General.getLastPost" ));
			}
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Runs in Thread2, so every badge change goes through executeThreadPrincipal instead of
	 * touching controls directly. It first refreshes the last-modification dates. It then sets the
	 * photo badge by comparing LAST_POST with LAST_SYNCHRO. Finally it refreshes the notifications
	 * and sets the notification badge according to whether any unread alert exists.
	 */
	public  void fWD_getLastPost() {
		initExecProcLocale("getLastPost");
		try {
			WDObjet vWD_sreq  = new WDChaineU() ;
			WDObjet vWD_sdmasourcePastille  = new WDSourceDonnees() ;
			// Copies the device token into the global MDP before MDP is passed as the password
			// argument of recupereDateDerniereModif.
			GWDPMonTitanMobile.ms_Project.vWD_MDP.setValeur( GWDPMonTitanMobile.ms_Project.vWD_TokenDevice );
			GWDCPWebEntourage_replication_RecupDonnee.fWD_recupereDateDerniereModif( GWDPMonTitanMobile.ms_Project.vWD_SERVEUR , GWDPMonTitanMobile.ms_Project.vWD_USER , GWDPMonTitanMobile.ms_Project.vWD_MDP , new WDBooleen( false ) , new WDBooleen( true ));
			// Both dates must be valid datetimes. If either is not, the photo badge is left as it
			// was. The & operator evaluates both validity checks.
			if (WDAPIDate.dateheureValide( GWDPMonTitanMobile.ms_Project.vWD_LAST_POST ).getBoolean() & WDAPIDate.dateheureValide( GWDPMonTitanMobile.ms_Project.vWD_LAST_SYNCHRO ).getBoolean()) {
				// A post newer than the last sync shows the photo badge, and an equal or older one
				// hides it. Passing a single argument makes ActivePastille fall back to its PHOTO
				// default.
				if (((WDObjet)GWDPMonTitanMobile.ms_Project.vWD_LAST_POST).opSup( GWDPMonTitanMobile.ms_Project.vWD_LAST_SYNCHRO )) {
					WDAPIVM.executeThreadPrincipal( new WDChaineU("Fen_General.ActivePastille" ) , new WDObjet[] {new WDBooleen( true )});
				}
				else {
					WDAPIVM.executeThreadPrincipal( new WDChaineU("Fen_General.ActivePastille" ) , new WDObjet[] {new WDBooleen( false )});
				}
			}

			GWDCPProceduresGlobales.fWD_recupereNotifs();
			// Any alert whose lu is not 1 counts as unread. Only whether a first row is found
			// matters, not how many rows there are.
			vWD_sreq.setValeur( "select idalerte from alerte where lu<>1" );
			((WDSourceDonnees)vWD_sdmasourcePastille).setNomSource( "sdmasourcePastille" );
			WDAPIHF.hExecuteRequeteSQL( vWD_sdmasourcePastille , vWD_sreq );
			WDAPIHF.hLitPremier( vWD_sdmasourcePastille );
			if (WDAPIHF.hTrouve( vWD_sdmasourcePastille ).getBoolean()) {
				WDAPIVM.executeThreadPrincipal( new WDChaineU("Fen_General.ActivePastille" ) , new WDObjet[] {new WDBooleen( true ),new WDChaineU("NOTIF" )});
			}
			else {
				WDAPIVM.executeThreadPrincipal( new WDChaineU("Fen_General.ActivePastille" ) , new WDObjet[] {new WDBooleen( false ),new WDChaineU("NOTIF" )});
			}
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Shows or hides one of the two badges: type PHOTO targets Pastille_photo, and any other
	 * value, such as NOTIF, targets Pastille_notification. When shown, the badge moves to the
	 * top-right corner of its button. With the initial layout, btn_phototeque at x 6, width 40, y
	 * 416 puts the badge at 46, 416, and btn_notification at x 73 gives 113, 416.
	 */
	public  void fWD_activePastille(WDObjet vWD_bPastille,WDObjet vWD_type) {
		initExecProcLocale("ActivePastille");
		try {
			if (vWD_bPastille.opEgal( true )) {
				if (vWD_type.opEgal( "PHOTO" )) {
					mWD_Pastille_photo.setProp( EWDPropriete.PROP_VISIBLE , true );
					// The position is recomputed on every show because the badges' initial
					// positions, 480,330 and 516,331, lie outside the 320-wide window.
					mWD_Pastille_photo.setProp( EWDPropriete.PROP_X , mWD_btn_phototeque.getProp( EWDPropriete.PROP_X ).opPlus( mWD_btn_phototeque.getProp( EWDPropriete.PROP_LARGEUR ) ) );
					mWD_Pastille_photo.setProp( EWDPropriete.PROP_Y , mWD_btn_phototeque.getProp( EWDPropriete.PROP_Y ) );
				}
				else {
					mWD_Pastille_notification.setProp( EWDPropriete.PROP_VISIBLE , true );
					mWD_Pastille_notification.setProp( EWDPropriete.PROP_X , mWD_btn_notification.getProp( EWDPropriete.PROP_X ).opPlus( mWD_btn_notification.getProp( EWDPropriete.PROP_LARGEUR ) ) );
					mWD_Pastille_notification.setProp( EWDPropriete.PROP_Y , mWD_btn_notification.getProp( EWDPropriete.PROP_Y ) );
				}
			}
			else {
				if (vWD_type.opEgal( "PHOTO" )) {
					mWD_Pastille_photo.setProp( EWDPropriete.PROP_VISIBLE , false );
				}
				else {
					mWD_Pastille_notification.setProp( EWDPropriete.PROP_VISIBLE , false );
				}
			}
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Single-argument form that targets the photo badge. getLastPost's sync comparison relies on
	 * this default.
	 */
	public  void fWD_activePastille(WDObjet vWD_bPastille) {
		fWD_activePastille(vWD_bPastille,new WDChaineU("PHOTO" ));
	}

	/**
	 * Callback that btn_photoPlus names when it opens FI_choix. Value 1 takes a photo with the
	 * camera, value 2 picks one from the album, and any other value, such as 0 for Quitter, leaves
	 * the path empty. The path then goes to fWD_enregistrePhotoPost, which ignores an empty one.
	 */
	public  void fWD_choixAjoutPhoto(WDObjet vWD_p_valeur) {
		initExecProcLocale("ChoixAjoutPhoto");
		try {
			WDObjet vWD_bAjoutePhoto  = new WDEntier4() ;
			WDObjet vWD_sphoto  = new WDChaineU() ;

			// The first selection copies only 1 or 2 into bAjoutePhoto. Any other value keeps its
			// default, so the second selection finds no matching branch and no picker opens.
			WDObjet _WDExpSelon0 = vWD_p_valeur;
			if (_WDExpSelon0.opEgal(1)) {
				vWD_bAjoutePhoto.setValeur(1);
			}
			else if (_WDExpSelon0.opEgal(2)) {
				vWD_bAjoutePhoto.setValeur(2);
			}

			WDObjet _WDExpSelon1 = vWD_bAjoutePhoto;
			if (_WDExpSelon1.opEgal(1)) {
				vWD_sphoto.setValeur( WDAPICamera.videoLanceAppli( 2 ) );
			}
			else if (_WDExpSelon1.opEgal(2)) {
				vWD_sphoto.setValeur( WDAPIAlbum.albumSelecteur( 1 ) );
			}

			// Called even when no photo was chosen, because the empty path is filtered inside
			// fWD_enregistrePhotoPost.
			fWD_enregistrePhotoPost(vWD_sphoto);
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Marks every stored alert as read. It walks the whole alerte file, sets lu to true and saves
	 * with hModifie only where lu is false, then runs btn_notification's treatment 18 to reload
	 * the notification page.
	 */
	public  void fWD_marquerNotificationCommeLu() {initExecProcLocale("marquerNotificationCommeLu");
		try {
			{

				IWDParcours parcours1 = null;
				try {
					// Inside the loop, the alerte field accessors refer to the record currently
					// being visited. The same file lookup is repeated for each read and each
					// write.
					parcours1 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent( "alerte" ), null, true);
					while (parcours1.testParcours())  {

						if (WDAPIHF.getFichierSansCasseNiAccent( "alerte" ).getRubriqueSansCasseNiAccent( "lu" ).opEgal( false )) {
							WDAPIHF.getFichierSansCasseNiAccent( "alerte" ).getRubriqueSansCasseNiAccent( "lu" ).setValeur( true );
							WDAPIHF.hModifie( WDAPIHF.getFichierSansCasseNiAccent( "alerte" ) );
						}
					}
				} finally {
					// finParcours runs in finally, so the walk is closed even if a write fails. It
					// is skipped when pourTout itself threw and parcours1 stayed null.
					if(parcours1!=null) {
						parcours1.finParcours();
					}
				}

				WDAPIVM.executeTraitement( mWD_btn_notification , 18 );

			}
		} finally {
			finExecProcLocale();
		}
	}

	/**
	 * Deletes every record of alerte by calling hSupprime on each record the walk visits. The walk
	 * is closed in finally, and the notification page is then reloaded through btn_notification.
	 */
	public  void fWD_supprimerTouteNotification() {initExecProcLocale("SupprimerTouteNotification");
		try {
			{

				IWDParcours parcours2 = null;
				try {
					parcours2 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent( "alerte" ), null, true);
					while (parcours2.testParcours())  {
						WDAPIHF.hSupprime( WDAPIHF.getFichierSansCasseNiAccent( "alerte" ) );
					}
				} finally {
					if(parcours2!=null) {
						parcours2.finParcours();
					}
				}

				WDAPIVM.executeTraitement( mWD_btn_notification , 18 );

			}
		} finally {
			finExecProcLocale();
		}
	}

	/**
	 * Handles the choice the same way as fWD_choixAjoutPhoto, but passes the chosen file to
	 * fWD_enregistrePhotoProfil. A value other than 1 or 2 reaches that procedure as an empty
	 * path, and it returns at once.
	 */
	public  void fWD_ajoutePhotoProfil(WDObjet vWD_p_valeur) {
		initExecProcLocale("AjoutePhotoProfil");
		try {
			WDObjet vWD_bAjoutePhoto  = new WDEntier4() ;
			WDObjet vWD_sphoto  = new WDChaineU() ;

			WDObjet _WDExpSelon0 = vWD_p_valeur;
			if (_WDExpSelon0.opEgal(1)) {
				vWD_bAjoutePhoto.setValeur(1);
			}
			else if (_WDExpSelon0.opEgal(2)) {
				vWD_bAjoutePhoto.setValeur(2);
			}

			WDObjet _WDExpSelon1 = vWD_bAjoutePhoto;
			if (_WDExpSelon1.opEgal(1)) {
				vWD_sphoto.setValeur( WDAPICamera.videoLanceAppli( 2 ) );
			}
			else if (_WDExpSelon1.opEgal(2)) {
				vWD_sphoto.setValeur( WDAPIAlbum.albumSelecteur( 1 ) );
			}

			fWD_enregistrePhotoProfil(vWD_sphoto);
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Stores a resized copy of the picture as the current user's profile photo, then reopens the
	 * profile. An empty path returns before anything is loaded, and the finally block still closes
	 * the procedure context.
	 */
	public  void fWD_enregistrePhotoProfil(WDObjet vWD_sImage) {
		initExecProcLocale("EnregistrePhotoProfil");
		try {
			if (vWD_sImage.opEgal( "" )) {
				return;
			}

			WDObjet vWD_dImage  = new WDInstance(new WDImage()) ;
			((WDObjet)vWD_dImage).setValeur( WDAPIDessin.dChargeImage( vWD_sImage ) );
			WDAPIDessin.dDebutDessin( vWD_dImage );
			// The image is resized to 1000 by 1000 before saving, so the stored JPEG has that size
			// whatever the source size.
			WDAPIDessin.dRedimensionne( vWD_dImage , 1000 , 1000 );
			{
				WDFichierHF fichierwebentourage_tiers = WDAPIHF.getFichierSansCasseNiAccent( "webentourage_tiers" );
				WDNomRubriqueHF fichierwebentourage_tiers_idtiers = WDAPIHF.getRubriqueSansCasseNiAccent( "idtiers" );

				// Looks up the webentourage_tiers record whose idtiers equals the global user id.
				// With no match the photo is not stored, but the drawing is still closed, the
				// update flag is still set and the profile is still reopened.
				WDAPIHF.hLitRecherchePremier( fichierwebentourage_tiers , fichierwebentourage_tiers_idtiers , GWDPMonTitanMobile.ms_Project.vWD_IDUTILISATEUR , 2097152L );
			}
			if (WDAPIHF.hTrouve( WDAPIHF.getFichierSansCasseNiAccent( "webentourage_tiers" ) ).getBoolean()) {
				// Writes the JPEG that dSauveImageJPEG produces for the *EN MEMOIRE* target into
				// the photo field. modify is set to 1 alongside it, and hModifie then saves both.
				WDAPIHF.getFichierSansCasseNiAccent( "webentourage_tiers" ).getRubriqueSansCasseNiAccent( "photo" ).setValeur( WDAPIDessin.dSauveImageJPEG( vWD_dImage , "*EN MEMOIRE*" ) );
				WDAPIHF.getFichierSansCasseNiAccent( "webentourage_tiers" ).getRubriqueSansCasseNiAccent( "modify" ).setValeur( 1 );
				WDAPIHF.hModifie( WDAPIHF.getFichierSansCasseNiAccent( "webentourage_tiers" ) );
			}
			WDAPIDessin.dFinDessin( vWD_dImage );
			// bMiseAJourPhotoProfil is set to true before btn_Profil's treatment reloads
			// FI_Profil.
			GWDPMonTitanMobile.ms_Project.vWD_bMiseAJourPhotoProfil.setValeur( true );
			WDAPIVM.executeTraitement( mWD_btn_Profil , 18 );
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Opens FI_webEntourage_Ajout in fiGeneral with the picture path as its parameter. An empty
	 * path leaves the current page in place.
	 */
	public  void fWD_enregistrePhotoPost(WDObjet vWD_simage) {
		initExecProcLocale("EnregistrePhotoPost");
		try {
			if (vWD_simage.opDiff("")) {
				WDAPIFenetreInterne.changeFenetreSource( mWD_fiGeneral , GWDPMonTitanMobile.ms_Project.mWD_FI_webEntourage_Ajout , new WDObjet[] {vWD_simage} );
			}
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Deletes the alert shown in row Indice of FI_Notification's ZR_Alerte. The row's ID column is
	 * read first and the matching alerte record is deleted if it exists. The row is then removed
	 * whether or not a record was found.
	 */
	public  void fWD_supprimerUneNotification(WDObjet vWD_Indice) {
		initExecProcLocale("SupprimerUneNotification");
		try {
			// The ID must be read before zoneRepeteeSupprime runs, because once the row is removed
			// Indice points at the next row.
			WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent( "alerte" ) , WDAPIHF.getRubriqueSansCasseNiAccent( "idalerte" ) , GWDPMonTitanMobile.ms_Project.getFI_Notification().mWD_ZR_Alerte.get(vWD_Indice).get("ID") );
			if (WDAPIHF.hTrouve( WDAPIHF.getFichierSansCasseNiAccent( "alerte" ) ).getBoolean()) {
				WDAPIHF.hSupprime( WDAPIHF.getFichierSansCasseNiAccent( "alerte" ) );
			}
			WDAPIZoneRepetee.zoneRepeteeSupprime( GWDPMonTitanMobile.ms_Project.getFI_Notification().mWD_ZR_Alerte , vWD_Indice.getInt() , 262144 );
			// fWD_pastille runs after both the record and the row are gone, so it works on the
			// updated data.
			GWDCPProceduresGlobales.fWD_pastille();
			WDAPIZoneRepetee.zoneRepeteeAnnuleBalayage( GWDPMonTitanMobile.ms_Project.getFI_Notification().mWD_ZR_Alerte );
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Toggles the read state of the alert shown in row Indice. If no alerte record has that row's
	 * ID, an error is shown, for example Alerte introuvable 3 for row 3. zoneRepeteeAnnuleBalayage
	 * is still called before the procedure returns.
	 */
	public  void fWD_marquerUneNotificationCommeLu(WDObjet vWD_Indice) {
		initExecProcLocale("MarquerUneNotificationCommeLu");
		try {
			WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent( "alerte" ) , WDAPIHF.getRubriqueSansCasseNiAccent( "idalerte" ) , GWDPMonTitanMobile.ms_Project.getFI_Notification().mWD_ZR_Alerte.get(vWD_Indice).get("ID") );
			if ( ! WDAPIHF.hTrouve( WDAPIHF.getFichierSansCasseNiAccent( "alerte" ) ).getBoolean()) {
				fWD_erreur(new WDChaineU("Alerte introuvable " ).opPlus( vWD_Indice ));
				WDAPIZoneRepetee.zoneRepeteeAnnuleBalayage( GWDPMonTitanMobile.ms_Project.getFI_Notification().mWD_ZR_Alerte );
				return;
			}

			// Flips lu: a true value is saved as 0 and anything else as 1. Each branch also writes
			// the row's zLu column, so the list updates without a reload.
			if (WDAPIHF.getFichierSansCasseNiAccent( "alerte" ).getRubriqueSansCasseNiAccent( "lu" ).getBoolean()) {
				WDAPIHF.getFichierSansCasseNiAccent( "alerte" ).getRubriqueSansCasseNiAccent( "lu" ).setValeur( 0 );
				WDAPIHF.hModifie( WDAPIHF.getFichierSansCasseNiAccent( "alerte" ) );
				GWDPMonTitanMobile.ms_Project.getFI_Notification().mWD_ZR_Alerte.mWD_zLu.get(vWD_Indice).setValeur( true );
			}
			else {
				WDAPIHF.getFichierSansCasseNiAccent( "alerte" ).getRubriqueSansCasseNiAccent( "lu" ).setValeur( 1 );
				WDAPIHF.hModifie( WDAPIHF.getFichierSansCasseNiAccent( "alerte" ) );
				GWDPMonTitanMobile.ms_Project.getFI_Notification().mWD_ZR_Alerte.mWD_zLu.get(vWD_Indice).setValeur( false );
			}

			// The toggle path ends with fWD_pastille and zoneRepeteeAnnuleBalayage, while the
			// not-found path calls only the latter.
			GWDCPProceduresGlobales.fWD_pastille();
			WDAPIZoneRepetee.zoneRepeteeAnnuleBalayage( GWDPMonTitanMobile.ms_Project.getFI_Notification().mWD_ZR_Alerte );
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Reads the window parameters. p_defaut takes the first one, or an empty string when the array
	 * is null or empty, and is registered as the global p_defaut. The system timer started here
	 * calls threadLastPost with an interval of 500. Like the thread call, the timer names its
	 * procedure by a string.
	 */
	@Override
	public void declarerGlobale(fr.pcsoft.wdjava.core.WDObjet[] WD_tabParam) {
		int	WD_ntabParamLen = 0;
		super.declarerGlobale(WD_tabParam);
		if (WD_tabParam != null)
			WD_ntabParamLen = WD_tabParam.length;
		// Paramètres de la fenêtre
		if (WD_ntabParamLen > 0) {  vWD_p_defaut = WD_tabParam[0];
		}else vWD_p_defaut = new WDChaineU("");
		super.ajouterVariableGlobale("p_defaut", vWD_p_defaut);
		WDAPITimer.timerSys( new WDChaineU("Fen_General.threadLastPost" ) , new WDEntier4( 500 ));
	}

	/**
	 * fWD_initialisation runs after super.init and loads the first page through a button's
	 * treatment.
	 */
	@Override
	public void init() {
		super.init();
		fWD_initialisation();
	}

	@Override
	public void activerEcoute() {
	}

	/**
	 * Only allocates the controls. initialiserObjet dereferences every one of these fields, so it
	 * needs this method to have run first. The two groups are created here too because the button
	 * classes pass them to setGroupe.
	 */
	protected void creerChamps() {
		mWD_gr_zonebas=new WDGroupe();
		mWD_gr_boutonHaut=new WDGroupe();
		mWD_fiGeneral=new GWDfiGeneral();
		mWD_zone_Haut=new GWDzone_Haut();
		mWD_zone_bas=new GWDzone_bas();
		mWD_lib_titre=new GWDlib_titre();
		mWD_btn_Hamburger=new GWDbtn_Hamburger();
		mWD_btn_phototeque=new GWDbtn_phototeque();
		mWD_btn_notification=new GWDbtn_notification();
		mWD_btn_titanWebEntourage=new GWDbtn_titanWebEntourage();
		mWD_btn_setting=new GWDbtn_setting();
		mWD_btn_Profil=new GWDbtn_Profil();
		mWD_btn_Valider=new GWDbtn_Valider();
		mWD_Bouton1=new GWDBouton1();
		mWD_Pastille_photo=new GWDPastille_photo();
		mWD_btn_photoPlus=new GWDbtn_photoPlus();
		mWD_btn_Precedent=new GWDbtn_Precedent();
		mWD_Pastille_notification=new GWDPastille_notification();
		mWD_btn_Filtre=new GWDbtn_Filtre();
		mWD_Fen_General_RightSliding=new GWDFen_General_RightSliding();
	}

	/**
	 * Sets the window's own properties, among them a 320 by 459 initial size, persistence and no
	 * visible title. It then initialises each control and registers it with ajouter under the name
	 * that other code uses as a string. The sliding menu is registered with ajouterSlidingMenu
	 * instead, and terminerInitialisation comes last.
	 */
	@Override
	public void initialiserObjet() {
		super.setQuid(2999355759403837095l);
		super.setChecksum("741633164");
		super.setNom("Fen_General");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 459);
		super.setTitre("Fen_General");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(3);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("", 1, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		this.activerEcoute();
		// The two groups are initialised and added first, ahead of the controls whose
		// initialiserObjet places them in a group.
		mWD_gr_zonebas.init("gr_zonebas");
		this.ajouter("gr_zonebas", mWD_gr_zonebas);
		mWD_gr_boutonHaut.init("gr_boutonHaut");
		this.ajouter("gr_boutonHaut", mWD_gr_boutonHaut);
		mWD_fiGeneral.initialiserObjet();
		super.ajouter("fiGeneral", mWD_fiGeneral);
		mWD_zone_Haut.initialiserObjet();
		super.ajouter("zone_Haut", mWD_zone_Haut);
		mWD_zone_bas.initialiserObjet();
		super.ajouter("zone_bas", mWD_zone_bas);
		mWD_lib_titre.initialiserObjet();
		super.ajouter("lib_titre", mWD_lib_titre);
		mWD_btn_Hamburger.initialiserObjet();
		super.ajouter("btn_Hamburger", mWD_btn_Hamburger);
		mWD_btn_phototeque.initialiserObjet();
		super.ajouter("btn_phototeque", mWD_btn_phototeque);
		mWD_btn_notification.initialiserObjet();
		super.ajouter("btn_notification", mWD_btn_notification);
		mWD_btn_titanWebEntourage.initialiserObjet();
		super.ajouter("btn_titanWebEntourage", mWD_btn_titanWebEntourage);
		mWD_btn_setting.initialiserObjet();
		super.ajouter("btn_setting", mWD_btn_setting);
		mWD_btn_Profil.initialiserObjet();
		super.ajouter("btn_Profil", mWD_btn_Profil);
		mWD_btn_Valider.initialiserObjet();
		super.ajouter("btn_Valider", mWD_btn_Valider);
		mWD_Bouton1.initialiserObjet();
		super.ajouter("Bouton1", mWD_Bouton1);
		mWD_Pastille_photo.initialiserObjet();
		super.ajouter("Pastille_photo", mWD_Pastille_photo);
		mWD_btn_photoPlus.initialiserObjet();
		super.ajouter("btn_photoPlus", mWD_btn_photoPlus);
		mWD_btn_Precedent.initialiserObjet();
		super.ajouter("btn_Precedent", mWD_btn_Precedent);
		mWD_Pastille_notification.initialiserObjet();
		super.ajouter("Pastille_notification", mWD_Pastille_notification);
		mWD_btn_Filtre.initialiserObjet();
		super.ajouter("btn_Filtre", mWD_btn_Filtre);
		mWD_Fen_General_RightSliding.initialiserObjet();
		super.ajouterSlidingMenu(mWD_Fen_General_RightSliding, 0);
		super.terminerInitialisation();
	}

	/**
	 * Background strip of the bottom bar, in gr_zonebas. At y 413 with height 47 it starts where
	 * fiGeneral, at y 46 with height 367, ends. Its height is the amount fWD_chargeMenu adds to or
	 * removes from fiGeneral.
	 */
	class GWDzone_bas extends WDLibelle {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFen_General.this.getWDFenetreThis());
			super.setGroupe(mWD_gr_zonebas);
			super.setQuid(2999358387928498151l);
			super.setChecksum("741401039");
			super.setNom("zone_bas");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 413);
			super.setTailleInitiale(321, 47);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(9, 1000, 1000, 1000, 1000, 0);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(-201326592, 2828070, creerPolice_GEN("MS Shell Dlg", -12.0, 0) , 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1, 0xe0e0e0, 8421504, 2828070, 4, 4, 0x1, 0x1), 0, 0, 0, 0);
			this.activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
		}
	}
	/**
	 * Title label of the top bar, set to MON TITAN MOBILE. No code in this window changes it.
	 */
	class GWDlib_titre extends WDLibelle {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFen_General.this.getWDFenetreThis());
			super.setQuid(2999359208273602196l);
			super.setChecksum("747751739");
			super.setNom("lib_titre");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("MON TITAN MOBILE");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(85, 10);
			super.setTailleInitiale(144, 28);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(4, 1000, 1000, 500, 1000, 0);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(16777215, -1, creerPolice_GEN("MS Shell Dlg", -7.0, 0x1) , 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1, 0xe0e0e0, 8421504, 0xffffffff, 4, 4, 0x1, 0x1), 0, 0, 0, 0);
			this.activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
		}
	}
	/**
	 * Background strip of the top bar, 50 high from y -4, so it ends at y 46 where fiGeneral
	 * begins.
	 */
	class GWDzone_Haut extends WDLibelle {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFen_General.this.getWDFenetreThis());
			super.setQuid(2999357722205594285l);
			super.setChecksum("738427898");
			super.setNom("zone_Haut");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(-2, -4);
			super.setTailleInitiale(327, 50);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(-201326592, 1842359, creerPolice_GEN("MS Shell Dlg", -12.0, 0) , 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1, 0xe0e0e0, 8421504, 1842359, 4, 4, 0x1, 0x1), 0, 0, 0, 0);
			this.activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
		}
	}
	/**
	 * Page container. Its apresChargement calls fWD_chargeMenu after each load, which keeps both
	 * bars in step with every changeFenetreSource issued by the buttons, by refresh and by the
	 * photo procedures.
	 */
	class GWDfiGeneral extends WDChampFenetreInterne {
		@Override
		protected boolean isAvecAscenseurAuto() {
			return false;
		}
		protected boolean isBalayageVertical() {
			return false;
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFen_General.this.getWDFenetreThis());
			super.setQuid(2999356480958903977l);
			super.setChecksum("737298613");
			super.setNom("fiGeneral");
			super.setType(31);
			super.setLibelle("");
			super.setNote("", "");
			super.setPositionInitiale(1, 46);
			super.setTailleInitiale(320, 367);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setNumTab(6);
			super.setAltitude(1);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
			super.setPersistant(false);
			super.setFenetreInterne("");
			super.setTauxParallaxe(0, 0);
			super.setCouleurTexteAutomatique(-16777215);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1, -251658240, -218103808, 16777215, 4, 4, 0x1, 0x1), 0, 0, 0, 0);
			super.setParamAnimationChamp(25, 26, 300);
			this.activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void apresChargement() {
			super.apresChargement();
			fWD_chargeMenu();
		}
		@Override
		public void activerEcoute() {
		}
	}
	/**
	 * Notification badge, hidden at creation. Its activerEcoute registers no click listener, so a
	 * tap on it runs no code here.
	 */
	class GWDPastille_notification extends WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFen_General.this.getWDFenetreThis());
			super.setQuid(3003123089984003893l);
			super.setChecksum("754082527");
			super.setNom("Pastille_notification");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(516, 331);
			super.setTailleInitiale(8, 8);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(16);
			super.setAncrageInitial(5, 0, 1000, 1000, 1000, 0);
			super.setNumTab(9);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 1, 1, null, null, null);
			super.setStyleLibelleRepos(-201326592, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setStyleLibelleSurvol(-201326592, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setStyleLibelleEnfonce(-201326592, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(0x1f, 1842359, 0x37, 1842359, 4, 4, 0x1, 0x1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(0x1f, 1842359, 0x37, 1842359, 4, 4, 0x1, 0x1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(0x1f, 1842359, 0x37, 1842359, 4, 4, 0x1, 0x1));
			super.setImageFond("", 1, 0, 2, 1);
			this.activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
		}
	}
	/**
	 * Filter button, shown by fWD_chargeMenu only on FI_phototeque. It shares position 278, 4 with
	 * btn_Hamburger, which stays hidden on that page.
	 */
	class GWDbtn_Filtre extends WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFen_General.this.getWDFenetreThis());
			super.setGroupe(mWD_gr_boutonHaut);
			super.setQuid(3019497931940222225l);
			super.setChecksum("725239184");
			super.setNom("btn_Filtre");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(278, 4);
			super.setTailleInitiale(40, 40);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(false);
			super.setAltitude(17);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(5);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mobile\\MonTitanMobile\\filtre.png", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setImageFond("", 1, 0, 2, 1);
			this.activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Opens fen_wrapper as a child window with FI_Phototeque_Filtre, Refresh and 0 as its
			// parameters.
			WDAPIFenetre.ouvreFille(GWDPMonTitanMobile.ms_Project.mWD_fen_wrapper, new WDObjet[] {new WDChaineU("FI_Phototeque_Filtre"), new WDChaineU("Refresh"), new WDEntier4(0)});
		}
		@Override
		public void activerEcoute() {
			this.activerEcouteurClic();
		}
	}
	/**
	 * Add-photo button, shown by fWD_chargeMenu only on FI_phototeque.
	 */
	class GWDbtn_photoPlus extends WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFen_General.this.getWDFenetreThis());
			super.setGroupe(mWD_gr_boutonHaut);
			super.setQuid(2999361445955493143l);
			super.setChecksum("751682447");
			super.setNom("btn_photoPlus");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 4);
			super.setTailleInitiale(40, 40);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(false);
			super.setAltitude(14);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(1);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mobile\\MonTitanMobile\\camera-add_4040.png", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setImageFond("", 1, 0, 2, 1);
			this.activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// A user id of 0 means no first sync has happened yet. In that case fen_wrapper opens
			// FI_ouinon with lancerReplication and the question to ask, instead of offering the
			// photo choice.
			if (GWDPMonTitanMobile.ms_Project.vWD_IDUTILISATEUR.opEgal(0)) {
				WDAPIFenetre.ouvreFille(GWDPMonTitanMobile.ms_Project.mWD_fen_wrapper, new WDObjet[] {new WDChaineU("FI_ouinon"), new WDChaineU("lancerReplication"), new WDChaineU("Vous devez faire une premiere synchronisation pour pouvoir ajouter un post , voulez vous lancer la synchronisation ?")});
			}
			else {
				// Builds the three choices for FI_choix as an associative array of
				// GWDCstBoutonChoix: key 1 is Prendre une photo with value 1, key 2 is Choisir une
				// photo with value 2, and key 3 is Quitter with value 0. A single instance,
				// vWD_monbtn, is refilled and stored under each key.
				WDObjet vWD_tabbtn  = new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, new IWDAllocateur(){public WDObjet creerInstance(){return new GWDCstBoutonChoix();}public int getTypeWL(){return(36);}public boolean isDynamique(){return(false);}public Class getClasseWD(){return GWDCstBoutonChoix.class;}});
				WDObjet vWD_monbtn  = new GWDCstBoutonChoix() ;
				vWD_monbtn.checkType(GWDCstBoutonChoix.class).mWD_libelle.setValeur( "Prendre une photo" );
				vWD_monbtn.checkType(GWDCstBoutonChoix.class).mWD_valeur.setValeur( 1 );
				vWD_tabbtn.get(1).setValeur(vWD_monbtn);
				vWD_monbtn.checkType(GWDCstBoutonChoix.class).mWD_libelle.setValeur( "Choisir une photo" );
				vWD_monbtn.checkType(GWDCstBoutonChoix.class).mWD_valeur.setValeur( 2 );
				vWD_tabbtn.get(2).setValeur(vWD_monbtn);
				vWD_monbtn.checkType(GWDCstBoutonChoix.class).mWD_libelle.setValeur( "Quitter" );
				vWD_monbtn.checkType(GWDCstBoutonChoix.class).mWD_valeur.setValeur( 0 );
				vWD_tabbtn.get(3).setValeur(vWD_monbtn);
				// FI_choix receives ChoixAjoutPhoto, the name of this window's procedure that
				// turns value 1 or 2 into a camera or album pick.
				WDAPIFenetre.ouvreFille(GWDPMonTitanMobile.ms_Project.mWD_fen_wrapper, new WDObjet[] {new WDChaineU("FI_choix"), new WDChaineU("ChoixAjoutPhoto"), vWD_tabbtn});
			}
		}
		@Override
		public void activerEcoute() {
			this.activerEcouteurClic();
		}
	}
	/**
	 * Photo badge, hidden at creation. No listener is registered, so it serves only as a marker
	 * that fWD_activePastille moves and shows.
	 */
	class GWDPastille_photo extends WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFen_General.this.getWDFenetreThis());
			super.setQuid(3001570317559694559l);
			super.setChecksum("740836428");
			super.setNom("Pastille_photo");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(480, 330);
			super.setTailleInitiale(8, 8);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(13);
			super.setAncrageInitial(5, 0, 1000, 1000, 1000, 0);
			super.setNumTab(8);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 1, 1, null, null, null);
			super.setStyleLibelleRepos(-201326592, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setStyleLibelleSurvol(-201326592, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setStyleLibelleEnfonce(-201326592, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(0x1f, 1842359, 0x37, 1842359, 4, 4, 0x1, 0x1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(0x1f, 1842359, 0x37, 1842359, 4, 4, 0x1, 0x1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(0x1f, 1842359, 0x37, 1842359, 4, 4, 0x1, 0x1));
			super.setImageFond("", 1, 0, 2, 1);
			this.activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
		}
	}
	/**
	 * Button placed at x 351, outside the 320-wide window in the initial layout. Its click reopens
	 * a page according to the global gsFenetreEnCours.
	 */
	class GWDBouton1 extends WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFen_General.this.getWDFenetreThis());
			super.setQuid(3000566600984293596l);
			super.setChecksum("842407785");
			super.setNom("Bouton1");
			super.setType(4);
			super.setLibelle("Bouton");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(351, 139);
			super.setTailleInitiale(160, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(12);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(7);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(0x2, -201326592, 0, -234881024, 4, 4, 0x1, 0x1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(0x2, -201326592, 0, -234881024, 4, 4, 0x1, 0x1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(0x2, -201326592, 0, 0, 4, 4, 0x1, 0x1));
			super.setImageFond("", 1, 0, 2, 1);
			this.activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			{
				// Only two values act: FI_WEBENTOURAGE_AJOUT reopens the photo library and
				// FI_NOTIFICATIONDETAIL reopens the notifications. Any other value does nothing.
				WDObjet vWD_fenetreEnCours = GWDPMonTitanMobile.ms_Project.vWD_gsFenetreEnCours;
				if (vWD_fenetreEnCours.opEgal("FI_WEBENTOURAGE_AJOUT")) {
					WDAPIVM.executeTraitement(mWD_btn_phototeque, 18);
				}
				else if (vWD_fenetreEnCours.opEgal("FI_NOTIFICATIONDETAIL")) {
					WDAPIVM.executeTraitement(mWD_btn_notification, 18);
				}
			}
		}
		@Override
		public void activerEcoute() {
			this.activerEcouteurClic();
		}
	}
	/**
	 * Confirm button, shown by fWD_chargeMenu on FI_webEntourage_Ajout. Its click also handles a
	 * loaded FI_Phototeque_Filtre page.
	 */
	class GWDbtn_Valider extends WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFen_General.this.getWDFenetreThis());
			super.setGroupe(mWD_gr_boutonHaut);
			super.setQuid(2999378982336604064l);
			super.setChecksum("781327883");
			super.setNom("btn_Valider");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(275, 5);
			super.setTailleInitiale(40, 40);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(false);
			super.setAltitude(11);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(4);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mobile\\MonTitanMobile\\valider.png", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setImageFond("", 1, 0, 2, 1);
			this.activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// The AjoutePhoto flag is reset before fWD_ajouterPhoto runs, so a true value left
			// from earlier cannot trigger replication. Replication runs only when that call sets
			// the flag to true again.
			if (mWD_fiGeneral.getProp(EWDPropriete.PROP_FENETRESOURCE).opEgal("FI_webEntourage_Ajout")) {
				GWDPMonTitanMobile.ms_Project.vWD_tabParametreBooleen.get("AjoutePhoto").setValeur( false );
				GWDPMonTitanMobile.ms_Project.getFI_webEntourage_Ajout().fWD_ajouterPhoto();
				if (GWDPMonTitanMobile.ms_Project.vWD_tabParametreBooleen.get("AjoutePhoto").opEgal(true)) {
					GWDCPwebEntourage_replication__general.fWD_lancerReplication();
				}
			}
			// Commits the Tmp filter dates into the real ones, then reopens the library, which
			// reads those dates and resets them.
			if (mWD_fiGeneral.getProp(EWDPropriete.PROP_FENETRESOURCE).opEgal("FI_Phototeque_Filtre")) {
				GWDPMonTitanMobile.ms_Project.vWD_dateDebutFiltre.setValeur( GWDPMonTitanMobile.ms_Project.vWD_dateDebutFiltreTmp );
				GWDPMonTitanMobile.ms_Project.vWD_dateFinFiltre.setValeur( GWDPMonTitanMobile.ms_Project.vWD_dateFinFiltreTmp );
				WDAPIVM.executeTraitement(mWD_btn_phototeque, 18);
			}
		}
		@Override
		public void activerEcoute() {
			this.activerEcouteurClic();
		}
	}
	/**
	 * Profile button in the bottom bar. It also serves as the target of refresh for FI_PROFIL and
	 * of fWD_enregistrePhotoProfil.
	 */
	class GWDbtn_Profil extends WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFen_General.this.getWDFenetreThis());
			super.setGroupe(mWD_gr_zonebas);
			super.setQuid(2999364521157511562l);
			super.setChecksum("757117646");
			super.setNom("btn_Profil");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(275, 416);
			super.setTailleInitiale(40, 40);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(5, 0, 1000, 1000, 1000, 0);
			super.setNumTab(14);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mobile\\MonTitanMobile\\Avatar4040.png", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setImageFond("", 1, 0, 2, 1);
			this.activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// The hourglass is shown before the user check, so it appears whether FI_Profil or
			// FI_ouinon follows.
			GWDCPsurcharge.fWD_sablier( new WDBooleen( true ) , new WDChaineU("Chargement du profil" ));
			WDAPIVM.multitache( new WDEntier4( -1 ) );
			// With user id 0 (no first sync), fen_wrapper asks whether to start lancerReplication
			// instead of opening FI_Profil.
			if (GWDPMonTitanMobile.ms_Project.vWD_IDUTILISATEUR.opEgal(0)) {
				WDAPIFenetre.ouvreFille(GWDPMonTitanMobile.ms_Project.mWD_fen_wrapper, new WDObjet[] {new WDChaineU("FI_ouinon"), new WDChaineU("lancerReplication"), new WDChaineU("Vous devez faire une premiere synchronisation pour pouvoir accéder au profil , voulez vous lancer la synchronisation ?")});
			}
			else {
				WDAPIFenetreInterne.changeFenetreSource( mWD_fiGeneral , GWDPMonTitanMobile.ms_Project.mWD_FI_Profil );
			}
		}
		@Override
		public void activerEcoute() {
			this.activerEcouteurClic();
		}
	}
	/**
	 * Settings button. It opens FI_setting with no user-id check, unlike the profile and web
	 * entourage buttons, and it is the first page chosen in PAIRAGE mode.
	 */
	class GWDbtn_setting extends WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFen_General.this.getWDFenetreThis());
			super.setGroupe(mWD_gr_zonebas);
			super.setQuid(2999363335745016088l);
			super.setChecksum("755595592");
			super.setNom("btn_setting");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(207, 416);
			super.setTailleInitiale(40, 40);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(5, 0, 1000, 750, 1000, 0);
			super.setNumTab(13);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mobile\\MonTitanMobile\\settings4040.png", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setImageFond("", 1, 0, 2, 1);
			this.activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// multitache with -1 is called both before and after the hourglass call here.
			WDAPIVM.multitache( new WDEntier4( -1 ) );
			GWDCPsurcharge.fWD_sablier( new WDBooleen( true ) , new WDChaineU("Chargement du paramètrage" ));
			WDAPIVM.multitache( new WDEntier4( -1 ) );
			WDAPIFenetreInterne.changeFenetreSource( mWD_fiGeneral , GWDPMonTitanMobile.ms_Project.mWD_FI_setting );
		}
		@Override
		public void activerEcoute() {
			this.activerEcouteurClic();
		}
	}
	/**
	 * Web entourage button. It opens FI_webEntourageOnline for a synced user and offers a first
	 * sync otherwise.
	 */
	class GWDbtn_titanWebEntourage extends WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFen_General.this.getWDFenetreThis());
			super.setGroupe(mWD_gr_zonebas);
			super.setQuid(2999363297090170508l);
			super.setChecksum("755455667");
			super.setNom("btn_titanWebEntourage");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(140, 416);
			super.setTailleInitiale(40, 40);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(5, 0, 1000, 500, 1000, 0);
			super.setNumTab(12);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mobile\\MonTitanMobile\\leTdeTitan4040_v4.png", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setImageFond("", 1, 0, 2, 1);
			this.activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			GWDCPsurcharge.fWD_sablier( new WDBooleen( true ) , new WDChaineU("Chargement de Titan Web Entourage" ));
			WDAPIVM.multitache( new WDEntier4( -1 ) );
			// Same user-id test as btn_Profil: with id 0, fen_wrapper asks whether to start
			// lancerReplication instead of opening the web entourage page.
			if (GWDPMonTitanMobile.ms_Project.vWD_IDUTILISATEUR.opEgal(0)) {
				WDAPIFenetre.ouvreFille(GWDPMonTitanMobile.ms_Project.mWD_fen_wrapper, new WDObjet[] {new WDChaineU("FI_ouinon"), new WDChaineU("lancerReplication"), new WDChaineU("Vous devez faire une premiere synchronisation pour pouvoir accéder à webEntourage , voulez vous lancer la synchronisation ?")});
			}
			else {
				WDAPIFenetreInterne.changeFenetreSource( mWD_fiGeneral , GWDPMonTitanMobile.ms_Project.mWD_FI_webEntourageOnline );
			}
		}
		@Override
		public void activerEcoute() {
			this.activerEcouteurClic();
		}
	}
	/**
	 * Notification button. Its treatment is what fWD_initialisation, Bouton1, btn_Precedent and
	 * the notification procedures run to reload FI_Notification.
	 */
	class GWDbtn_notification extends WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFen_General.this.getWDFenetreThis());
			super.setGroupe(mWD_gr_zonebas);
			super.setQuid(2999363267025261599l);
			super.setChecksum("755317823");
			super.setNom("btn_notification");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(73, 416);
			super.setTailleInitiale(40, 40);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(5, 0, 1000, 250, 1000, 0);
			super.setNumTab(11);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mobile\\MonTitanMobile\\notification4040.png", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setImageFond("", 1, 0, 2, 1);
			this.activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			GWDCPsurcharge.fWD_sablier( new WDBooleen( true ) , new WDChaineU("Chargement des notifications" ));
			WDAPIVM.multitache( new WDEntier4( -1 ) );
			// FI_Notification is loaded with no parameter and no user-id check, and fWD_chargeMenu
			// then shows btn_Hamburger for it.
			WDAPIFenetreInterne.changeFenetreSource( mWD_fiGeneral , GWDPMonTitanMobile.ms_Project.mWD_FI_Notification );
		}
		@Override
		public void activerEcoute() {
			this.activerEcouteurClic();
		}
	}
	/**
	 * Photo library button. Its treatment is the one most of this window runs to return to the
	 * library.
	 */
	class GWDbtn_phototeque extends WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFen_General.this.getWDFenetreThis());
			super.setGroupe(mWD_gr_zonebas);
			super.setQuid(2999363232665383846l);
			super.setChecksum("755178430");
			super.setNom("btn_phototeque");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(6, 416);
			super.setTailleInitiale(40, 40);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(1, 0, 1000, 1000, 1000, 0);
			super.setNumTab(10);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mobile\\MonTitanMobile\\photo-camera4040_v2.png", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setImageFond("", 1, 0, 2, 1);
			this.activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			GWDCPsurcharge.fWD_sablier( new WDBooleen( true ) , new WDChaineU("Chargement de l'album photo" ));
			WDAPIVM.multitache( new WDEntier4( -1 ) );
			// Replicates first when there has never been a valid sync date or when the photo badge
			// is visible, which is the state getLastPost sets when a post is newer than the last
			// sync. The | operator evaluates both conditions.
			if ( ! WDAPIDate.dateheureValide( GWDPMonTitanMobile.ms_Project.vWD_LAST_SYNCHRO ).getBoolean() | mWD_Pastille_photo.getProp(EWDPropriete.PROP_VISIBLE).opEgal(true)) {
				GWDCPwebEntourage_replication__general.fWD_lancerReplication();
			}
			// The page receives the current filter dates as parameters. Right afterwards they are
			// reset to 20160101 through today's date, so a filter set through btn_Valider applies
			// to this one opening only, and the next tap on this button shows everything from
			// 20160101 onwards.
			WDAPIFenetreInterne.changeFenetreSource( mWD_fiGeneral , GWDPMonTitanMobile.ms_Project.mWD_FI_phototeque , new WDObjet[] {GWDPMonTitanMobile.ms_Project.vWD_dateDebutFiltre , GWDPMonTitanMobile.ms_Project.vWD_dateFinFiltre} );
			GWDPMonTitanMobile.ms_Project.vWD_dateDebutFiltre.setValeur("20160101" );
			GWDPMonTitanMobile.ms_Project.vWD_dateFinFiltre.setValeur( WDAPIDate.dateSys() );
		}
		@Override
		public void activerEcoute() {
			this.activerEcouteurClic();
		}
	}
	/**
	 * Menu button, shown by fWD_chargeMenu on FI_Notification, FI_setting and FI_DetailNotif.
	 */
	class GWDbtn_Hamburger extends WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFen_General.this.getWDFenetreThis());
			super.setGroupe(mWD_gr_boutonHaut);
			super.setQuid(2999359715081893381l);
			super.setChecksum("749902570");
			super.setNom("btn_Hamburger");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(278, 4);
			super.setTailleInitiale(40, 40);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(false);
			super.setAltitude(5);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(3);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mobile\\MonTitanMobile\\menu4040.png", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setImageFond("", 1, 0, 2, 1);
			this.activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// The menu content is reloaded through Fi_slideMenu's fWD_chargeMenuCoulissant before
			// fenCoulissanteVisible shows the side menu.
			GWDPMonTitanMobile.ms_Project.getFi_slideMenu().fWD_chargeMenuCoulissant();
			WDAPIFenetre.fenCoulissanteVisible( 1 , true );
		}
		@Override
		public void activerEcoute() {
			this.activerEcouteurClic();
		}
	}
	/**
	 * Back button, shown by fWD_chargeMenu on FI_webEntourage_Ajout, on FI_DetailNotif and, in
	 * PROFESSIONEL mode only, on FI_setting.
	 */
	class GWDbtn_Precedent extends WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFen_General.this.getWDFenetreThis());
			super.setGroupe(mWD_gr_boutonHaut);
			super.setQuid(2999376667341549440l);
			super.setChecksum("773645264");
			super.setNom("btn_Precedent");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 4);
			super.setTailleInitiale(40, 40);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(false);
			super.setAltitude(15);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(2);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mobile\\MonTitanMobile\\left-arrow4040.png", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg", -11.0, 0) , 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, -1, 4, 4, 0, 0x1));
			super.setImageFond("", 1, 0, 2, 1);
			this.activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Back targets: the add-post page returns to the library, while settings and alert
			// detail return to the notifications. The three checks are independent ifs, but only
			// one page name can match at a time.
			if (mWD_fiGeneral.getProp(EWDPropriete.PROP_FENETRESOURCE).opEgal("FI_webEntourage_Ajout")) {
				WDAPIVM.executeTraitement(mWD_btn_phototeque, 18);
			}
			if (mWD_fiGeneral.getProp(EWDPropriete.PROP_FENETRESOURCE).opEgal("FI_setting")) {
				WDAPIVM.executeTraitement(mWD_btn_notification, 18);
			}
			if (mWD_fiGeneral.getProp(EWDPropriete.PROP_FENETRESOURCE).opEgal("FI_DetailNotif")) {
				WDAPIVM.executeTraitement(mWD_btn_notification, 18);
			}
		}
		@Override
		public void activerEcoute() {
			this.activerEcouteurClic();
		}
	}
	/**
	 * Side menu whose content is the internal window Fi_slideMenu. It is added with
	 * ajouterSlidingMenu in initialiserObjet and shown by btn_Hamburger's click.
	 */
	class GWDFen_General_RightSliding extends WDSlidingMenu {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFen_General.this.getWDFenetreThis());
			super.setFenetreInterne("Fi_slideMenu");
			super.setParamSlidingMenu(0, false, 1);
			super.terminerInitialisation();
		}
	}

	/**
	 * Window-level options: no template name, no title bar, maximised, with automatic scrollbars
	 * on and the dark theme off.
	 */
	@Override
	public String getNomGabarit() {
		return "";
	}
	@Override
	public boolean isAvecBarreDeTitre() {
		return false;
	}
	@Override
	public int getModeBarreSysteme() {
		return 1;
	}
	@Override
	public boolean isMasquageAutomatiqueActionBar() {
		return false;
	}
	@Override
	public boolean isUniteAffichageLogique() {
		return false;
	}
	@Override
	public boolean isAvecAscenseurAuto() {
		return true;
	}
	@Override
	public boolean isMaximisee() {
		return true;
	}
	@Override
	public boolean isThemeDark() {
		return false;
	}
	@Override
	public int getModeActionBar() {
		return 0;
	}

	/**
	 * Activity bound to this screen. getFenetre returns the window instance held in
	 * ms_Project.mWD_Fen_General rather than creating one.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPMonTitanMobile.ms_Project.mWD_Fen_General;
		}
	}
}
