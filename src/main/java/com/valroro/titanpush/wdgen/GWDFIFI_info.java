package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * <p>
 * Fenêtre interne FI_info, chargée dans fen_wrapper : affiche le texte (ou le buffer) reçu en
 * paramètre, et un bouton OK qui ferme la fenêtre fen_wrapper.
 * </p>
 *
 */
public class GWDFIFI_info extends WDFenetreInterne
{
	/**
	 * <p>
	 * Création des champs de la fenêtre.
	 * </p>
	 */
	protected void creerChamps()
	{
		mWD_lib_texte = new GWDlib_texte();
		mWD_btn_OK = new GWDbtn_OK();
	}

	//////////////////////////////////////////////////////////////////////////////////
	// Variable
	//////////////////////////////////////////////////////////////////////////////////
	/**
	 * <p>
	 * Référence vers le contrôle WDLibelle GWDlib_texte
	 * </p>
	 */
	public GWDlib_texte mWD_lib_texte;
	/**
	 * <p>
	 * Référence vers le contrôle WDBouton GWDbtn_OK
	 * </p>
	 */
	public GWDbtn_OK mWD_btn_OK;
	/**
	 * <p>
	 * Paramètre de la fenêtre : le texte à afficher (chaîne ou buffer).
	 * </p>
	 */
	public WDObjet vWD_p_texte = WDVarNonAllouee.ref;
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
			vWD_p_texte = WD_tabParam[0];
		}
		else
		{
			vWD_p_texte = null;
			erreurPassageParametreFenetre(WD_ntabParamLen, 1);
		}

		super.ajouterVariableGlobale("p_texte", vWD_p_texte);
		// The parameter is untyped: a string (error messages) or a buffer (TokenDevice). It is
		// read the way awAlerte reads the text it shows in a label.
		vWD_p_texte = WDParametre.traiterParametre(vWD_p_texte, 1, false, 30);
	}


	/**
	 * Description pour la procédure init
	 */
	public void init()
	{
		super.init();

		// lib_texte = p_texte
		mWD_lib_texte.setValeur(vWD_p_texte);
	}


	/**
	 * Description pour la procédure activerEcoute
	 */
	public void activerEcoute()
	{
	}


	/**
	 * <p>
	 * Classe associée au contrôle <code>lib_texte</code>.
	 * </p>
	 */
	class GWDlib_texte extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_info.this.getWDFenetreInterneThis());
			super.setQuid(3019611283526401025L);
			super.setChecksum("812240301");
			super.setNom("lib_texte");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Information");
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
	 * Classe associée au contrôle <code>btn_OK</code>.
	 * </p>
	 */
	class GWDbtn_OK extends WDBouton
	{
		/**
		 * 
		 */
		public GWDbtn_OK()
		{
			super();
		}

		//------------------------------------------------------------------------------
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Propriété "FenêtreInterne"
			super.setFenetreInterne(GWDFIFI_info.this.getWDFenetreInterneThis());

			// Propriété "Quid"
			super.setQuid(3019611283526466561L);
			// Propriété "CheckSum"
			super.setChecksum("812305837");
			// Propriété "Plan"
			super.setPlan(0);
			// Propriété "Dimension"
			super.setTailleInitiale(306, 42);

			// Propriété "Nom"
			super.setNom("btn_OK");
			// Propriété "Type"
			super.setType(4);
			// Propriété "Libellé"
			super.setLibelle("OK");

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
		 * The message is only acknowledged: the wrapper is closed without going through
		 * fermechoix, since nothing waits for an answer.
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
	 * Constructeur pour la fenêtre <code>FI_info</code>.
	 * </p>
	 */
	public GWDFIFI_info()
	{
		super();
	}

	//------------------------------------------------------------------------------
	public void initialiserObjet()
	{
		super.initialiserObjet();

		// Propriété "Quid"
		super.setQuid(3019611283526335489L);
		// Propriété "CheckSum"
		super.setChecksum("812174765");
		// Propriété "Dimension"
		super.setTailleInitiale(316, 159);
			// Propriété "TailleMinimum"
		super.setTailleMin(0, 0);
		// Propriété "TailleMaximum"
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);

		// Propriété "Nom"
		super.setNom("FI_info");

		// Propriété "MenuContextuelSystème"
		super.setMenuContextuelSysteme();
		// Propriété "Note"
		super.setNote("", "");

		// Propriété "CouleurFond"
		super.setCouleurFond(-1);


		activerEcoute();

		mWD_lib_texte.initialiserObjet();
		super.ajouter("lib_texte", mWD_lib_texte);
		mWD_btn_OK.initialiserObjet();
		super.ajouter("btn_OK", mWD_btn_OK);
		super.terminerInitialisation();
	}

	//------------------------------------------------------------------------------
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
}
