/*
 * Pairs a text label with a whole-number value in a structure the runtime reaches by member name
 * or by index; both members are serializable under their declared names.
 */
package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

class GWDCstBoutonChoix extends WDStructure {
	public WDObjet mWD_libelle;
	public WDObjet mWD_valeur;
	public GWDCstBoutonChoix() {
		mWD_libelle = new WDChaineU();
		mWD_valeur = new WDEntier4();
	}
	/**
	 * Looks members up by their short names, libelle and valeur, not by the Java field names; any
	 * other name goes to the parent.
	 */
	protected WDObjet getMembreByName(String sNomMembre) {
		return	sNomMembre.equals("libelle") ? 
					mWD_libelle :
				sNomMembre.equals("valeur") ? 
					mWD_valeur :
				super.getMembreByName(sNomMembre);
	}
	/**
	 * Indices 0 and 1 are this structure's own members; higher indices are shifted down by 2 for
	 * the parent, so index 3 asks the parent for its index 1.
	 */
	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre infosMembre) {
		boolean bExiste = true;
		switch (nIndice) {
		case 0:
			infosMembre.m_refMembre = mWD_libelle;
			infosMembre.m_strNomMembre = "mWD_libelle";
			infosMembre.m_bStatique = false;
			infosMembre.m_strNomMembreWL = "libelle";
			infosMembre.m_bSerialisable = true;
			infosMembre.m_strNomSerialisation = null;
			break;
		case 1:
			infosMembre.m_refMembre = mWD_valeur;
			infosMembre.m_strNomMembre = "mWD_valeur";
			infosMembre.m_bStatique = false;
			infosMembre.m_strNomMembreWL = "valeur";
			infosMembre.m_bSerialisable = true;
			infosMembre.m_strNomSerialisation = null;
			break;
		default:
			bExiste = super.getMembreByIndex(nIndice - 2, infosMembre);
		}
		return bExiste;
	}
	protected WDPropriete getProprieteByName(String sNomPropriete) {
		return super.getProprieteByName(sNomPropriete);
	}
	/**
	 * There are no properties of its own, so the index passes through unchanged.
	 */
	protected WDPropriete getProprieteByIndex(int nIndice) {
		return super.getProprieteByIndex(nIndice+0);
	}
}
