package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

/**
 * <p>
 * Fenêtre interne FI_Action : volet de balayage des lignes de ZR_Alerte (FI_Notification).
 * Un bouton supprime la notification de la ligne balayée, l'autre inverse son état lu / non lu.
 * </p>
 *
 */
public class GWDFIFI_Action extends WDFenetreInterne
{
	/**
	 * <p>
	 * Création des champs de la fenêtre.
	 * </p>
	 */
	protected void creerChamps()
	{
		mWD_btn_Supprimer = new GWDbtn_Supprimer();
		mWD_btn_Lu = new GWDbtn_Lu();
	}

	//////////////////////////////////////////////////////////////////////////////////
	// Variable
	//////////////////////////////////////////////////////////////////////////////////
	/**
	 * <p>
	 * Référence vers le contrôle WDBouton GWDbtn_Supprimer
	 * </p>
	 */
	public GWDbtn_Supprimer mWD_btn_Supprimer;
	/**
	 * <p>
	 * Référence vers le contrôle WDBouton GWDbtn_Lu
	 * </p>
	 */
	public GWDbtn_Lu mWD_btn_Lu;
	//////////////////////////////////////////////////////////////////////////////////
	// Procedure
	//////////////////////////////////////////////////////////////////////////////////

	/**
	 * Description pour la procédure déclarerGlobale
	 */
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		// The swipe pane is loaded by the repeated zone without parameters. None is read.
		super.declarerGlobale(WD_tabParam);

		if (WD_tabParam != null)
		{
			int WD_ntabParamLen = WD_tabParam.length;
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
	 * Classe associée au contrôle <code>btn_Supprimer</code>.
	 * </p>
	 */
	class GWDbtn_Supprimer extends WDBouton
	{
		/**
		 * 
		 */
		public GWDbtn_Supprimer()
		{
			super();
		}

		//------------------------------------------------------------------------------
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Propriété "FenêtreInterne"
			super.setFenetreInterne(GWDFIFI_Action.this.getWDFenetreInterneThis());

			// Propriété "Quid"
			super.setQuid(3019611527339606017L);
			// Propriété "CheckSum"
			super.setChecksum("813338221");
			// Propriété "Plan"
			super.setPlan(0);
			// Propriété "Dimension"
			super.setTailleInitiale(70, 70);

			// Propriété "Nom"
			super.setNom("btn_Supprimer");
			// Propriété "Type"
			super.setType(4);
			// Propriété "Libellé"
			super.setLibelle("Supprimer");

			// Propriété "MenuContextuelSystème"
			super.setMenuContextuelSysteme();
			// Propriété "Note"
			super.setNote("", "");

			// Propriété "Navigable"
			super.setNavigable(true);
			super.setEtatInitial(0);

			// Propriété "AncrageInitial"
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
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
			super.setAltitude(1);
			super.setLettreAppel(65535);
			// Propriété "TypeBouton"
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(2);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			// The image is the one registered in declarerRessources under this exact name.
			super.setImage("C:\\Mobile\\MonTitanMobile\\SUPPRESSION3.PNG?E5", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("MS Shell Dlg", -9.0, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("MS Shell Dlg", -9.0, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg", -9.0, 0), 0, 8421504);

			// Propriété "CadreRepos"
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, 2105599, 4, 4, 0, 0x1));
			// Propriété "CadreSurvol"
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, 2105599, 4, 4, 0, 0x1));
			// Propriété "CadreEnfoncé"
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, 2105599, 4, 4, 0, 0x1));
			super.setImageFond("", 1, 0, 2, 1);
			// Propriété "PositionInitiale"
			super.setPositionInitiale(0, 0);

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
		 * The row is the zone's current value, the row being swiped. SupprimerUneNotification
		 * deletes the record and the row, updates the badge and closes the swipe.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// 		Fen_General.SupprimerUneNotification(ZR_Alerte)

			GWDPMonTitanMobile.ms_Project.getFen_General().fWD_supprimerUneNotification(GWDPMonTitanMobile.ms_Project.getFI_Notification().mWD_ZR_Alerte.getValeur());
		}
	}


	/**
	 * <p>
	 * Classe associée au contrôle <code>btn_Lu</code>.
	 * </p>
	 */
	class GWDbtn_Lu extends WDBouton
	{
		/**
		 * 
		 */
		public GWDbtn_Lu()
		{
			super();
		}

		//------------------------------------------------------------------------------
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Propriété "FenêtreInterne"
			super.setFenetreInterne(GWDFIFI_Action.this.getWDFenetreInterneThis());

			// Propriété "Quid"
			super.setQuid(3019611527339671553L);
			// Propriété "CheckSum"
			super.setChecksum("813403757");
			// Propriété "Plan"
			super.setPlan(0);
			// Propriété "Dimension"
			super.setTailleInitiale(70, 70);

			// Propriété "Nom"
			super.setNom("btn_Lu");
			// Propriété "Type"
			super.setType(4);
			// Propriété "Libellé"
			super.setLibelle("Lu / non lu");

			// Propriété "MenuContextuelSystème"
			super.setMenuContextuelSysteme();
			// Propriété "Note"
			super.setNote("", "");

			// Propriété "Navigable"
			super.setNavigable(true);
			super.setEtatInitial(0);

			// Propriété "AncrageInitial"
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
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
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(2);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			// The image is the one registered in declarerRessources under this exact name.
			super.setImage("C:\\Mobile\\MonTitanMobile\\OEIL2.PNG?E5", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("MS Shell Dlg", -9.0, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("MS Shell Dlg", -9.0, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg", -9.0, 0), 0, 8421504);

			// Propriété "CadreRepos"
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, 1842359, 4, 4, 0, 0x1));
			// Propriété "CadreSurvol"
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, 1842359, 4, 4, 0, 0x1));
			// Propriété "CadreEnfoncé"
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(0x1, -201326592, 0, 1842359, 4, 4, 0, 0x1));
			super.setImageFond("", 1, 0, 2, 1);
			// Propriété "PositionInitiale"
			super.setPositionInitiale(70, 0);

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
		 * Same row as btn_Supprimer. MarquerUneNotificationCommeLu toggles the lu field and the
		 * row's unread marker, updates the badge and closes the swipe.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// 		Fen_General.MarquerUneNotificationCommeLu(ZR_Alerte)

			GWDPMonTitanMobile.ms_Project.getFen_General().fWD_marquerUneNotificationCommeLu(GWDPMonTitanMobile.ms_Project.getFI_Notification().mWD_ZR_Alerte.getValeur());
		}
	}

	//////////////////////////////////////////////////////////////////////////////////
	// Description de la fenêtre
	//////////////////////////////////////////////////////////////////////////////////
	/**
	 * <p>
	 * Constructeur pour la fenêtre <code>FI_Action</code>.
	 * </p>
	 */
	public GWDFIFI_Action()
	{
		super();
	}

	//------------------------------------------------------------------------------
	public void initialiserObjet()
	{
		super.initialiserObjet();

		// Propriété "Quid"
		super.setQuid(3019611527339540481L);
		// Propriété "CheckSum"
		super.setChecksum("813272685");
		// Propriété "Dimension"
		super.setTailleInitiale(140, 70);
			// Propriété "TailleMinimum"
		super.setTailleMin(0, 0);
		// Propriété "TailleMaximum"
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);

		// Propriété "Nom"
		super.setNom("FI_Action");

		// Propriété "MenuContextuelSystème"
		super.setMenuContextuelSysteme();
		// Propriété "Note"
		super.setNote("", "");

		// Propriété "CouleurFond"
		super.setCouleurFond(-1);


		activerEcoute();

		mWD_btn_Supprimer.initialiserObjet();
		super.ajouter("btn_Supprimer", mWD_btn_Supprimer);
		mWD_btn_Lu.initialiserObjet();
		super.ajouter("btn_Lu", mWD_btn_Lu);
		super.terminerInitialisation();
	}

	//------------------------------------------------------------------------------
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
}
