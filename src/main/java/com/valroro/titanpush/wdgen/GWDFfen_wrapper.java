/*
 * Defines a host window that shows one of several internal windows, chosen by its first opening
 * parameter, and later forwards a chosen value to a routine named by its second parameter. Setup
 * runs creerChamps, which builds the fi_wrapper field, then initialiserObjet, which configures the
 * window, initialises the field and registers it under "fi_wrapper". declarerGlobale then stores
 * the three parameters as window globals and swaps the field's source window, or closes the window
 * when the name is unknown. fermechoix reads the stored gProcedure, calls the matching routine
 * with the chosen value, and closes the window.
 */
package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFenetreInterne;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;

public class GWDFfen_wrapper extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{
	/**
	 * Activité associée à la fenêtre fen_wrapper.
	 */
	public static class WDActiviteFenetre extends fr.pcsoft.wdjava.ui.activite.WDActivite
	{
		/**
		 * Hands the activity the window instance held in the project's mWD_fen_wrapper field
		 * rather than creating a new window.
		 */
		@Override
		protected fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre getFenetre()
		{
			return com.valroro.titanpush.wdgen.GWDPMonTitanMobile.ms_Project.mWD_fen_wrapper;
		}
	}

	/**
	 * Champ de type 'Fenêtre interne'.
	 */
	class GWDfi_wrapper extends fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDChampFenetreInterne
	{
		/**
		 * Constructeur par défaut. Création du champ.
		 */
		public GWDfi_wrapper()
		{
			super();
		}
		@Override
		public void activerEcoute()
		{
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// The field is an inner class so this call can reach the enclosing window through
			// GWDFfen_wrapper.this and attach itself to it.
			setFenetre(GWDFfen_wrapper.this.getWDFenetreThis());
			setQuid(3003061581752341098L);
			setChecksum("");
			setNom("fi_wrapper");
			setType(31);
			setLibelle("");
			setNote("","");
			setPositionInitiale(0, 0);
			// 316 by 159 is 4 pixels narrower and 4 pixels shorter than the 320 by 163 host window
			// set in the outer initialiserObjet.
			setTailleInitiale(316, 159);
			setValeurInitiale("");
			setPlan(0);
			setTailleMin(0, 0);
			setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
			setVisibleInitial(true);
			setNumTab(1);
			setAltitude(1);
			setAncrageInitial(10,1000,1000,1000,1000,0);
			setPersistant(false);
			// Starts with no source window; declarerGlobale sets the real one through
			// changeFenetreSource once the opening parameters are known.
			setFenetreInterne("");
			setTauxParallaxe(0, 0);
			setCouleurTexteAutomatique(-16777215);
			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,1,1),0,0,0,0);
			setParamAnimationChamp(25, 26, 300);
			activerEcoute();
			// Called last, after every property setter and activerEcoute, the same order the outer
			// window follows.
			super.terminerInitialisation();
		}
		/**
		 * Indique si l'ascenseur automatique est activé.<br>
		 * @return <code>true</code> si l'ascenseur automatique est activé, <code>false</code> sinon.
		 */
		@Override
		protected boolean isAvecAscenseurAuto()
		{
			return false;
		}
		/**
		 * Indique si l'éditeur autorise le balayage vertical automatique.<br>
		 * @return <code>true</code> si l'éditeur autorise le balayage automatique, <code>false</code> sinon.
		 */
		protected boolean isBalayageVertical()
		{
			return false;
		}
	}


	/**
	 * Variable globale dont le nom est 'gFI_Fenetre'
	 */
	public WDObjet vWD_gFI_Fenetre = WDVarNonAllouee.ref;
	/**
	 * Variable globale dont le nom est 'gProcedure'
	 */
	public WDObjet vWD_gProcedure = WDVarNonAllouee.ref;
	/**
	 * Variable globale dont le nom est 'gParam'
	 */
	public WDObjet vWD_gParam = WDVarNonAllouee.ref;
	/**
	 * Champ de type 'Fenêtre interne' dont le nom est 'fi_wrapper'
	 */
	public GWDfi_wrapper mWD_fi_wrapper;
	@Override
	public void activerEcoute()
	{
	}
	@Override
	protected void creerChamps()
	{
		// Must run before initialiserObjet, which calls mWD_fi_wrapper.initialiserObjet and would
		// otherwise dereference a null field.
		mWD_fi_wrapper = new GWDfi_wrapper();
	}
	@Override
	public void initialiserObjet()
	{
		super.setQuid(3003060984750961054L);
		super.setChecksum("");
		super.setNom("fen_wrapper");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("","");
		super.setCouleur(0);
		super.setCouleurFond(-1);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 163);
		super.setTitre("fen_wrapper");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(3);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("", 1,0,1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		activerEcoute();
		// The field is fully configured before ajouter registers it under the same name given to
		// setNom, and both happen before the window's terminerInitialisation.
		mWD_fi_wrapper.initialiserObjet();
		super.ajouter("fi_wrapper", mWD_fi_wrapper);
		super.terminerInitialisation();
	}
	/**
	 * Déclaration des variables globales de la fenêtre 'fen_wrapper' à partir des paramètres reçus,
	 * puis choix de la fenêtre interne affichée (la fenêtre est fermée si elle est inconnue).
	 */
	@Override
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);
		// Each missing parameter leaves its global null and reports its expected position (1, 2 or
		// 3) together with the count received; for example, two parameters fill gFI_Fenetre and
		// gProcedure and report position 3.
		int WD_ntabParamLen = 0;
		if(WD_tabParam != null )
			WD_ntabParamLen = WD_tabParam.length;
		if (WD_ntabParamLen > 0)
			vWD_gFI_Fenetre = WD_tabParam[0];
		else
		{
			vWD_gFI_Fenetre = null;
			erreurPassageParametreFenetre(WD_ntabParamLen,1);
		}
		super.ajouterVariableGlobale("gFI_Fenetre", vWD_gFI_Fenetre);
		if (1 < WD_ntabParamLen)
			vWD_gProcedure = WD_tabParam[1];
		else
		{
			vWD_gProcedure = null;
			erreurPassageParametreFenetre(WD_ntabParamLen,2);
		}
		super.ajouterVariableGlobale("gProcedure", vWD_gProcedure);
		if (2 < WD_ntabParamLen)
			vWD_gParam = WD_tabParam[2];
		else
		{
			vWD_gParam = null;
			erreurPassageParametreFenetre(WD_ntabParamLen,3);
		}
		super.ajouterVariableGlobale("gParam", vWD_gParam);
		// Example: parameters ("FI_info", "Refresh", v) load FI_info with v as its only argument,
		// and a later fermechoix call then runs fWD_refresh on the general window.
		WDObjet fenetreInterne = vWD_gFI_Fenetre;
		if (fenetreInterne.opEgal("FI_choix"))
		{
			WDAPIFenetreInterne.changeFenetreSource(mWD_fi_wrapper, com.valroro.titanpush.wdgen.GWDPMonTitanMobile.ms_Project.mWD_FI_choix, new WDObjet[]{vWD_gParam});
		}
		else if (fenetreInterne.opEgal("FI_ouinon"))
		{
			WDAPIFenetreInterne.changeFenetreSource(mWD_fi_wrapper, com.valroro.titanpush.wdgen.GWDPMonTitanMobile.ms_Project.mWD_FI_ouinon, new WDObjet[]{vWD_gParam});
		}
		else if (fenetreInterne.opEgal("FI_info"))
		{
			WDAPIFenetreInterne.changeFenetreSource(mWD_fi_wrapper, com.valroro.titanpush.wdgen.GWDPMonTitanMobile.ms_Project.mWD_FI_info, new WDObjet[]{vWD_gParam});
		}
		else if (fenetreInterne.opEgal("FI_Phototeque_Filtre"))
		{
			// Unlike the three branches above, FI_Phototeque_Filtre is loaded without gParam.
			WDAPIFenetreInterne.changeFenetreSource(mWD_fi_wrapper, com.valroro.titanpush.wdgen.GWDPMonTitanMobile.ms_Project.mWD_FI_Phototeque_Filtre);
		}
		else
		{
			// Any other name closes the host window while its globals are still being declared.
			WDAPIFenetre.ferme(com.valroro.titanpush.wdgen.GWDPMonTitanMobile.ms_Project.mWD_fen_wrapper);
		}
	}
	/**
	 * Procédure locale 'fermechoix' : exécute le traitement demandé par 'gProcedure'
	 * avec la valeur choisie, puis ferme la fenêtre si elle n'est pas déjà fermée.
	 */
	public void fWD_fermechoix(WDObjet vWD_p_valeur)
	{
		initExecProcLocale("fermechoix");
		// initExecProcLocale is paired with finExecProcLocale in the finally block, so the end of
		// the local procedure is recorded even when a dispatched routine throws.
		try
		{
			WDObjet procedure = vWD_gProcedure;
			// A name matching no branch falls through, so only the close step runs;
			// lancerReplication, SupprimerTouteNotification and marquerNotificationCommeLu do not
			// use p_valeur.
			if (procedure.opEgal("ChoixAjoutPhoto"))
			{
				com.valroro.titanpush.wdgen.GWDPMonTitanMobile.ms_Project.getFen_General().fWD_choixAjoutPhoto(vWD_p_valeur);
			}
			else if (procedure.opEgal("Profil"))
			{
				com.valroro.titanpush.wdgen.GWDPMonTitanMobile.ms_Project.getFen_General().fWD_ajoutePhotoProfil(vWD_p_valeur);
			}
			else if (procedure.opEgal("lancerReplication"))
			{
				com.valroro.titanpush.wdgen.GWDCPwebEntourage_replication__general.fWD_lancerReplication();
			}
			else if (procedure.opEgal("SupprimerTouteNotification"))
			{
				com.valroro.titanpush.wdgen.GWDPMonTitanMobile.ms_Project.getFen_General().fWD_supprimerTouteNotification();
			}
			else if (procedure.opEgal("marquerNotificationCommeLu"))
			{
				com.valroro.titanpush.wdgen.GWDPMonTitanMobile.ms_Project.getFen_General().fWD_marquerNotificationCommeLu();
			}
			else if (procedure.opEgal("Refresh"))
			{
				com.valroro.titanpush.wdgen.GWDPMonTitanMobile.ms_Project.getFen_General().fWD_refresh(vWD_p_valeur);
			}
			if (WDAPIFenetre.fenEtat(com.valroro.titanpush.wdgen.GWDPMonTitanMobile.ms_Project.mWD_fen_wrapper).opDiff(8))
				WDAPIFenetre.ferme( com.valroro.titanpush.wdgen.GWDPMonTitanMobile.ms_Project.mWD_fen_wrapper);
		}
		finally
		{
			finExecProcLocale();
		}
	}


	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	@Override
	public int getModeActionBar()
	{
		return 0;
	}

	@Override
	public boolean isMaximisee()
	{
		return false;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}

	@Override
	public int getModeBarreSysteme()
	{
		return 1;
	}

	/**
	 * Returns true, the opposite of what the fi_wrapper field's isAvecAscenseurAuto returns.
	 */
	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	@Override
	public boolean isThemeDark()
	{
		return false;
	}

	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	@Override
	public java.lang.String getNomGabarit()
	{
		return "";
	}
}
