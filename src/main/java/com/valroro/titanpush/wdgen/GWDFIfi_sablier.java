package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

/**
 * <p>
 * Fenêtre interne "fi_sablier", sans champ.
 * </p>
 *
 */
public class GWDFIfi_sablier extends WDFenetreInterne
{
	/**
	 * <p>
	 * Création des champs de la fenêtre (aucun).
	 * </p>
	 */
	protected void creerChamps()
	{
	}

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
		// Any number of parameters is accepted, and none is read. The only work done is the base
		// class call.
		super.declarerGlobale(WD_tabParam);

		if (WD_tabParam != null)
		{
			int WD_ntabParamLen = WD_tabParam.length;
		}

	}

	public void activerEcoute()
	{
	}

	//////////////////////////////////////////////////////////////////////////////////
	// Description de la fenêtre
	//////////////////////////////////////////////////////////////////////////////////
	/**
	 * <p>
	 * Constructeur pour la fenêtre <code>fi_sablier</code>.
	 * </p>
	 */
	public GWDFIfi_sablier()
	{
		super();
	}

	//------------------------------------------------------------------------------
	public void initialiserObjet()
	{
		// The window has no controls, so only the window's own properties are set before
		// initialisation ends.
		super.initialiserObjet();

		// Propriété "Quid"
		super.setQuid(3005653985335347700L);
		// Propriété "CheckSum"
		super.setChecksum("727514452");
		// Propriété "Dimension"
		super.setTailleInitiale(320, 337);
			// Propriété "TailleMinimum"
		super.setTailleMin(-1, -1);
		// Propriété "TailleMaximum"
		super.setTailleMax(9999999, 99999999);

		// Propriété "Nom"
		super.setNom("fi_sablier");

		// Propriété "MenuContextuelSystème"
		super.setMenuContextuelSysteme();
		// Propriété "Note"
		super.setNote("", "");

		// Propriété "CouleurFond"
		super.setCouleurFond(-1);

		// There are no child controls to initialize or add, so initialisation closes right after
		// the empty listener setup.
		activerEcoute();

		super.terminerInitialisation();
	}

	//------------------------------------------------------------------------------
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
}
