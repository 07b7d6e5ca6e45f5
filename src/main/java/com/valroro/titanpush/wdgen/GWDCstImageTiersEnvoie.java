/*
 * Exposes a single photo member to the runtime, by the name photo and by index 0, with nothing
 * else of its own.
 */
package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineA;

/**
 * Holds one photo string, stored as WDChaineA like the photo of GWDCstPostEnvoie, where the
 * other structures' text members are WDChaineU.
 */
class GWDCstImageTiersEnvoie extends WDStructure {
	public WDObjet mWD_photo;
	public GWDCstImageTiersEnvoie() {
		mWD_photo = new WDChaineA();
	}
	protected WDObjet getMembreByName(String sNomMembre) {
		return	sNomMembre.equals("photo") ? 
					mWD_photo :
				super.getMembreByName(sNomMembre);
	}
	/**
	 * Index 0 describes the photo member as serializable under its own name; index n ≥ 1 is
	 * forwarded to the parent as n - 1, so 2 becomes 1.
	 */
	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre infosMembre) {
		boolean bExiste = true;
		switch (nIndice) {
		case 0:
			infosMembre.m_refMembre = mWD_photo;
			infosMembre.m_strNomMembre = "mWD_photo";
			infosMembre.m_bStatique = false;
			infosMembre.m_strNomMembreWL = "photo";
			infosMembre.m_bSerialisable = true;
			infosMembre.m_strNomSerialisation = null;
			break;
		default:
			bExiste = super.getMembreByIndex(nIndice - 1, infosMembre);
		}
		return bExiste;
	}
	/**
	 * Adds no properties; lookups by name and by index go straight to the parent.
	 */
	protected WDPropriete getProprieteByName(String sNomPropriete) {
		return super.getProprieteByName(sNomPropriete);
	}
	protected WDPropriete getProprieteByIndex(int nIndice) {
		return super.getProprieteByIndex(nIndice+0);
	}
}
