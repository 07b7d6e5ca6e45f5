/*
 * Lets the user edit the photo album's date range as two typed dates inside fen_wrapper. init
 * copies the global pair dateDebutFiltre / dateFinFiltre into the two entry fields. Valider writes
 * the fields back into that pair, mirrors it into the Tmp pair, and hands "FI_PHOTOTEQUE" to
 * fen_wrapper's fermechoix. Annuler closes fen_wrapper and writes nothing. creerChamps must build
 * the six controls before initialiserObjet, which sets up each one and registers it under its
 * name.
 */
package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * <p>
 * Fenêtre interne FI_Phototeque_Filtre, chargée dans fen_wrapper : saisie de la période de
 * l'album photo. Les deux dates partent de dateDebutFiltre et dateFinFiltre ; Valider les
 * enregistre puis demande le rafraîchissement de l'album par fermechoix("FI_PHOTOTEQUE") ;
 * Annuler ferme fen_wrapper.
 * </p>
 *
 */
public class GWDFIFI_Phototeque_Filtre extends WDFenetreInterne
{
	/**
	 * <p>
	 * Création des champs de la fenêtre.
	 * </p>
	 */
	protected void creerChamps()
	{
		// Only the instances are created here; every field stays null until this runs, and
		// initialiserObjet dereferences all six, so this must come first.
		mWD_lib_dateDebut = new GWDlib_dateDebut();
		mWD_sai_dateDebut = new GWDsai_dateDebut();
		mWD_lib_dateFin = new GWDlib_dateFin();
		mWD_sai_dateFin = new GWDsai_dateFin();
		mWD_btn_Valider = new GWDbtn_Valider();
		mWD_btn_Annuler = new GWDbtn_Annuler();
	}

	//////////////////////////////////////////////////////////////////////////////////
	// Variable
	//////////////////////////////////////////////////////////////////////////////////
	public GWDlib_dateDebut mWD_lib_dateDebut;
	/**
	 * Shared by init, which fills it from dateDebutFiltre, and by btn_Valider, which reads it back
	 * into that global.
	 */
	public GWDsai_dateDebut mWD_sai_dateDebut;
	public GWDlib_dateFin mWD_lib_dateFin;
	/**
	 * Counterpart of mWD_sai_dateDebut for the end date, filled from and written back to
	 * dateFinFiltre.
	 */
	public GWDsai_dateFin mWD_sai_dateFin;
	public GWDbtn_Valider mWD_btn_Valider;
	public GWDbtn_Annuler mWD_btn_Annuler;
	//////////////////////////////////////////////////////////////////////////////////
	// Procedure
	//////////////////////////////////////////////////////////////////////////////////

	/**
	 * Description pour la procédure déclarerGlobale
	 */
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		// fen_wrapper loads this window without parameters. None is read.
		super.declarerGlobale(WD_tabParam);

		// The null test only guards reading the length; the length is never used, so any
		// parameters passed are ignored.
		if (WD_tabParam != null)
		{
			int WD_ntabParamLen = WD_tabParam.length;
		}
	}


	/**
	 * Description pour la procédure init
	 */
	public void init()
	{
		// The base init runs before the fields are filled. initialiserObjet gives both fields an
		// empty initial value, and the two assignments below replace it with the current filter.
		// Reopening the pane therefore shows the last validated period.
		super.init();

		// sai_dateDebut = dateDebutFiltre
		mWD_sai_dateDebut.setValeur(GWDPMonTitanMobile.vWD_dateDebutFiltre);
		// sai_dateFin = dateFinFiltre
		mWD_sai_dateFin.setValeur(GWDPMonTitanMobile.vWD_dateFinFiltre);
	}


	/**
	 * Description pour la procédure activerEcoute
	 */
	public void activerEcoute()
	{
	}


	/**
	 * <p>
	 * Classe associée au contrôle <code>lib_dateDebut</code>.
	 * </p>
	 */
	class GWDlib_dateDebut extends WDLibelle
	{
		/**
		 * Each control first attaches itself to this internal window, then sets its properties,
		 * and ends with terminerInitialisation, as every control in this window does.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Phototeque_Filtre.this.getWDFenetreInterneThis());
			super.setQuid(3019611446735159297L);
			super.setChecksum("812797549");
			super.setNom("lib_dateDebut");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Du");
			super.setNote("", "");
			super.setEtatInitial(0);
			// The label spans x 5 to 105 (5 + 100 wide), and sai_dateDebut starts at x 110,
			// leaving a 5-pixel gap on the same row.
			super.setPositionInitiale(5, 5);
			super.setTailleInitiale(100, 44);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(-201326592, -1, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}


	/**
	 * <p>
	 * Classe associée au contrôle <code>sai_dateDebut</code>.
	 * </p>
	 */
	class GWDsai_dateDebut extends WDChampSaisieSimple
	{
		/**
		 * Set up like sai_dateFin except for name, identifiers, vertical position, altitude and
		 * tab number; a change to one usually belongs in both.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Phototeque_Filtre.this.getWDFenetreInterneThis());
			// The inner edit area is 40 high and starts 2 pixels down inside the 44-pixel control,
			// leaving 2 pixels above and 2 below (2 + 40 + 2 = 44).
			super.setRectCompPrincipal(0, 2, 201, 40);
			super.setQuid(3019611446735224833L);
			super.setChecksum("812863085");
			super.setNom("sai_dateDebut");
			super.setType(20001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Same row as lib_dateDebut (y 5). At x 110 and 201 wide it ends at 311, 5 pixels
			// inside the 316-pixel window width.
			super.setPositionInitiale(110, 5);
			super.setTailleInitiale(201, 44);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			super.setEllipse(0);
			// The date is typed as the globals hold it, year first (for example 20160101).
			super.setIndication("AAAAMMJJ");
			// Tab order runs sai_dateDebut 1, sai_dateFin 2, btn_Valider 3, btn_Annuler 4, so the
			// user moves from start date to end date and then to the buttons.
			super.setNumTab(1);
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
			super.setVerifieOrthographe(false);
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
	 * <p>
	 * Classe associée au contrôle <code>lib_dateFin</code>.
	 * </p>
	 */
	class GWDlib_dateFin extends WDLibelle
	{
		/**
		 * Second-row label, laid out like lib_dateDebut but 50 pixels lower.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Phototeque_Filtre.this.getWDFenetreInterneThis());
			super.setQuid(3019611446735290369L);
			super.setChecksum("812928621");
			super.setNom("lib_dateFin");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Au");
			super.setNote("", "");
			super.setEtatInitial(0);
			// 55 = 5 (first row) + 44 (row height) + 6-pixel gap; sai_dateFin uses the same y so
			// label and field line up.
			super.setPositionInitiale(5, 55);
			super.setTailleInitiale(100, 44);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(-201326592, -1, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}


	/**
	 * <p>
	 * Classe associée au contrôle <code>sai_dateFin</code>.
	 * </p>
	 */
	class GWDsai_dateFin extends WDChampSaisieSimple
	{
		/**
		 * Mirrors sai_dateDebut on the second row; its value goes to dateFinFiltre when Valider is
		 * pressed.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Phototeque_Filtre.this.getWDFenetreInterneThis());
			super.setRectCompPrincipal(0, 2, 201, 40);
			super.setQuid(3019611446735355905L);
			super.setChecksum("812994157");
			super.setNom("sai_dateFin");
			super.setType(20001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(110, 55);
			super.setTailleInitiale(201, 44);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			super.setEllipse(0);
			// Same year-first hint as the start date, so both fields are typed in the same format.
			super.setIndication("AAAAMMJJ");
			super.setNumTab(2);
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
			super.setVerifieOrthographe(false);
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
	 * <p>
	 * Classe associée au contrôle <code>btn_Valider</code>.
	 * </p>
	 */
	class GWDbtn_Valider extends WDBouton
	{
		/**
		 * 
		 */
		public GWDbtn_Valider()
		{
			super();
		}

		//------------------------------------------------------------------------------
		public void initialiserObjet()
		{
			// Sets up the base control before any property below is applied, then applies the
			// properties and closes with terminerInitialisation.
			super.initialiserObjet();
			// Propriété "FenêtreInterne"
			super.setFenetreInterne(GWDFIFI_Phototeque_Filtre.this.getWDFenetreInterneThis());

			// Propriété "Quid"
			super.setQuid(3019611446735421441L);
			// Propriété "CheckSum"
			super.setChecksum("813059693");
			// Propriété "Plan"
			super.setPlan(0);
			// Propriété "Dimension"
			super.setTailleInitiale(150, 42);

			// Propriété "Nom"
			super.setNom("btn_Valider");
			// Propriété "Type"
			super.setType(4);
			// Propriété "Libellé"
			super.setLibelle("Valider");

			// Propriété "MenuContextuelSystème"
			super.setMenuContextuelSysteme();
			// Propriété "Note"
			super.setNote("", "");

			// Propriété "Navigable"
			super.setNavigable(true);
			// Both buttons share width 150, height 42 and anchoring mode 4; they differ in label,
			// position, tab number, altitude and button type.
			super.setEtatInitial(0);

			// Propriété "AncrageInitial"
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0);
			// Propriété "NumTab"
			super.setNumTab(3);
			// Propriété "ImageEtat"
			super.setImageEtat(1);
			// Propriété "ImageFondEtat"
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);

			// Propriété "VisibleInitial"
			super.setVisibleInitial(true);
			// Altitudes run 1 to 6 in the order the controls are created and added, so the buttons
			// sit above the labels and fields.
			super.setAltitude(5);
			super.setLettreAppel(65535);
			// Propriété "TypeBouton"
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			// No image is set; the button shows only its label, styled below for rest, hover and
			// pressed states.
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 0, 8421504);
			super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 0, 8421504);

			// Propriété "CadreRepos"
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
			// Propriété "CadreSurvol"
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
			// Propriété "CadreEnfoncé"
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, 0, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 2, 1);
			// Propriété "PositionInitiale"
			super.setPositionInitiale(5, 112);

			// Evènement "AuClic"

			activerEcoute();

			super.terminerInitialisation();
		}

		//------------------------------------------------------------------------------
		public void activerEcoute()
		{
			// Registers the click listener through which clicSurBoutonGauche below is reached; the
			// label and entry controls register none.
			super.activerEcouteurClic();
		}

		/**
		 * The typed dates become the filter (the Tmp pair is kept equal, as btn_Valider of
		 * Fen_General copies it when the filter is shown in fiGeneral). fermechoix then runs the
		 * caller's "Refresh" with "FI_PHOTOTEQUE", which closes the wrapper and reloads the album
		 * with these dates.
		 */
		public void clicSurBoutonGauche()
		{
			// The base click behaviour runs before the filter is changed.
			super.clicSurBoutonGauche();

			// 		dateDebutFiltre = sai_dateDebut
			GWDPMonTitanMobile.vWD_dateDebutFiltre.setValeur(mWD_sai_dateDebut);
			// 		dateFinFiltre = sai_dateFin
			GWDPMonTitanMobile.vWD_dateFinFiltre.setValeur(mWD_sai_dateFin);
			// The globals are written first, so the Tmp pair copies the newly typed dates;
			// swapping these lines with the two above would copy the previous filter into Tmp.
			GWDPMonTitanMobile.vWD_dateDebutFiltreTmp.setValeur(GWDPMonTitanMobile.vWD_dateDebutFiltre);
			GWDPMonTitanMobile.vWD_dateFinFiltreTmp.setValeur(GWDPMonTitanMobile.vWD_dateFinFiltre);

			// 		Retour("FI_PHOTOTEQUE")

			GWDPMonTitanMobile.ms_Project.getfen_wrapper().fWD_fermechoix(new WDChaineU("FI_PHOTOTEQUE"));
		}
	}


	/**
	 * <p>
	 * Classe associée au contrôle <code>btn_Annuler</code>.
	 * </p>
	 */
	class GWDbtn_Annuler extends WDBouton
	{
		/**
		 * 
		 */
		public GWDbtn_Annuler()
		{
			// Calls the base constructor; all property setup is left to initialiserObjet.
			super();
		}

		//------------------------------------------------------------------------------
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Propriété "FenêtreInterne"
			super.setFenetreInterne(GWDFIFI_Phototeque_Filtre.this.getWDFenetreInterneThis());

			// Propriété "Quid"
			super.setQuid(3019611446735486977L);
			// Propriété "CheckSum"
			super.setChecksum("813125229");
			// Propriété "Plan"
			super.setPlan(0);
			// Propriété "Dimension"
			super.setTailleInitiale(150, 42);

			// Propriété "Nom"
			super.setNom("btn_Annuler");
			// Propriété "Type"
			super.setType(4);
			// Propriété "Libellé"
			super.setLibelle("Annuler");

			// Propriété "MenuContextuelSystème"
			super.setMenuContextuelSysteme();
			// Propriété "Note"
			super.setNote("", "");

			// Propriété "Navigable"
			super.setNavigable(true);
			// Same layout block as btn_Valider; only the x position, tab number, altitude and
			// button type differ.
			super.setEtatInitial(0);

			// Propriété "AncrageInitial"
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0);
			// Propriété "NumTab"
			super.setNumTab(4);
			// Propriété "ImageEtat"
			super.setImageEtat(1);
			// Propriété "ImageFondEtat"
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);

			// Propriété "VisibleInitial"
			super.setVisibleInitial(true);
			// Highest altitude in the window, one above btn_Valider.
			super.setAltitude(6);
			super.setLettreAppel(65535);
			// Propriété "TypeBouton"
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			// No image, as for btn_Valider; only the label is shown.
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 0, 8421504);
			super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 0, 8421504);

			// Propriété "CadreRepos"
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
			// Propriété "CadreSurvol"
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
			// Propriété "CadreEnfoncé"
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, 0, 4, 4, 1, 1));
			// Row y 112 starts 13 pixels below the second row (55 + 44 = 99). At x 161 this button
			// spans 161 to 311, 6 pixels right of Valider (5 + 150 = 155) and 5 inside the window
			// width.
			super.setImageFond("", 1, 0, 2, 1);
			// Propriété "PositionInitiale"
			super.setPositionInitiale(161, 112);

			// Evènement "AuClic"

			activerEcoute();

			super.terminerInitialisation();
		}

		//------------------------------------------------------------------------------
		public void activerEcoute()
		{
			// Without this listener the close action below would never run.
			super.activerEcouteurClic();
		}

		/**
		 * The wrapper is closed without calling fermechoix: the filter and the album stay as
		 * they are.
		 */
		public void clicSurBoutonGauche()
		{
			// Only the base click behaviour and the close run; dateDebutFiltre, dateFinFiltre and
			// the Tmp pair keep their previous values.
			super.clicSurBoutonGauche();

			// 		Ferme(fen_wrapper)

			WDAPIFenetre.ferme(GWDPMonTitanMobile.ms_Project.mWD_fen_wrapper);
		}
	}

	//////////////////////////////////////////////////////////////////////////////////
	// Description de la fenêtre
	//////////////////////////////////////////////////////////////////////////////////
	/**
	 * <p>
	 * Constructeur pour la fenêtre <code>FI_Phototeque_Filtre</code>.
	 * </p>
	 */
	public GWDFIFI_Phototeque_Filtre()
	{
		// Calls the base constructor; the fields are set up later, in creerChamps and
		// initialiserObjet.
		super();
	}

	//------------------------------------------------------------------------------
	public void initialiserObjet()
	{
		// The window is 316 by 159, sized to its content: the buttons end at y 154 (112 + 42) and
		// the widest row at x 311.
		super.initialiserObjet();

		// Propriété "Quid"
		super.setQuid(3019611446735093761L);
		// Propriété "CheckSum"
		super.setChecksum("812732013");
		// Propriété "Dimension"
		super.setTailleInitiale(316, 159);
			// Propriété "TailleMinimum"
		super.setTailleMin(0, 0);
		// Propriété "TailleMaximum"
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);

		// Propriété "Nom"
		super.setNom("FI_Phototeque_Filtre");

		// Propriété "MenuContextuelSystème"
		super.setMenuContextuelSysteme();
		// Propriété "Note"
		super.setNote("", "");

		// Propriété "CouleurFond"
		super.setCouleurFond(-1);


		// The window itself registers no listeners; only the two buttons listen for clicks.
		activerEcoute();

		// Each control is set up before it is added. Adding it under the same name it gives itself
		// keeps the name lookup consistent with the control's own name.
		mWD_lib_dateDebut.initialiserObjet();
		super.ajouter("lib_dateDebut", mWD_lib_dateDebut);
		mWD_sai_dateDebut.initialiserObjet();
		super.ajouter("sai_dateDebut", mWD_sai_dateDebut);
		mWD_lib_dateFin.initialiserObjet();
		super.ajouter("lib_dateFin", mWD_lib_dateFin);
		mWD_sai_dateFin.initialiserObjet();
		super.ajouter("sai_dateFin", mWD_sai_dateFin);
		mWD_btn_Valider.initialiserObjet();
		super.ajouter("btn_Valider", mWD_btn_Valider);
		mWD_btn_Annuler.initialiserObjet();
		super.ajouter("btn_Annuler", mWD_btn_Annuler);
		// Called once, after all six controls are added, so the window's setup covers the full set
		// of controls.
		super.terminerInitialisation();
	}

	//------------------------------------------------------------------------------
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
}
