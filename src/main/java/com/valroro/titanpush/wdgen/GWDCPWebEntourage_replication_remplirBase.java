/*
 * Reconciles three local HF files (webentourage_post, webentourage_resident, webentourage_tiers)
 * with the shared associative arrays vWD_tabPost, vWD_taResidant and vWD_taTiers held on
 * GWDPMonTitanMobile. Each procedure makes two passes. The first reads every record of its file,
 * and when the array has an entry under the record's key it sets that entry's dejaTraite flag; for
 * residents and tiers it also rewrites changed fields with hModifie. The second walks the array
 * and adds, with hAjoute, every entry whose flag is still false, so it depends on the flags the
 * first pass sets and must come after it. Flags are never cleared here, so they stay set in the
 * shared arrays after the call.
 */
package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Holds only static procedures, and each wraps its body between initExecProcGlobale and
 * finExecProcGlobale, the latter in a finally block so it runs even when a pass throws.
 */
class GWDCPWebEntourage_replication_remplirBase extends WDCollProcAndroid {

	/**
	 * Posts found in the file are only flagged; their stored fields are not compared or rewritten,
	 * and only unflagged array entries become new records.
	 */
	public static void fWD_remplirBasePost() {
		initExecProcGlobale("remplirBasePost");
		try {
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			WDObjet vWD_bModifie = new WDBooleen();
			WDObjet vWD_unPost = new GWDCstPost();
			vWD_bModifie.setValeur(false);
			IWDParcours parcoursfichierwebentourage_post = null;
			try {
				// Iterates every webentourage_post record, using its idwebentourage_post as the
				// key looked up in vWD_tabPost.
				parcoursfichierwebentourage_post = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent(
						"webentourage_post"), null, true);
				while (parcoursfichierwebentourage_post.testParcours()) {
					vWD_bModifie.setValeur(false);
					// Posts already present locally are flagged so they are not added again
					if (GWDPMonTitanMobile.vWD_tabPost.get(WDAPIHF.getFichierSansCasseNiAccent(
							"webentourage_post").getRubriqueSansCasseNiAccent("idwebentourage_post")).isNotNull()) {
						vWD_unPost.setValeur(GWDPMonTitanMobile.vWD_tabPost.get(WDAPIHF.
								getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent(
								"idwebentourage_post")));
						// Marks the array entry as already present in the file so the insertion
						// pass below skips it.
						vWD_unPost.checkType(GWDCstPost.class).mWD_dejaTraite.setValeur(true);
						// Stores the flagged structure back under the same key, which is where the
						// insertion pass reads dejaTraite.
						GWDPMonTitanMobile.vWD_tabPost.get(WDAPIHF.getFichierSansCasseNiAccent(
								"webentourage_post").getRubriqueSansCasseNiAccent("idwebentourage_post")).setValeur(vWD_unPost);
					}
				}
			} finally {
				// Ends the file iteration even if the loop throws, before the array pass starts
				// writing to the same file.
				if (parcoursfichierwebentourage_post != null) {
					parcoursfichierwebentourage_post.finParcours();
				}
			}
			IWDParcours GWDTabAssocPost = null;
			try {
				WDChaineU vWD_sIdunpatient = new WDChaineU();
				// Walks every entry of vWD_tabPost, with vWD_unPost and vWD_sIdunpatient passed as
				// the loop's element and key variables; the body reads the element through
				// getVariableParcours.
				GWDTabAssocPost = WDParcoursFactory.pourTout(GWDPMonTitanMobile.vWD_tabPost, vWD_unPost, vWD_sIdunpatient, null,
						null, 0, 2);
				while (GWDTabAssocPost.testParcours()) {
					// Only entries left unflagged by the first pass are added; with an empty
					// array, or every entry flagged, nothing is written.
					if (GWDTabAssocPost.getVariableParcours().checkType(GWDCstPost.class).mWD_dejaTraite.opEgal(false)) {
						// Resets the record buffer so fields not assigned below do not keep values
						// from the last record read.
						WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("webentourage_post"));
						WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent(
								"date").setValeur(GWDTabAssocPost.getVariableParcours().checkType(GWDCstPost.class).mWD_Date);
						WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent(
								"descriptif").setValeur(GWDTabAssocPost.getVariableParcours().checkType(GWDCstPost.class).mWD_descriptif);
						WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent(
								"heure").setValeur(GWDTabAssocPost.getVariableParcours().checkType(GWDCstPost.class).mWD_Heure);
						WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent(
								"idwebentourage_post").setValeur(GWDTabAssocPost.getVariableParcours().checkType(
								GWDCstPost.class).mWD_idWebEntourage_Post);
						WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent(
								"modify").setValeur(0);
						WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent(
								"n_dossier").setValeur(GWDTabAssocPost.getVariableParcours().checkType(GWDCstPost.class).mWD_n_dossier);
						WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent(
								"nomimage").setValeur(GWDTabAssocPost.getVariableParcours().checkType(GWDCstPost.class).mWD_NomImage);
						WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent(
								"operateursaisie").setValeur(GWDTabAssocPost.getVariableParcours().checkType(GWDCstPost.class).mWD_OperateurSaisie);
						WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent(
								"origine").setValeur(GWDTabAssocPost.getVariableParcours().checkType(GWDCstPost.class).mWD_Origine);
						WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent(
								"photo").setValeur(GWDTabAssocPost.getVariableParcours().checkType(GWDCstPost.class).mWD_photo);
						WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("titre").setValeur(
								GWDTabAssocPost.getVariableParcours().checkType(GWDCstPost.class).mWD_TITRE);
						WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent(
								"idtiers").setValeur(GWDTabAssocPost.getVariableParcours().checkType(GWDCstPost.class).mWD_IDTiers);
						// Adds one record per unflagged entry, built from the buffer filled just
						// above.
						WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("webentourage_post"));
					}
				}
			} finally {
				if (GWDTabAssocPost != null) {
					GWDTabAssocPost.finParcours();
				}
			}
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Runs the same two passes keyed by n_dossier, but a matched resident record is also compared
	 * field by field and rewritten when nom, prenom, nomcomplet or photores differs from the array
	 * entry.
	 */
	public static void fWD_remplirBaseResidant() {
		initExecProcGlobale("remplirBaseResidant");
		try {
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			WDObjet vWD_bModifie = new WDBooleen();
			WDObjet vWD_unResidant = new GWDCstStructureResident();
			vWD_bModifie.setValeur(false);
			IWDParcours parcoursfichierwebentourage_resident = null;
			try {
				// Iterates every webentourage_resident record, reading n_dossier as the lookup key
				// into vWD_taResidant.
				parcoursfichierwebentourage_resident = WDParcoursFichier.pourTout(WDAPIHF.
						getFichierSansCasseNiAccent("webentourage_resident"), null, true);
				while (parcoursfichierwebentourage_resident.testParcours()) {
					// Resets the change flag for each record so a change on one resident does not
					// trigger hModifie on the next.
					vWD_bModifie.setValeur(false);
					// Records whose n_dossier has no entry in vWD_taResidant are left untouched.
					if (GWDPMonTitanMobile.vWD_taResidant.get(WDAPIHF.getFichierSansCasseNiAccent(
							"webentourage_resident").getRubriqueSansCasseNiAccent("n_dossier")).isNotNull()) {
						vWD_unResidant.setValeur(GWDPMonTitanMobile.vWD_taResidant.get(WDAPIHF.
								getFichierSansCasseNiAccent("webentourage_resident").getRubriqueSansCasseNiAccent(
								"n_dossier")));
						// Flags the resident before the comparisons, so the insertion pass skips
						// it whether or not any field differs.
						vWD_unResidant.checkType(GWDCstStructureResident.class).mWD_dejaTraite.setValeur(true);
						GWDPMonTitanMobile.vWD_taResidant.get(WDAPIHF.getFichierSansCasseNiAccent(
								"webentourage_resident").getRubriqueSansCasseNiAccent("n_dossier")).setValeur(vWD_unResidant);
						// Each differing field is copied from the array entry into the record
						// buffer and raises bModifie; equal fields are not rewritten.
						if ((WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident").getRubriqueSansCasseNiAccent("nom")).opDiff(
								vWD_unResidant.checkType(GWDCstStructureResident.class).mWD_NOM)) {
							WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident").getRubriqueSansCasseNiAccent(
									"nom").setValeur(vWD_unResidant.checkType(GWDCstStructureResident.class).mWD_NOM);
							vWD_bModifie.setValeur(true);
						}
						if (WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident").getRubriqueSansCasseNiAccent("prenom").
								opDiff(vWD_unResidant.checkType(GWDCstStructureResident.class).mWD_PRENOM)) {
							WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident").getRubriqueSansCasseNiAccent(
									"prenom").setValeur(vWD_unResidant.checkType(GWDCstStructureResident.class).mWD_PRENOM);
							vWD_bModifie.setValeur(true);
						}
						if (WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident").getRubriqueSansCasseNiAccent("nomcomplet").
								opDiff(vWD_unResidant.checkType(GWDCstStructureResident.class).mWD_NOMCOMPLET)) {
							WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident").getRubriqueSansCasseNiAccent(
									"nomcomplet").setValeur(vWD_unResidant.checkType(GWDCstStructureResident.class).mWD_NOMCOMPLET);
							vWD_bModifie.setValeur(true);
						}
						// Photos are compared through their hexadecimal form
						if ((WDAPIDiversSTD.bufferVersHexa(WDAPIHF.getFichierSansCasseNiAccent(
								"webentourage_resident").getRubriqueSansCasseNiAccent("photores"))).opDiff(
								WDAPIDiversSTD.bufferVersHexa(vWD_unResidant.checkType(GWDCstStructureResident.class).mWD_PhotoRes))) {
							WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident").getRubriqueSansCasseNiAccent(
									"photores").setValeur(vWD_unResidant.checkType(GWDCstStructureResident.class).mWD_PhotoRes);
							vWD_bModifie.setValeur(true);
						}
						// hModifie runs at most once per record, after all four comparisons, and
						// only when one of them changed a field.
						if (vWD_bModifie.opEgal(true)) {
							WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident"));
						}
					}
				}
			} finally {
				if (parcoursfichierwebentourage_resident != null) {
					parcoursfichierwebentourage_resident.finParcours();
				}
			}
			IWDParcours GWDTabAssocResident = null;
			try {
				WDChaineU vWD_sIdunpatient = new WDChaineU();
				// Walks all of vWD_taResidant, reusing vWD_unResidant as the element variable
				// after the first pass.
				GWDTabAssocResident = WDParcoursFactory.pourTout(GWDPMonTitanMobile.vWD_taResidant, vWD_unResidant, vWD_sIdunpatient,
						null, null, 0, 2);
				while (GWDTabAssocResident.testParcours()) {
					if (GWDTabAssocResident.getVariableParcours().checkType(GWDCstStructureResident.class).mWD_dejaTraite.opEgal(false)) {
						// Clears the buffer first; only n_dossier, photores, nom, prenom and
						// nomcomplet are set, so other fields keep their reset values.
						WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident"));
						WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident").getRubriqueSansCasseNiAccent(
								"n_dossier").setValeur(GWDTabAssocResident.getVariableParcours().checkType(
								GWDCstStructureResident.class).mWD_N_DOSSIER);
						WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident").getRubriqueSansCasseNiAccent(
								"photores").setValeur(GWDTabAssocResident.getVariableParcours().checkType(
								GWDCstStructureResident.class).mWD_PhotoRes);
						WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident").getRubriqueSansCasseNiAccent("nom").
								setValeur(GWDTabAssocResident.getVariableParcours().checkType(GWDCstStructureResident.class).mWD_NOM);
						WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident").getRubriqueSansCasseNiAccent(
								"prenom").setValeur(GWDTabAssocResident.getVariableParcours().checkType(
								GWDCstStructureResident.class).mWD_PRENOM);
						WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident").getRubriqueSansCasseNiAccent(
								"nomcomplet").setValeur(GWDTabAssocResident.getVariableParcours().checkType(
								GWDCstStructureResident.class).mWD_NOMCOMPLET);
						WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident"));
					}
				}
			} finally {
				if (GWDTabAssocResident != null) {
					GWDTabAssocResident.finParcours();
				}
			}
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Runs the same two passes keyed by idtiers; unlike residents, nomcomplet is not compared but
	 * derived from nom and prenom whenever a record is written.
	 */
	public static void fWD_remplirBaseTiers() {
		initExecProcGlobale("remplirBaseTiers");
		try {
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			WDObjet vWD_bModifie = new WDBooleen();
			WDObjet vWD_unTiers = new GWDCstStructureTiers();
			vWD_bModifie.setValeur(false);
			IWDParcours parcoursfichierwebentourage_tiers = null;
			try {
				parcoursfichierwebentourage_tiers = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent(
						"webentourage_tiers"), null, true);
				while (parcoursfichierwebentourage_tiers.testParcours()) {
					vWD_bModifie.setValeur(false);
					// Tiers records with no entry under their idtiers in vWD_taTiers are neither
					// flagged nor modified.
					if (GWDPMonTitanMobile.vWD_taTiers.get(WDAPIHF.getFichierSansCasseNiAccent(
							"webentourage_tiers").getRubriqueSansCasseNiAccent("idtiers")).isNotNull()) {
						vWD_unTiers.setValeur(GWDPMonTitanMobile.vWD_taTiers.get(WDAPIHF.
								getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent(
								"idtiers")));
						// Flags the entry before comparing fields, so it is not inserted again
						// even when nothing changed.
						vWD_unTiers.checkType(GWDCstStructureTiers.class).mWD_dejaTraite.setValeur(true);
						GWDPMonTitanMobile.vWD_taTiers.get(WDAPIHF.getFichierSansCasseNiAccent(
								"webentourage_tiers").getRubriqueSansCasseNiAccent("idtiers")).setValeur(vWD_unTiers);
						if ((WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent("nom")).opDiff(
								vWD_unTiers.checkType(GWDCstStructureTiers.class).mWD_nom)) {
							WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent(
									"nom").setValeur(vWD_unTiers.checkType(GWDCstStructureTiers.class).mWD_nom);
							vWD_bModifie.setValeur(true);
						}
						if ((WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent("prenom")).opDiff(
								vWD_unTiers.checkType(GWDCstStructureTiers.class).mWD_prenom)) {
							WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent(
									"prenom").setValeur(vWD_unTiers.checkType(GWDCstStructureTiers.class).mWD_prenom);
							vWD_bModifie.setValeur(true);
						}
						if ((WDAPIDiversSTD.bufferVersHexa(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").
								getRubriqueSansCasseNiAccent("photo"))).opDiff(WDAPIDiversSTD.bufferVersHexa(
								vWD_unTiers.checkType(GWDCstStructureTiers.class).mWD_photo))) {
							WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent(
									"photo").setValeur(vWD_unTiers.checkType(GWDCstStructureTiers.class).mWD_photo);
							vWD_bModifie.setValeur(true);
						}
						// Entered only if nom, prenom or photo changed; the rebuild then reads the
						// already updated fields, so nom "A" and prenom "B" give nomcomplet "A B".
						if (vWD_bModifie.opEgal(true)) {
							// The full name is rebuilt from the record's name and first name
							WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent(
									"nomcomplet").setValeur((WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent(
									"nom")).opPlus(" ").opPlus((WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent(
									"prenom"))));
							WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers"));
						}
					}
				}
			} finally {
				if (parcoursfichierwebentourage_tiers != null) {
					parcoursfichierwebentourage_tiers.finParcours();
				}
			}
			IWDParcours GWDTabAssocTiers = null;
			try {
				// The insertion pass uses its own loop variable built from vWD_taTiers instead of
				// vWD_unTiers.
				WDObjet vWD_montiers = WDParcoursFactory.creerVariableParcours(GWDPMonTitanMobile.vWD_taTiers);
				WDChaineU vWD_sidTieres = new WDChaineU();
				GWDTabAssocTiers = WDParcoursFactory.pourTout(GWDPMonTitanMobile.vWD_taTiers, vWD_montiers, vWD_sidTieres, null,
						null, 0, 2);
				while (GWDTabAssocTiers.testParcours()) {
					// Inserts only entries the first pass left unflagged, that is, ids with no
					// record in webentourage_tiers.
					if (GWDTabAssocTiers.getVariableParcours().checkType(GWDCstStructureTiers.class).mWD_dejaTraite.opEgal(false)) {
						WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers"));
						WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent(
								"idtiers").setValeur(GWDTabAssocTiers.getVariableParcours().checkType(GWDCstStructureTiers.class).mWD_idtiers);
						WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent("nom").
								setValeur(GWDTabAssocTiers.getVariableParcours().checkType(GWDCstStructureTiers.class).mWD_nom);
						WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent(
								"prenom").setValeur(GWDTabAssocTiers.getVariableParcours().checkType(GWDCstStructureTiers.class).mWD_prenom);
						// nomcomplet is nom and prenom joined by one space, the same rule as the
						// rebuild used when updating.
						WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent(
								"nomcomplet").setValeur((GWDTabAssocTiers.getVariableParcours().checkType(GWDCstStructureTiers.class).mWD_nom).opPlus(
								" ").opPlus((GWDTabAssocTiers.getVariableParcours().checkType(GWDCstStructureTiers.class).mWD_prenom)));
						WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").
								getRubriqueSansCasseNiAccent("photo").setValeur(GWDTabAssocTiers.
								getVariableParcours().checkType(GWDCstStructureTiers.class).mWD_photo);
						// Adds the new tiers record with idtiers, nom, prenom, nomcomplet and
						// photo set; other fields keep the values reset by hRaz.
						WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers"));
					}
				}
			} finally {
				if (GWDTabAssocTiers != null) {
					GWDTabAssocTiers.finParcours();
				}
			}
		} finally {
			finExecProcGlobale();
		}
	}


}
