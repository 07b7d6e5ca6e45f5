/*
 * Holds one date-time member, which parsePost fills with the requested date and serializes to JSON
 * as the request body.
 */
package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDDateHeure;

class GWDCstDate extends WDStructure {
	public WDObjet mWD_date;
	public GWDCstDate() {
		mWD_date = new WDDateHeure();
	}
	/**
	 * Only "date" maps to the field; other names go to the parent.
	 */
	protected WDObjet getMembreByName(String sNomMembre) {
		return	sNomMembre.equals("date") ? 
					mWD_date :
				super.getMembreByName(sNomMembre);
	}
	/**
	 * Index 0 is the date member; any higher index n is passed to the parent as n - 1, so index 1
	 * becomes parent index 0.
	 */
	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre infosMembre) {
		boolean bExiste = true;
		switch (nIndice) {
		case 0:
			infosMembre.m_refMembre = mWD_date;
			infosMembre.m_strNomMembre = "mWD_date";
			infosMembre.m_bStatique = false;
			infosMembre.m_strNomMembreWL = "date";
			infosMembre.m_bSerialisable = true;
			infosMembre.m_strNomSerialisation = null;
			break;
		default:
			bExiste = super.getMembreByIndex(nIndice - 1, infosMembre);
		}
		return bExiste;
	}
	protected WDPropriete getProprieteByName(String sNomPropriete) {
		return super.getProprieteByName(sNomPropriete);
	}
	protected WDPropriete getProprieteByIndex(int nIndice) {
		return super.getProprieteByIndex(nIndice+0);
	}
}
