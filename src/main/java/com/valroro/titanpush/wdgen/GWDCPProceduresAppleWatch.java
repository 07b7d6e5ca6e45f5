/*
 * Handles the awAlerte watch message by writing the received alert text into the Libelle1 control
 * of the project's AW_Main window.
 */
package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;

class GWDCPProceduresAppleWatch extends fr.pcsoft.wdjava.core.application.WDCollProcAndroid
	{

	/**
	 * Cette procédure réalise l'action correspondant au message AppleWatch : awAlerte
	 */
	public static void fWD_awAlerte(final WDObjet vWD_sAlerte)
		{
		initExecProcGlobale("awAlerte");
		try
			{
			WDObjet vWD_PsAlerte  = WDParametre.traiterParametre(vWD_sAlerte,1,false,30);
			GWDPMonTitanMobile.ms_Project.getAW_Main().mWD_Libelle1.setValeur(vWD_PsAlerte);
			}
		finally
			{
			// In finally, so the context opened by initExecProcGlobale is closed even when the
			// assignment throws.
			finExecProcGlobale();
			}
		}
	}
