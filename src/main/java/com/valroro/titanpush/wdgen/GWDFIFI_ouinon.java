package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * <p>
 * Fenêtre interne FI_ouinon, chargée dans fen_wrapper : affiche la question reçue en paramètre.
 * Oui renvoie la réponse à fen_wrapper (fermechoix), qui lance la procédure demandée ; Non ferme
 * fen_wrapper sans rien lancer.
 * </p>
 *
 */
public class GWDFIFI_ouinon extends WDFenetreInterne
{
	/**
	 * <p>
	 * Création des champs de la fenêtre.
	 * </p>
	 */
	protected void creerChamps()
	{
		mWD_lib_question = new GWDlib_question();
		mWD_btn_Oui = new GWDbtn_Oui();
		mWD_btn_Non = new GWDbtn_Non();
	}

	//////////////////////////////////////////////////////////////////////////////////
	// Variable
	//////////////////////////////////////////////////////////////////////////////////
	/**
	 * <p>
	 * Référence vers le contrôle WDLibelle GWDlib_question
	 * </p>
	 */
	public GWDlib_question mWD_lib_question;
	/**
	 * <p>
	 * Référence vers le contrôle WDBouton GWDbtn_Oui
	 * </p>
	 */
	public GWDbtn_Oui mWD_btn_Oui;
	/**
	 * <p>
	 * Référence vers le contrôle WDBouton GWDbtn_Non
	 * </p>
	 */
	public GWDbtn_Non mWD_btn_Non;
	/**
	 * <p>
	 * Paramètre de la fenêtre : la question posée.
	 * </p>
	 */
	public WDObjet vWD_p_question = WDVarNonAllouee.ref;
	//////////////////////////////////////////////////////////////////////////////////
	// Procedure
	//////////////////////////////////////////////////////////////////////////////////

	/**
	 * Description pour la procédure déclarerGlobale
	 */
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);

		int WD_ntabParamLen = 0;
		if (WD_tabParam != null)
		{
			WD_ntabParamLen = WD_tabParam.length;
		}

		if (WD_ntabParamLen > 0)
		{
			vWD_p_question = WD_tabParam[0];
		}
		else
		{
			vWD_p_question = null;
			erreurPassageParametreFenetre(WD_ntabParamLen, 1);
		}

		super.ajouterVariableGlobale("p_question", vWD_p_question);
		// The question is a string.
		vWD_p_question = WDParametre.traiterParametre(vWD_p_question, 1, false, 16);
	}


	/**
	 * Description pour la procédure init
	 */
	public void init()
	{
		super.init();

		// lib_question = p_question
		mWD_lib_question.setValeur(vWD_p_question);
	}


	/**
	 * Description pour la procédure activerEcoute
	 */
	public void activerEcoute()
	{
	}


	/**
	 * <p>
	 * Classe associée au contrôle <code>lib_question</code>.
	 * </p>
	 */
	class GWDlib_question extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_ouinon.this.getWDFenetreInterneThis());
			super.setQuid(3019611365130780673L);
			super.setChecksum("812519021");
			super.setNom("lib_question");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Question");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(5, 5);
			super.setTailleInitiale(306, 100);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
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
	 * Classe associée au contrôle <code>btn_Oui</code>.
	 * </p>
	 */
	class GWDbtn_Oui extends WDBouton
	{
		/**
		 * 
		 */
		public GWDbtn_Oui()
		{
			super();
		}

		//------------------------------------------------------------------------------
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Propriété "FenêtreInterne"
			super.setFenetreInterne(GWDFIFI_ouinon.this.getWDFenetreInterneThis());

			// Propriété "Quid"
			super.setQuid(3019611365130846209L);
			// Propriété "CheckSum"
			super.setChecksum("812584557");
			// Propriété "Plan"
			super.setPlan(0);
			// Propriété "Dimension"
			super.setTailleInitiale(150, 42);

			// Propriété "Nom"
			super.setNom("btn_Oui");
			// Propriété "Type"
			super.setType(4);
			// Propriété "Libellé"
			super.setLibelle("Oui");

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
			super.setNumTab(1);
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
			// Propriété "PositionInitiale"
			super.setPositionInitiale(5, 112);

			// Evènement "AuClic"

			activerEcoute();

			super.terminerInitialisation();
		}

		//------------------------------------------------------------------------------
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		/**
		 * The answer goes to fWD_fermechoix on the wrapper window, which runs the procedure
		 * named by the caller (lancerReplication, SupprimerTouteNotification,
		 * marquerNotificationCommeLu) and then closes the wrapper.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// 		Retour(Vrai)

			GWDPMonTitanMobile.ms_Project.getfen_wrapper().fWD_fermechoix(new WDBooleen(true));
		}
	}


	/**
	 * <p>
	 * Classe associée au contrôle <code>btn_Non</code>.
	 * </p>
	 */
	class GWDbtn_Non extends WDBouton
	{
		/**
		 * 
		 */
		public GWDbtn_Non()
		{
			super();
		}

		//------------------------------------------------------------------------------
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Propriété "FenêtreInterne"
			super.setFenetreInterne(GWDFIFI_ouinon.this.getWDFenetreInterneThis());

			// Propriété "Quid"
			super.setQuid(3019611365130911745L);
			// Propriété "CheckSum"
			super.setChecksum("812650093");
			// Propriété "Plan"
			super.setPlan(0);
			// Propriété "Dimension"
			super.setTailleInitiale(150, 42);

			// Propriété "Nom"
			super.setNom("btn_Non");
			// Propriété "Type"
			super.setType(4);
			// Propriété "Libellé"
			super.setLibelle("Non");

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
			super.setAltitude(3);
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
			super.setPositionInitiale(161, 112);

			// Evènement "AuClic"

			activerEcoute();

			super.terminerInitialisation();
		}

		//------------------------------------------------------------------------------
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		/**
		 * The wrapper is closed without calling fermechoix, so the caller's procedure does not
		 * run.
		 */
		public void clicSurBoutonGauche()
		{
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
	 * Constructeur pour la fenêtre <code>FI_ouinon</code>.
	 * </p>
	 */
	public GWDFIFI_ouinon()
	{
		super();
	}

	//------------------------------------------------------------------------------
	public void initialiserObjet()
	{
		super.initialiserObjet();

		// Propriété "Quid"
		super.setQuid(3019611365130715137L);
		// Propriété "CheckSum"
		super.setChecksum("812453485");
		// Propriété "Dimension"
		super.setTailleInitiale(316, 159);
			// Propriété "TailleMinimum"
		super.setTailleMin(0, 0);
		// Propriété "TailleMaximum"
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);

		// Propriété "Nom"
		super.setNom("FI_ouinon");

		// Propriété "MenuContextuelSystème"
		super.setMenuContextuelSysteme();
		// Propriété "Note"
		super.setNote("", "");

		// Propriété "CouleurFond"
		super.setCouleurFond(-1);


		activerEcoute();

		mWD_lib_question.initialiserObjet();
		super.ajouter("lib_question", mWD_lib_question);
		mWD_btn_Oui.initialiserObjet();
		super.ajouter("btn_Oui", mWD_btn_Oui);
		mWD_btn_Non.initialiserObjet();
		super.ajouter("btn_Non", mWD_btn_Non);
		super.terminerInitialisation();
	}

	//------------------------------------------------------------------------------
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
}
