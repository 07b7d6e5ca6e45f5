package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.api.WDAPINet;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.html.WDChampHTML;

/**
 * <p>
 * Fenêtre interne FI_webEntourageOnline affichant dans un champ HTML la page
 * du serveur associée au jeton de l'appareil.
 * <br>
 * Si internet n'est pas accessible, un message d'erreur est affiché à la place.
 * </p>
 *
 */
public class GWDFIFI_webEntourageOnline extends WDFenetreInterne
{
	/**
	 * <p>
	 * Création des champs de la fenêtre.
	 * </p>
	 */
	protected void creerChamps()
	{
		// declarerGlobale writes into this control, so it has to be created before that method
		// runs.
		mWD_HTML1 = new GWDHTML1();
	}

	//////////////////////////////////////////////////////////////////////////////////
	// Public Member Variables
	//////////////////////////////////////////////////////////////////////////////////
	/**
	 * <p>
	 * Référence vers le contrôle WDChampHTML GWDHTML1
	 * </p>
	 */
	public GWDHTML1 mWD_HTML1;

	//////////////////////////////////////////////////////////////////////////////////
	// Description des procédures stockées
	//////////////////////////////////////////////////////////////////////////////////
	/// <summary>
	/// <para>
	/// Description de la procédure "declarerGlobale".
	/// </para>
	/// </summary>
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);

		if (WD_tabParam != null)
		{
			int WD_ntabParamLen = WD_tabParam.length;
		}
		// Connectivity is checked once, when the window's globals are declared. Nothing in this
		// class checks it again or reloads the page afterwards.
		if (WDAPINet.internetConnecte().opEgal(true))
		{
			// The value is a URL built from the project's server, then "/embedded?token=", then
			// the device token. A server S and a token T give S/embedded?token=T.
			mWD_HTML1.setValeur(GWDPMonTitanMobile.ms_Project.vWD_SERVEUR.opPlus("/embedded?token=")
					.opPlus(GWDPMonTitanMobile.ms_Project.vWD_TokenDevice));
		}
		else
		{
			// When offline, the control gets an inline HTML page in place of a URL. The same
			// control therefore shows either a remote page or this fixed message.
			mWD_HTML1.setValeur("<!doctype html>\r\n" + "<html lang=\"fr\">\r\n" + "<head>\r\n" + "</head>\r\n"
					+ "<body>\r\n"
					+ "Impossible d\'afficher la page, veuillez verifier votre accès à internet\r\n"
					+ "</body>");

		}
	}

	//////////////////////////////////////////////////////////////////////////////////
	// Description des procédures locales
	//////////////////////////////////////////////////////////////////////////////////

	/// <summary>
	/// <para>
	/// Description de la procédure "init".
	/// </para>
	/// </summary>
	public void init()
	{
		super.init();


		// This runs in init, after declarerGlobale has already chosen between the URL and the
		// offline page.
		GWDCPsurcharge.fWD_sablier(new WDBooleen(false));

		WDAPIVM.multitache(new WDEntier4(-1));

	}

	public void activerEcoute()
	{
	}

	//////////////////////////////////////////////////////////////////////////////////
	// Description de la fenêtre
	//////////////////////////////////////////////////////////////////////////////////
	/**
	 * <p>
	 * Constructeur pour la fenêtre <code>FI_webEntourageOnline</code>.
	 * </p>
	 */
	public GWDFIFI_webEntourageOnline()
	{
		super();
	}

	//------------------------------------------------------------------------------
	public void initialiserObjet()
	{
		super.initialiserObjet();

		// Propriété "Quid"
		super.setQuid(2999383041084789606L);
		// Propriété "CheckSum"
		super.setChecksum("785432418");
		// Propriété "Dimension"
		super.setTailleInitiale(264, 200);
				// Propriété "TailleMinimum"
		super.setTailleMin(-1, -1);
		// Propriété "TailleMaximum"
		super.setTailleMax(999999, 999999);

		// Propriété "Nom"
		super.setNom("FI_webEntourageOnline");

		// Propriété "MenuContextuelSystème"
		super.setMenuContextuelSysteme();
		// Propriété "Note"
		super.setNote("", "");

		// Propriété "CouleurFond"
		super.setCouleurFond(16777215);

		activerEcoute();

		// HTML1 is initialized and added before terminerInitialisation. declarerGlobale later
		// relies on this control.
		mWD_HTML1.initialiserObjet();
		super.ajouter("HTML1", mWD_HTML1);
		super.terminerInitialisation();
	}

	//------------------------------------------------------------------------------
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	/**
	 * <p>
	 * Classe associée au contrôle <code>HTML1</code>.
	 * </p>
	 */
	class GWDHTML1 extends WDChampHTML
	{
		/**
		 * 
		 */
		public GWDHTML1()
		{
			super();
		}

		//------------------------------------------------------------------------------
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Propriété "FenêtreInterne"
			super.setFenetreInterne(GWDFIFI_webEntourageOnline.this.getWDFenetreInterneThis());

			// Propriété "Quid"
			super.setQuid(2999383195703845510L);
			// Propriété "CheckSum"
			super.setChecksum("785661598");
			// Propriété "Plan"
			super.setPlan(0);
			// Propriété "Dimension"
			super.setTailleInitiale(260, 200);

			// Propriété "Nom"
			super.setNom("HTML1");
			// Propriété "Type"
			super.setType(23);
			// Propriété "Libellé"
			super.setLibelle("HTML");

			// Propriété "MenuContextuelSystème"
			super.setMenuContextuelSysteme();
			// Propriété "Note"
			super.setNote("", "");

			// Propriété "Navigable"
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 0);
			super.setValeurInitiale("");
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);

			// Propriété "AncrageInitial"
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
			// Propriété "ParamètresDeSécurité"
			super.setParamSecurite(false, false);
			super.setParamZoom(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -7.0, 0), -1, 0, 8421504);

			// Propriété "CadreExterne"
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1), 0, 0, 0, 0);

			activerEcoute();

			super.terminerInitialisation();
		}

		//------------------------------------------------------------------------------
		public void activerEcoute()
		{
		}

	}
}
