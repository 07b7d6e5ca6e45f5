package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

/**
 * <p>
 * Fenêtre interne FI_PULL_TO_REFRESH : en-tête affiché au-dessus de ZR_Alerte pendant le
 * « tirer pour rafraîchir » (image animée, sans code).
 * </p>
 *
 */
public class GWDFIFI_PULL_TO_REFRESH extends WDFenetreInterne
{
	/**
	 * <p>
	 * Création des champs de la fenêtre.
	 * </p>
	 */
	protected void creerChamps()
	{
		mWD_IMG_PTR = new GWDIMG_PTR();
	}

	//////////////////////////////////////////////////////////////////////////////////
	// Variable
	//////////////////////////////////////////////////////////////////////////////////
	/**
	 * <p>
	 * Référence vers le contrôle WDChampImage GWDIMG_PTR
	 * </p>
	 */
	public GWDIMG_PTR mWD_IMG_PTR;
	//////////////////////////////////////////////////////////////////////////////////
	// Procedure
	//////////////////////////////////////////////////////////////////////////////////

	/**
	 * Description pour la procédure déclarerGlobale
	 */
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		// The header is loaded by the repeated zone without parameters. None is read.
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
	 * Classe associée au contrôle <code>IMG_PTR</code>.
	 * </p>
	 */
	class GWDIMG_PTR extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_PULL_TO_REFRESH.this.getWDFenetreInterneThis());
			super.setQuid(3019611608943984641L);
			super.setChecksum("813618285");
			super.setNom("IMG_PTR");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(140, 5);
			super.setTailleInitiale(40, 40);
			// The image is the one registered in declarerRessources under this exact name.
			super.setValeurInitiale("C:\\Mobile\\MonTitanMobile\\WD_PULLTOREFRESH_ANDROID.PNG?Moving2_L1H5T50");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(5, 0, 1000, 500, 1000, 0);
			super.setTransparence(1);
			super.setParamImage(6, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1, 1, false, 300, true, false);
			super.setAnimationInitiale(true);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(3355443, creerPolice_GEN("Roboto", -18.0, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 4, 4, 0, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	//////////////////////////////////////////////////////////////////////////////////
	// Description de la fenêtre
	//////////////////////////////////////////////////////////////////////////////////
	/**
	 * <p>
	 * Constructeur pour la fenêtre <code>FI_PULL_TO_REFRESH</code>.
	 * </p>
	 */
	public GWDFIFI_PULL_TO_REFRESH()
	{
		super();
	}

	//------------------------------------------------------------------------------
	public void initialiserObjet()
	{
		super.initialiserObjet();

		// Propriété "Quid"
		super.setQuid(3019611608943919105L);
		// Propriété "CheckSum"
		super.setChecksum("813552749");
		// Propriété "Dimension"
		super.setTailleInitiale(320, 50);
			// Propriété "TailleMinimum"
		super.setTailleMin(0, 0);
		// Propriété "TailleMaximum"
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);

		// Propriété "Nom"
		super.setNom("FI_PULL_TO_REFRESH");

		// Propriété "MenuContextuelSystème"
		super.setMenuContextuelSysteme();
		// Propriété "Note"
		super.setNote("", "");

		// Propriété "CouleurFond"
		super.setCouleurFond(-1);


		activerEcoute();

		mWD_IMG_PTR.initialiserObjet();
		super.ajouter("IMG_PTR", mWD_IMG_PTR);
		super.terminerInitialisation();
	}

	//------------------------------------------------------------------------------
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
}
