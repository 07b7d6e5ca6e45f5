/*
 * Shows a list of choices as one button per row in a repeating zone, plus an abandon button, and
 * hands the picked result to the project's fen_wrapper through fWD_fermechoix. creerChamps builds
 * the two control objects, initialiserObjet configures and registers them, declarerGlobale stores
 * the first window parameter as the associative array vWD_tabBouton, and init turns each array
 * entry into a zone row. init reads vWD_tabBouton, so declarerGlobale must have run first. A row
 * button sends the zone's current value, and the abandon button sends the integer 0.
 */
package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * <p>
 * Fenêtre interne FI_choix affichant dans une zone répétée un bouton par
 * choix reçu en paramètre, ainsi qu'un bouton d'abandon.
 * </p>
 *
 */
public class GWDFIFI_choix extends WDFenetreInterne
{
	/**
	 * <p>
	 * Création des champs de la fenêtre.
	 * </p>
	 */
	protected void creerChamps()
	{
		// Both fields must exist before initialiserObjet runs, because it calls initialiserObjet
		// on each and registers it under its name.
		mWD_zr_choix = new GWDzr_choix();
		mWD_btn_abandon = new GWDbtn_abandon();
	}

	//////////////////////////////////////////////////////////////////////////////////
	// Variable
	//////////////////////////////////////////////////////////////////////////////////
	/**
	 * <p>
	 * Référence vers le contrôle WDZoneRepetee GWDzr_choix
	 * </p>
	 */
	public GWDzr_choix mWD_zr_choix;
	/**
	 * <p>
	 * Référence vers le contrôle WDBouton GWDbtn_abandon
	 * </p>
	 */
	public GWDbtn_abandon mWD_btn_abandon;
	/**
	 * <p>
	 * Variable globale de la fenêtre :<br>
	 * tableau associatif contenant les boutons (clef / valeur)
	 * </p>
	 */
	public WDObjet vWD_tabBouton = WDVarNonAllouee.ref;
	//////////////////////////////////////////////////////////////////////////////////
	// Procedure
	//////////////////////////////////////////////////////////////////////////////////

	/**
	 * Description pour la procédure déclarerGlobale
	 */
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		// The base class handles the parameters first, and this window then reads its own single
		// expected parameter from the same array.
		super.declarerGlobale(WD_tabParam);

		// A null array is treated like an empty one: the length stays 0 and the else branch is
		// taken.
		int WD_ntabParamLen = 0;
		if (WD_tabParam != null)
		{
			WD_ntabParamLen = WD_tabParam.length;
		}

		if (WD_ntabParamLen > 0)
		{
			// Only the first parameter is used; any further ones are ignored here.
			vWD_tabBouton = WD_tabParam[0];
		}
		else
		{
			vWD_tabBouton = null;
			// Receives the number of parameters actually passed (0 here) and 1, the count this
			// window reads.
			erreurPassageParametreFenetre(WD_ntabParamLen, 1);
		}

		// The registered object is the field as it stood before the next line reassigns it: the
		// raw parameter, or null when none was passed.
		super.ajouterVariableGlobale("tabBouton", vWD_tabBouton);
		// Converts the raw parameter to an associative array whose elements are typed
		// GWDCstBoutonChoix, and keeps the converted result in the field that init iterates over.
		vWD_tabBouton = (WDParametre.traiterParametreTableauAssociatif(vWD_tabBouton, 1, false, 36, GWDCstBoutonChoix.class));



	}


	/**
	 * Description pour la procédure init
	 */
	public void init()
	{
		// Base initialisation comes first; the zone is then emptied, so running init again
		// rebuilds the list instead of appending duplicate rows.
		super.init();

		 // Vider la zone répétée (zr_choix)
		 WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_zr_choix);

		

		/* Remplissage de la zone répétée avec les boutons du tableau
		 */
		WDObjet vWD_i = null;

		// Pour i = 1 A Taille(tabBouton)
		// {
		WDObjet vWD_debut = null;
		WDObjet vWD_borneMax = null;
		// The loop bound is the element count of tabBouton. For example, 3 entries give i = 1, 2,
		// 3; an empty array gives 0, so the test 1 <= 0 fails and no row is added.
		vWD_borneMax = new WDEntier4 (WDAPITableau.tableauOccurrence(vWD_tabBouton));
		vWD_debut =  new WDEntier4 (1);
		// vWD_i is the same object as vWD_debut and opInc increments it in place. Each pass
		// creates a new GWDCstBoutonChoix, fills it from tabBouton[i], and adds a row whose values
		// are its libelle and valeur, in the order the zone's attributes are added.
		for (vWD_i = vWD_debut; vWD_i.opInfEgal(vWD_borneMax); vWD_i.opInc() /* Incrémentation interne */)
		{
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			
			// 	monBouton : GWDCstBoutonChoix =  GWDCstBoutonChoix()
			
			WDObjet vWD_monBouton = new GWDCstBoutonChoix();
			
			//     monBouton = tabBouton[i]
			vWD_monBouton.setValeur(vWD_tabBouton.get(vWD_i));
			//     ZoneRépétéeAjouteLigne(zr_choix, monBouton.mWD_libelle, monBouton.mWD_valeur)
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_zr_choix, new WDObjet[]{ vWD_monBouton.checkType(GWDCstBoutonChoix.class).mWD_libelle, vWD_monBouton.checkType(GWDCstBoutonChoix.class).mWD_valeur});
			
		}



	}


	/**
	 * Description pour la procédure activerEcoute
	 */
	public void activerEcoute()
	{
	}


	/**
	 * <p>
	 * Classe associée au contrôle <code>zr_choix</code>.
	 * </p>
	 */
	class GWDzr_choix extends WDZoneRepetee
	{
		/**
		 * Row attribute whose values go to the label of each row's btn_choix, so a row's first
		 * value becomes that row's button caption.
		 */
		class GWDlib_btn extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();


				// Propriété "Nom"
				super.setNom("lib_btn");
				// Propriété "AttributAssocié"
				super.setChampAssocie(mWD_btn_choix);
				// Propriété "ProprietéAssociée"
				super.setProprieteAssocie(EWDPropriete.PROP_LIBELLE);

				// Calls the zone's own activerEcoute, whose body is empty, so no listener is
				// registered here.
				GWDzr_choix.this.activerEcoute();

				super.terminerInitialisation();
			}
		}

		/**
		 * Has no associated control and only the value property, so it holds each row's second
		 * value without displaying it.
		 */
		class GWDvaleur extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();


				// Propriété "Nom"
				super.setNom("valeur");
				// Propriété "ProprietéAssociée"
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);

				GWDzr_choix.this.activerEcoute();

				super.terminerInitialisation();
			}
		}

		/**
		 * Bound to btn_choix with an undefined property; init never supplies a value for it.
		 */
		class GWDtype extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();


				// Propriété "Nom"
				super.setNom("type");
				// Propriété "AttributAssocié"
				super.setChampAssocie(mWD_btn_choix);
				// Propriété "ProprietéAssociée"
				super.setProprieteAssocie(EWDPropriete.PROP_UNDEF);

				GWDzr_choix.this.activerEcoute();

				super.terminerInitialisation();
			}
		}

		/**
		 * Button repeated in every row of zr_choix; its caption comes from lib_btn.
		 */
		class GWDbtn_choix extends WDBouton
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// Propriété "FenêtreInterne"
				super.setFenetreInterne(GWDFIFI_choix.this.getWDFenetreInterneThis());

				// Propriété "Quid"
				super.setQuid(3003057445681028720L);
				// Propriété "CheckSum"
				super.setChecksum("731244134");

				// Propriété "Nom"
				super.setNom("btn_choix");
				// Propriété "Type"
				super.setType(4);
				// Propriété "Libellé"
				super.setLibelle("le plus grand libéllé de bouton posssible sera lui");

				// Propriété "MenuContextuelSystème"
				super.setMenuContextuelSysteme();
				// Propriété "Note"
				super.setNote("", "");

				// Propriété "Navigable"
				super.setNavigable(true);
				// Position (1, 1) with size 358 x 34 keeps the button inside a 360 x 35 row: 1 +
				// 358 = 359 and 1 + 34 = 35.
				super.setEtatInitial(0);
				super.setPositionInitiale(1, 1);
				super.setTailleInitiale(358, 34);
				super.setPlan(0);

				// Propriété "ImageEtat"
				super.setImageEtat(1);
				// Propriété "ImageFondEtat"
				super.setImageFondEtat(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);

				// Propriété "Altitude"
				super.setAltitude(1);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
				super.setNumTab(1);
				super.setLettreAppel(65535);

				// Propriété "TypeBouton"
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0, 0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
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

				// Evènement "AuClic"

				activerEcoute();

				// Called last, after the properties and the click listener are in place.
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
				// Without this, clicks would not reach clicSurBoutonGauche.
				super.activerEcouteurClic();
			}

			/**
			 * Whichever row's button is clicked, the value sent is read from zr_choix itself, not
			 * from the button or the row's attributes.
			 */
			public void clicSurBoutonGauche()
			{
				// The inherited click handling runs before the result is handed to fWD_fermechoix.
				super.clicSurBoutonGauche();

				// 		Retour(zr_choix)

				GWDPMonTitanMobile.ms_Project.getfen_wrapper().fWD_fermechoix(mWD_zr_choix.getValeur());
			}



		}

		/**
		 * 
		 */
		public GWDzr_choix()
		{
			super();
		}

		//------------------------------------------------------------------------------
		public void initialiserSousObjets()
		{
			// Each attribute is initialised before it is added, and the add order (lib_btn,
			// valeur, type) is the order in which row values are matched. The button is registered
			// as a child control named "btn_choix".
			super.initialiserSousObjets();

			// lib_btn and type bind to mWD_btn_choix before that button's own initialiserObjet
			// runs at the later call. This works because field initialisers have already
			// constructed the object.
			mWD_lib_btn.initialiserObjet();
			super.ajouterAttributZR(mWD_lib_btn);
			mWD_valeur.initialiserObjet();
			super.ajouterAttributZR(mWD_valeur);
			mWD_type.initialiserObjet();
			super.ajouterAttributZR(mWD_type);
			mWD_btn_choix.initialiserObjet();
			super.ajouterChamp("btn_choix", mWD_btn_choix);

			creerAttributAuto();
		}

		//------------------------------------------------------------------------------
		public void initialiserObjet()
		{
			// The zone's own properties are set first, and its sub-objects are initialised by the
			// later initialiserSousObjets call, just before terminerInitialisation.
			super.initialiserObjet();

			// Propriété "FenêtreInterne"
			super.setFenetreInterne(GWDFIFI_choix.this.getWDFenetreInterneThis());
			// Propriété "Dimension"
			super.setRectCompPrincipal(0, 0, 360, 35);
			// Propriété "Quid"
			super.setQuid(3003057402731018221L);
			// Propriété "CheckSum"
			super.setChecksum("730918441");
			
			// Propriété "Nom"
			super.setNom("zr_choix");
			// Propriété "Type"
			super.setType(30);
			// Propriété "Libellé"
			super.setLibelle("Zone répétée");

			// Propriété "MenuContextuelSystème"
			super.setMenuContextuelSysteme();
			// Propriété "Note"
			super.setNote("", "");

			// Propriété "Navigable"
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 0);
			// Same 360 x 128 as the window itself. With 35-pixel rows, 128 / 35 gives three full
			// rows visible at once.
			super.setTailleInitiale(360, 128);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(1);

			// Propriété "ModeAscenseur"
			super.setModeAscenseur(1, 1);
			// Propriété "ModeSélection"
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);


			// Propriété "ParamAffichage"
			super.setParamAffichage(0, 1, 350, 35);
			// Propriété "BoutonEnroulerDérouler"
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false, null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0, "", false, false, "", false, false);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -2.0, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(true, 0);

			// Propriété "StyleSéparateursHorizontaux"
			super.setStyleSeparateurHorizontaux(0, 0);
			// Propriété "DessinerLigneVide"
			super.setDessinerLigneVide(false);
			super.setCouleurCellule(16777215, 16777215, -176160768, -1);
			super.setImagePlusMoins("");
			


			// Empty for this zone; the click listener lives on btn_choix.
			activerEcoute();

			initialiserSousObjets();
			super.terminerInitialisation();
		}

		//------------------------------------------------------------------------------
		public void activerEcoute()
		{
		}


		/**
		 * Field initialisers run during construction, so all four sub-objects exist before
		 * initialiserSousObjets uses them.
		 */
		public GWDlib_btn mWD_lib_btn = new GWDlib_btn();
		public GWDvaleur mWD_valeur = new GWDvaleur();
		public GWDtype mWD_type = new GWDtype();
		public GWDbtn_choix mWD_btn_choix = new GWDbtn_choix();
	}


	/**
	 * <p>
	 * Classe associée au contrôle <code>btn_abandon</code>.
	 * </p>
	 */
	class GWDbtn_abandon extends WDBouton
	{
		/**
		 * 
		 */
		public GWDbtn_abandon()
		{
			super();
		}

		//------------------------------------------------------------------------------
		public void initialiserObjet()
		{
			// Configured like btn_choix apart from its height (42), button type 3, tab number 2,
			// altitude 2 and its position.
			super.initialiserObjet();
			// Propriété "FenêtreInterne"
			super.setFenetreInterne(GWDFIFI_choix.this.getWDFenetreInterneThis());

			// Propriété "Quid"
			super.setQuid(3003060636857218420L);
			// Propriété "CheckSum"
			super.setChecksum("746733649");
			// Propriété "Plan"
			super.setPlan(0);
			// Propriété "Dimension"
			super.setTailleInitiale(358, 42);

			// Propriété "Nom"
			super.setNom("btn_abandon");
			// Propriété "Type"
			super.setType(4);
			// Propriété "Libellé"
			super.setLibelle("le plus grand libéllé de bouton");

			// Propriété "MenuContextuelSystème"
			super.setMenuContextuelSysteme();
			// Propriété "Note"
			super.setNote("", "");

			// Propriété "Navigable"
			super.setNavigable(true);
			super.setEtatInitial(0);

			// Propriété "AncrageInitial"
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0);
			// Propriété "NumTab"
			super.setNumTab(2);
			// Propriété "ImageEtat"
			super.setImageEtat(1);
			// Propriété "ImageFondEtat"
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);

			// Propriété "VisibleInitial"
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setLettreAppel(65535);
			// Propriété "TypeBouton"
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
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
			super.setPositionInitiale(451, 77);

			// Evènement "AuClic"

			activerEcoute();

			super.terminerInitialisation();
		}

		//------------------------------------------------------------------------------
		public void activerEcoute()
		{
			// Enables click events so that clicSurBoutonGauche is called.
			super.activerEcouteurClic();
		}

		/**
		 * Sends the integer 0 instead of the zone value, through the same fWD_fermechoix call the
		 * row buttons use.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// 		Retour(0)

			GWDPMonTitanMobile.ms_Project.getfen_wrapper().fWD_fermechoix(new WDEntier4(0));
		}



	}

	//////////////////////////////////////////////////////////////////////////////////
	// Description de la fenêtre
	//////////////////////////////////////////////////////////////////////////////////
	/**
	 * <p>
	 * Constructeur pour la fenêtre <code>FI_choix</code>.
	 * </p>
	 */
	public GWDFIFI_choix()
	{
		super();
	}

	//------------------------------------------------------------------------------
	public void initialiserObjet()
	{
		// Window properties are set first, then each control is initialised and registered under
		// the name used elsewhere ("zr_choix", "btn_abandon"), and terminerInitialisation closes
		// the sequence.
		super.initialiserObjet();

		// Propriété "Quid"
		super.setQuid(3003057235226992455L);
		// Propriété "CheckSum"
		super.setChecksum("730618092");
		// Propriété "Dimension"
		super.setTailleInitiale(360, 128);
			// Propriété "TailleMinimum"
		super.setTailleMin(0, 0);
		// Propriété "TailleMaximum"
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);

		// Propriété "Nom"
		super.setNom("FI_choix");

		// Propriété "MenuContextuelSystème"
		super.setMenuContextuelSysteme();
		// Propriété "Note"
		super.setNote("", "");

		// Propriété "CouleurFond"
		super.setCouleurFond(-1);


		// The window's activerEcoute is empty, so only the buttons register listeners.
		activerEcoute();

		mWD_zr_choix.initialiserObjet();
		super.ajouter("zr_choix", mWD_zr_choix);
		mWD_btn_abandon.initialiserObjet();
		super.ajouter("btn_abandon", mWD_btn_abandon);
		super.terminerInitialisation();
	}

	//------------------------------------------------------------------------------
	public boolean isUniteAffichageLogique()
	{
		// Fixed to false for this window.
		return false;
	}
}
