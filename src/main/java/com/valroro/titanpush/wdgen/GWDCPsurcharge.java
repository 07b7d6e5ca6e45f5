/*
 * Shows the hourglass through WDAPIDivers.sablier, optionally setting the next window's title
 * first.
 */
package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.types.WDChaineU;

class GWDCPsurcharge extends WDCollProcAndroid {

	public static void fWD_sablier(WDObjet vWD_p_valeur, WDObjet vWD_p_titre) {
		initExecProcGlobale("Sablier");
		try {
			// An empty title skips titreSuivant.
			if (vWD_p_titre.opDiff("")) {
				WDAPIFenetre.titreSuivant(vWD_p_titre.getString());
			}
			WDAPIDivers.sablier(vWD_p_valeur.getInt());
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Passes an empty title, so only the hourglass call runs.
	 */
	public static void fWD_sablier(WDObjet vWD_p_valeur) {
		fWD_sablier(vWD_p_valeur, new WDChaineU(""));
	}
}
