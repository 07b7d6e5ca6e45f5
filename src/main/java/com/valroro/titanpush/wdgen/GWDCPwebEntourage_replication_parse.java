/*
 * Downloads posts, residents and tiers from a web service over HTTP and loads them into arrays
 * held on GWDPMonTitanMobile.ms_Project. Each parse procedure empties its target array and sends a
 * request to urlSite plus an API path. It attaches user and password only when test is false. A
 * send error is handed to Fen_General.erreur on the main thread. Otherwise a non-empty JSON
 * response is decoded, and each element becomes a structure through remplirStructureAvecVariant,
 * stored at the index given by its id member. The shorter overloads fill missing arguments with
 * empty strings and set test to true.
 */
package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIVariant;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.net.http.WDHTTPReponse;
import fr.pcsoft.wdjava.net.http.WDHTTPRequete;

class GWDCPwebEntourage_replication_parse extends WDCollProcAndroid {
	/**
	 * Only this procedure sends a body: the date-time argument, wrapped in a GWDCstDate and turned
	 * into JSON. The results replace the whole content of tabPost.
	 */
	static public void fWD_parsePost(WDObjet vWD_urlSite, WDObjet vWD_User, WDObjet vWD_Mdp, WDObjet vWD_p_dateTime, WDObjet vWD_test) {
		initExecProcGlobale("parsePost");
		try {
			WDVarNonAllouee vWD_refRequete = WDVarNonAllouee.ref;
			WDVarNonAllouee vWD_refReponse = WDVarNonAllouee.ref;
			WDObjet vWD_monVariant = new WDVariant();
			WDObjet vWD_maStructure = new WDVariant();
			WDVarNonAllouee vWD_refDate = WDVarNonAllouee.ref;
			WDObjet vWD_cMaReponse = null;
			WDObjet vWD_marequete = null;
			WDObjet vWD_maDate = null;
			WDObjet vWD_i = null;
			WDObjet vWD_monPost = null;
			WDObjet vWD_dateTime = WDParametre.traiterParametre(vWD_p_dateTime, 4, false, 26);
			// Clearing happens before the request, so after a failed send or an empty answer the
			// array is left empty rather than holding earlier posts.
			WDAPITableau.tableauSupprimeTout(GWDPMonTitanMobile.ms_Project.vWD_tabPost);
			vWD_marequete = new WDInstance(new WDHTTPRequete());
			vWD_marequete.setProp(EWDPropriete.PROP_URL, vWD_urlSite.opPlus("/api/getAllPost"));
			// The date is wrapped in a one-member structure, then in a variant, because
			// variantVersJSON takes the variant; the body is therefore the JSON form of that
			// structure, not a bare date.
			vWD_maDate = new GWDCstDate();
			((GWDCstDate)vWD_maDate.checkType(GWDCstDate.class)).mWD_date.setValeur(vWD_dateTime);
			vWD_monVariant.setValeur(vWD_maDate);
			// Credentials go on the request only when test is false; the four-argument overload
			// passes true, so it sends none.
			if (vWD_test.opEgal(false)) {
				vWD_marequete.setProp(EWDPropriete.PROP_UTILISATEUR, vWD_User);
				vWD_marequete.setProp(EWDPropriete.PROP_MOTDEPASSE, vWD_Mdp);
			}
			vWD_marequete.setProp(EWDPropriete.PROP_CONTENU, WDAPIVariant.variantVersJSON(vWD_monVariant));
			vWD_marequete.setProp(EWDPropriete.PROP_IGNOREERREUR, 0);
			vWD_cMaReponse = new WDInstance(new WDHTTPReponse());
			vWD_cMaReponse.setValeur(WDAPIHttp.HTTPEnvoie(vWD_marequete));
			// On failure, error details go as the single argument of Fen_General.erreur, run
			// through executeThreadPrincipal, and nothing is parsed.
			if (WDObjet.ErreurDetectee.getBoolean()) {
				WDAPIVM.executeThreadPrincipal(new WDChaineU("Fen_General.erreur"), new WDObjet[] {WDAPIVM.erreurInfo(19)});
			}
			else {
				WDVarNonAllouee vWD_refPost = WDVarNonAllouee.ref;
				vWD_monPost = new GWDCstPost();
				// The UTF-8 converted content must differ from both the empty string and "[]", so
				// an empty body or an empty JSON array stores nothing. Because & does not
				// short-circuit, both conditions are evaluated.
				if ((fWD_verifContenue(vWD_cMaReponse.getProp(EWDPropriete.PROP_CONTENU))).opDiff("") & (fWD_verifContenue(vWD_cMaReponse.getProp(EWDPropriete.PROP_CONTENU))).opDiff("[]")) {
					vWD_maStructure.setValeur(WDAPIVariant.jsonVersVariant(vWD_cMaReponse.getProp(EWDPropriete.PROP_CONTENU)));
					// a JSON array has occurrences, a single object has none
					if ((vWD_maStructure.getProp(EWDPropriete.PROP_OCCURRENCE)).opSup(0)) {
						// Elements are indexed from 1 up to and including the occurrence count:
						// for a three-element array, i takes 1, 2 and 3.
						vWD_i = new WDEntier4(1);
						for (; vWD_i.opInfEgal(vWD_maStructure.getProp(EWDPropriete.PROP_OCCURRENCE)); vWD_i.opInc()) {
							// The same monPost instance is refilled on each pass and assigned with
							// setValeur into the slot indexed by idWebEntourage_Post. If two
							// elements share an id, the later one overwrites the earlier.
							vWD_monPost.setValeur(GWDCPWebEntourage_replication_GestionDonnee.fWD_remplirStructureAvecVariant(new WDChaineU("POST"), vWD_maStructure.get(vWD_i)));
							GWDPMonTitanMobile.ms_Project.vWD_tabPost.get(vWD_monPost.checkType(GWDCstPost.class).mWD_idWebEntourage_Post).setValeur(vWD_monPost);
						}
					}
					else {
						// A single JSON object goes through the same conversion and is stored
						// once.
						vWD_monPost.setValeur(GWDCPWebEntourage_replication_GestionDonnee.fWD_remplirStructureAvecVariant(new WDChaineU("POST"), vWD_maStructure));
						GWDPMonTitanMobile.ms_Project.vWD_tabPost.get(vWD_monPost.checkType(GWDCstPost.class).mWD_idWebEntourage_Post).setValeur(vWD_monPost);
					}
				}
			}
		}
		finally{
			finExecProcGlobale();
		}
	}
	/**
	 * Omitting test means no credentials are sent, even though user and password are given.
	 */
	static public void fWD_parsePost(WDObjet vWD_urlSite, WDObjet vWD_User, WDObjet vWD_Mdp, WDObjet vWD_p_dateTime) {
		fWD_parsePost(vWD_urlSite, vWD_User, vWD_Mdp, vWD_p_dateTime, new WDBooleen(true));
	}
	/**
	 * Same flow as parsePost, but with no request body, the path /api/getResident, the tag
	 * RESIDANT, and taResidant indexed by N_DOSSIER.
	 */
	static public void fWD_parseResidant(WDObjet vWD_urlSite, WDObjet vWD_User, WDObjet vWD_Mdp, WDObjet vWD_test) {
		initExecProcGlobale("parseResidant");
		try {
			WDVarNonAllouee vWD_refRequete = WDVarNonAllouee.ref;
			WDObjet vWD_maStructure = new WDVariant();
			WDVarNonAllouee vWD_refReponse = WDVarNonAllouee.ref;
			WDObjet vWD_cMaReponse = null;
			WDObjet vWD_marequete = null;
			WDObjet vWD_i = null;
			WDObjet vWD_stMonResidant = null;
			// Emptied first, so a failure leaves no residents from an earlier call.
			WDAPITableau.tableauSupprimeTout(GWDPMonTitanMobile.ms_Project.vWD_taResidant);
			vWD_marequete = new WDInstance(new WDHTTPRequete());
			vWD_marequete.setProp(EWDPropriete.PROP_URL, vWD_urlSite.opPlus("/api/getResident"));
			if (vWD_test.opEgal(false)) {
				vWD_marequete.setProp(EWDPropriete.PROP_UTILISATEUR, vWD_User);
				vWD_marequete.setProp(EWDPropriete.PROP_MOTDEPASSE, vWD_Mdp);
			}
			vWD_marequete.setProp(EWDPropriete.PROP_IGNOREERREUR, 0);
			vWD_cMaReponse = new WDInstance(new WDHTTPReponse());
			vWD_cMaReponse.setValeur(WDAPIHttp.HTTPEnvoie(vWD_marequete));
			if (WDObjet.ErreurDetectee.getBoolean()) {
				WDAPIVM.executeThreadPrincipal(new WDChaineU("Fen_General.erreur"), new WDObjet[] {WDAPIVM.erreurInfo(19)});
			}
			else {
				WDVarNonAllouee vWD_refResidant = WDVarNonAllouee.ref;
				vWD_stMonResidant = new GWDCstStructureResident();
				// An empty body or "[]" skips parsing and leaves taResidant empty.
				if ((fWD_verifContenue(vWD_cMaReponse.getProp(EWDPropriete.PROP_CONTENU))).opDiff("") & (fWD_verifContenue(vWD_cMaReponse.getProp(EWDPropriete.PROP_CONTENU))).opDiff("[]")) {
					vWD_maStructure.setValeur(WDAPIVariant.jsonVersVariant(vWD_cMaReponse.getProp(EWDPropriete.PROP_CONTENU)));
					if ((vWD_maStructure.getProp(EWDPropriete.PROP_OCCURRENCE)).opSup(0)) {
						vWD_i = new WDEntier4(1);
						for (; vWD_i.opInfEgal(vWD_maStructure.getProp(EWDPropriete.PROP_OCCURRENCE)); vWD_i.opInc()) {
							vWD_stMonResidant.setValeur(GWDCPWebEntourage_replication_GestionDonnee.fWD_remplirStructureAvecVariant(new WDChaineU("RESIDANT"), vWD_maStructure.get(vWD_i)));
							// Residents sharing an N_DOSSIER keep only the last one received.
							GWDPMonTitanMobile.ms_Project.vWD_taResidant.get(vWD_stMonResidant.checkType(GWDCstStructureResident.class).mWD_N_DOSSIER).setValeur(vWD_stMonResidant);
						}
					}
					else {
						vWD_stMonResidant.setValeur(GWDCPWebEntourage_replication_GestionDonnee.fWD_remplirStructureAvecVariant(new WDChaineU("RESIDANT"), vWD_maStructure));
						GWDPMonTitanMobile.ms_Project.vWD_taResidant.get(vWD_stMonResidant.checkType(GWDCstStructureResident.class).mWD_N_DOSSIER).setValeur(vWD_stMonResidant);
					}
				}
			}
		}
		finally{
			finExecProcGlobale();
		}
	}
	/**
	 * Empty user and password with test true, so no credentials are sent.
	 */
	static public void fWD_parseResidant(WDObjet vWD_urlSite) {
		fWD_parseResidant(vWD_urlSite, new WDChaineU(""), new WDChaineU(""), new WDBooleen(true));
	}
	/**
	 * The user is given but test is true, so it is not sent.
	 */
	static public void fWD_parseResidant(WDObjet vWD_urlSite, WDObjet vWD_User) {
		fWD_parseResidant(vWD_urlSite, vWD_User, new WDChaineU(""), new WDBooleen(true));
	}
	static public void fWD_parseResidant(WDObjet vWD_urlSite, WDObjet vWD_User, WDObjet vWD_Mdp) {
		fWD_parseResidant(vWD_urlSite, vWD_User, vWD_Mdp, new WDBooleen(true));
	}
	/**
	 * Same flow as parseResidant for /api/getTiersList, with the tag TIERS, storing into taTiers
	 * indexed by idtiers.
	 */
	static public void fWD_parseTiers(WDObjet vWD_urlSite, WDObjet vWD_User, WDObjet vWD_Mdp, WDObjet vWD_test) {
		initExecProcGlobale("parseTiers");
		try {
			WDVarNonAllouee vWD_refRequete = WDVarNonAllouee.ref;
			WDObjet vWD_maStructure = new WDVariant();
			WDVarNonAllouee vWD_refReponse = WDVarNonAllouee.ref;
			WDObjet vWD_cMaReponse = null;
			WDObjet vWD_marequete = null;
			WDObjet vWD_i = null;
			WDObjet vWD_stMonTiers = null;
			// Emptied before the request, so failures and empty answers leave no tiers from an
			// earlier call.
			WDAPITableau.tableauSupprimeTout(GWDPMonTitanMobile.ms_Project.vWD_taTiers);
			vWD_marequete = new WDInstance(new WDHTTPRequete());
			vWD_marequete.setProp(EWDPropriete.PROP_URL, vWD_urlSite.opPlus("/api/getTiersList"));
			if (vWD_test.opEgal(false)) {
				vWD_marequete.setProp(EWDPropriete.PROP_UTILISATEUR, vWD_User);
				vWD_marequete.setProp(EWDPropriete.PROP_MOTDEPASSE, vWD_Mdp);
			}
			vWD_marequete.setProp(EWDPropriete.PROP_IGNOREERREUR, 0);
			vWD_cMaReponse = new WDInstance(new WDHTTPReponse());
			vWD_cMaReponse.setValeur(WDAPIHttp.HTTPEnvoie(vWD_marequete));
			if (WDObjet.ErreurDetectee.getBoolean()) {
				WDAPIVM.executeThreadPrincipal(new WDChaineU("Fen_General.erreur"), new WDObjet[] {WDAPIVM.erreurInfo(19)});
			}
			else {
				WDVarNonAllouee vWD_refTiers = WDVarNonAllouee.ref;
				vWD_stMonTiers = new GWDCstStructureTiers();
				if ((fWD_verifContenue(vWD_cMaReponse.getProp(EWDPropriete.PROP_CONTENU))).opDiff("") & (fWD_verifContenue(vWD_cMaReponse.getProp(EWDPropriete.PROP_CONTENU))).opDiff("[]")) {
					vWD_maStructure.setValeur(WDAPIVariant.jsonVersVariant(vWD_cMaReponse.getProp(EWDPropriete.PROP_CONTENU)));
					if ((vWD_maStructure.getProp(EWDPropriete.PROP_OCCURRENCE)).opSup(0)) {
						vWD_i = new WDEntier4(1);
						for (; vWD_i.opInfEgal(vWD_maStructure.getProp(EWDPropriete.PROP_OCCURRENCE)); vWD_i.opInc()) {
							vWD_stMonTiers.setValeur(GWDCPWebEntourage_replication_GestionDonnee.fWD_remplirStructureAvecVariant(new WDChaineU("TIERS"), vWD_maStructure.get(vWD_i)));
							// Tiers sharing an idtiers keep only the last one received.
							GWDPMonTitanMobile.ms_Project.vWD_taTiers.get(vWD_stMonTiers.checkType(GWDCstStructureTiers.class).mWD_idtiers).setValeur(vWD_stMonTiers);
						}
					}
					else {
						vWD_stMonTiers.setValeur(GWDCPWebEntourage_replication_GestionDonnee.fWD_remplirStructureAvecVariant(new WDChaineU("TIERS"), vWD_maStructure));
						GWDPMonTitanMobile.ms_Project.vWD_taTiers.get(vWD_stMonTiers.checkType(GWDCstStructureTiers.class).mWD_idtiers).setValeur(vWD_stMonTiers);
					}
				}
			}
		}
		finally{
			finExecProcGlobale();
		}
	}
	static public void fWD_parseTiers(WDObjet vWD_urlSite) {
		// Empty user and password with test true, so no credentials are sent.
		fWD_parseTiers(vWD_urlSite, new WDChaineU(""), new WDChaineU(""), new WDBooleen(true));
	}
	static public void fWD_parseTiers(WDObjet vWD_urlSite, WDObjet vWD_User) {
		fWD_parseTiers(vWD_urlSite, vWD_User, new WDChaineU(""), new WDBooleen(true));
	}
	static public void fWD_parseTiers(WDObjet vWD_urlSite, WDObjet vWD_User, WDObjet vWD_Mdp) {
		fWD_parseTiers(vWD_urlSite, vWD_User, vWD_Mdp, new WDBooleen(true));
	}
	/**
	 * Returns the content passed through chaineVersUTF8. Callers use the result only to test for
	 * an empty or "[]" answer, and they decode the unconverted content themselves.
	 */
	static public WDObjet fWD_verifContenue(WDObjet vWD_P_contenue) {
		initExecProcGlobale("VerifContenue");
		try {
			return WDAPIChaine.chaineVersUTF8(vWD_P_contenue);
		}
		finally{
			finExecProcGlobale();
		}
	}
}
