/*
 * Sends locally modified rows of two tables to a web API, one HTTP request per row, and marks each
 * row done when the reply's status is "ok". Each full send method first walks its table for rows
 * whose modify field is 1. For each row it adds a structure to a global array in
 * GWDPMonTitanMobile and the row id to a local array at the same index. It then posts each array
 * item as JSON to urlSite plus an API path, clearing the flag for photos or deleting the row for
 * posts. The shorter overloads default user and password to empty strings and test to true.
 */
package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICrypt;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIVariant;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.net.http.WDHTTPReponse;
import fr.pcsoft.wdjava.net.http.WDHTTPRequete;

class GWDCPWebEntourage_replication_envoieDonnee extends WDCollProcAndroid {

	/*Parcourt la table WebEntourage_tiers et envoie les photos modifiées au site*/
	public static void fWD_envoiePhotoTiers(WDObjet vWD_urlSite, WDObjet vWD_User, WDObjet vWD_Mdp, WDObjet vWD_test)
	{
		// Paired with finExecProcGlobale in the outer finally, so the procedure context is closed
		// on every exit, including exceptions.
		initExecProcGlobale("EnvoiePhotoTiers");
		try {
			final WDObjet l_monbufferPhoto=new WDBuffer();
			final WDObjet l_BModif=new WDBooleen();
			final WDObjet l_marequete=new WDInstance(new WDHTTPRequete());
			final WDObjet l_cMaReponse=new WDInstance(new WDHTTPReponse());
			final WDObjet l_i=new WDEntier4();
			final WDObjet l_monVariant=new WDVariant();
			final WDObjet l_maStructure=new WDVariant();
			final WDObjet l_stTiersPhoto=new GWDCstImageTiersEnvoie();
			final WDObjet l_monstatut=new WDChaineU();
			final WDObjet l_inbStructure=new WDEntier4();
			// Filled in the same loop iteration as the global photo array, so entry i here is the
			// idtiers of the structure at index i there.
			final WDObjet l_tabidtiersPost=new WDTableauSimple(1, new int[]{0}, 0, 8);

			// Emptied first so only this call's rows are sent; leftovers from an earlier call
			// would be resent and shift the indexes out of step with l_tabidtiersPost.
			WDAPITableau.tableauSupprimeTout(GWDPMonTitanMobile.vWD_tabPhotoTiersEnvoie);
			l_BModif.setValeur(false);
			IWDParcours parcours = null;
			try {
				// Walks only webentourage_tiers records whose modify field is 1.
				parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers"), WDAPIHF.getRubriqueSansCasseNiAccent("modify"), new WDEntier4(1), 1, true);
				while (parcours.testParcours()) {
					/*Mémorisation des données*/
					l_monbufferPhoto.setValeur(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent("photo"));
					/*Encode la photo seulement si le buffer contient une image*/
					if (WDAPIChaine.taille(l_monbufferPhoto).opSup(10))
						l_stTiersPhoto.checkType(GWDCstImageTiersEnvoie.class).mWD_photo.setValeur(WDAPICrypt.crypte(WDAPIChaine.UnicodeVersAnsi(WDAPIDiversSTD.bufferVersHexa(l_monbufferPhoto)), "", 0, true));
					else
						l_stTiersPhoto.checkType(GWDCstImageTiersEnvoie.class).mWD_photo.setValeur("");
					// The photo member is encoded only when the buffer exceeds 10 characters, else
					// emptied: the same structure variable is reused for every row.
					WDAPITableau.tableauAjoute(GWDPMonTitanMobile.vWD_tabPhotoTiersEnvoie,l_stTiersPhoto);
					/*Mémorise l'id du tiers pour la mise à jour après envoi*/
					WDAPITableau.tableauAjoute(l_tabidtiersPost,WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent("idtiers"));
					/*On a trouvé dans la table -> passe le booléen à vrai*/
					l_BModif.setValeur(true);
				}
			}
			finally {
				// finParcours runs in finally, so the walk is ended even if reading a record
				// throws.
				if (parcours != null) {
					parcours.finParcours();
				}
			}
			/*si On a trouvé dans la table on doit composer le variant avant envoie*/
			if (l_BModif.opEgal(true)) {
				// Arrays are 1-based and the bound is inclusive: with 3 queued photos, i takes 1,
				// 2 and 3.
				l_i.setValeur(1);
				while (l_i.opInfEgal(WDAPITableau.tableauOccurrence(GWDPMonTitanMobile.vWD_tabPhotoTiersEnvoie))) {
					/*partie reseau*/
					/*nettoie les différentes variables*/
					WDAPIVM.variableRAZ(l_marequete);
					// Resetting the parsed structure matters: when a reply is empty it is not
					// parsed again, and without the reset the previous item's "ok" could mark this
					// item's row as sent.
					WDAPIVM.variableRAZ(l_monVariant);
					WDAPIVM.variableRAZ(l_maStructure);
					WDAPIVM.variableRAZ(l_cMaReponse);
					l_monVariant.setValeur(GWDPMonTitanMobile.vWD_tabPhotoTiersEnvoie.get(l_i));
					/*définir son URL*/
					l_marequete.setProp(EWDPropriete.PROP_URL, vWD_urlSite.opPlus("/api/setPhoto"));
					/*associe des données d'authentification hors mode test*/
					if (vWD_test.opEgal(false)) {
						l_marequete.setProp(EWDPropriete.PROP_UTILISATEUR, vWD_User);
						l_marequete.setProp(EWDPropriete.PROP_MOTDEPASSE, vWD_Mdp);
					}
					/*Création du variant pour envoyer par Json*/
					l_marequete.setProp(EWDPropriete.PROP_CONTENU, WDAPIVariant.variantVersJSON(l_monVariant));
					l_marequete.setProp(EWDPropriete.PROP_IGNOREERREUR, 0);
					/*Partie Réponse*/
					l_cMaReponse.setValeur(WDAPIHttp.HTTPEnvoie(l_marequete));
					// On a send error, erreurInfo(19) is passed to Fen_General.erreur on the main
					// thread. The row keeps modify=1, so a later call sends it again.
					if (WDObjet.ErreurDetectee.getBoolean())
						WDAPIVM.executeThreadPrincipal(new WDChaineU("Fen_General.erreur"), new WDObjet[]{WDAPIVM.erreurInfo(19)});
					else {
						/*Décode la réponse si elle n'est pas vide*/
						if (GWDCPwebEntourage_replication_parse.fWD_verifContenue(l_cMaReponse.getProp(EWDPropriete.PROP_CONTENU)).opDiff("")& GWDCPwebEntourage_replication_parse.fWD_verifContenue(l_cMaReponse.getProp(EWDPropriete.PROP_CONTENU)).opDiff("[]"))
							l_maStructure.setValeur(WDAPIVariant.jsonVersVariant(l_cMaReponse.getProp(EWDPropriete.PROP_CONTENU)));
						l_inbStructure.setValeur(0);
						// The status is read only when the parsed structure's occurrence property
						// equals 0.
						if (l_maStructure.getProp(EWDPropriete.PROP_OCCURRENCE).opEgal(l_inbStructure)) {
							l_monstatut.setValeur(l_maStructure.get("statut"));
							// The id comes from l_tabidtiersPost at the same index i. The extra
							// modify=1 condition leaves a row alone if its flag was already
							// cleared.
							if (l_monstatut.opEgal("ok"))
								/*Marque comme envoyé dans la table le tiers concerné*/
								WDAPIHF.hExecuteRequeteSQL(new WDChaineU("UPDATE"), new WDChaineU("UPDATE WebEntourage_tiers set modify=0 where modify=1 and idtiers=").opPlus(l_tabidtiersPost.get(l_i)));
						}
					}
					// Reached after both the error and success branches, so one failed photo does
					// not stop the later ones.
					l_i.opInc();
				}
			}
		}
		finally
		{
			finExecProcGlobale();
		}

	}

	/**
	 * Defaults: empty user and password and test true, so these overloads never send credentials.
	 */
	public static void fWD_envoiePhotoTiers(WDObjet vWD_urlSite) { fWD_envoiePhotoTiers(vWD_urlSite,new WDChaineU(""),new WDChaineU(""),new WDBooleen(true)); }
	public static void fWD_envoiePhotoTiers(WDObjet vWD_urlSite,WDObjet vWD_User) { fWD_envoiePhotoTiers(vWD_urlSite,vWD_User,new WDChaineU(""),new WDBooleen(true)); }
	public static void fWD_envoiePhotoTiers(WDObjet vWD_urlSite,WDObjet vWD_User,WDObjet vWD_Mdp) { fWD_envoiePhotoTiers(vWD_urlSite,vWD_User,vWD_Mdp,new WDBooleen(true)); }

	/*Fait un parcours de la table webentourage_post et envoie les données*/
	public static void fWD_envoiePost(WDObjet vWD_urlSite, WDObjet vWD_User, WDObjet vWD_Mdp, WDObjet vWD_test)
	{
		// Same two-phase flow as the photo send, but over webentourage_post: it queues rows, then
		// posts each to /api/sendPost and deletes each row that is accepted.
		initExecProcGlobale("EnvoiePost");
		try {
			final WDObjet l_monbufferPhoto=new WDBuffer();
			final WDObjet l_BModif=new WDBooleen();
			final WDObjet l_marequete=new WDInstance(new WDHTTPRequete());
			final WDObjet l_cMaReponse=new WDInstance(new WDHTTPReponse());
			final WDObjet l_i=new WDEntier4();
			final WDObjet l_monVariant=new WDVariant();
			final WDObjet l_maStructure=new WDVariant();
			final WDObjet l_stPosteEnvoie=new GWDCstPostEnvoie();
			final WDObjet l_monstatut=new WDChaineU();
			final WDObjet l_inbStructure=new WDEntier4();
			final WDObjet l_tabidEntouragePost=new WDTableauSimple(1, new int[]{0}, 0, 8);

			// Cleared first so that index i stays aligned with l_tabidEntouragePost, which starts
			// empty on every call.
			WDAPITableau.tableauSupprimeTout(GWDPMonTitanMobile.vWD_tabPostEnvoie);
			l_BModif.setValeur(false);
			IWDParcours parcours = null;
			try {
				// Walks only webentourage_post records whose modify field is 1.
				parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("webentourage_post"), WDAPIHF.getRubriqueSansCasseNiAccent("modify"), new WDEntier4(1), 1, true);
				while (parcours.testParcours()) {
					l_stPosteEnvoie.checkType(GWDCstPostEnvoie.class).mWD_Date.setValeur(WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("date"));
					l_stPosteEnvoie.checkType(GWDCstPostEnvoie.class).mWD_Heure.setValeur(WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("heure"));
					// Keeps only the first four characters of the stored time, e.g. "14305900"
					// becomes "1430".
					l_stPosteEnvoie.checkType(GWDCstPostEnvoie.class).mWD_Heure.setValeur(l_stPosteEnvoie.checkType(GWDCstPostEnvoie.class).mWD_Heure.extraireSousChaine(1,4));
					l_stPosteEnvoie.checkType(GWDCstPostEnvoie.class).mWD_n_dossier.setValeur(WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("n_dossier"));
					l_stPosteEnvoie.checkType(GWDCstPostEnvoie.class).mWD_descriptif.setValeur(WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("descriptif"));
					l_stPosteEnvoie.checkType(GWDCstPostEnvoie.class).mWD_NomImage.setValeur(WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("nomimage"));
					l_stPosteEnvoie.checkType(GWDCstPostEnvoie.class).mWD_Origine.setValeur(WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("origine"));

					/*Mémorisation des données*/
					l_monbufferPhoto.setValeur(WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("photo"));
					/*Encode la photo seulement si le buffer contient une image*/
					if (WDAPIChaine.taille(l_monbufferPhoto).opSup(10))
						l_stPosteEnvoie.checkType(GWDCstPostEnvoie.class).mWD_photo.setValeur(WDAPICrypt.crypte(WDAPIChaine.UnicodeVersAnsi(WDAPIDiversSTD.bufferVersHexa(l_monbufferPhoto)), "", 0, true));
					else
						l_stPosteEnvoie.checkType(GWDCstPostEnvoie.class).mWD_photo.setValeur("");
					l_stPosteEnvoie.checkType(GWDCstPostEnvoie.class).mWD_TITRE.setValeur(WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("titre"));
					// The same structure variable is refilled for every record before it is
					// appended, and the photo member is set in both branches so no earlier image
					// is left behind.
					WDAPITableau.tableauAjoute(GWDPMonTitanMobile.vWD_tabPostEnvoie,l_stPosteEnvoie);
					/*définir le tableau qui accueille des idindex de la table Post*/
					WDAPITableau.tableauAjoute(l_tabidEntouragePost,WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("idwebentourag_posttablette"));
					/*On a trouvé dans la table -> passe le booléen à vrai*/
					l_BModif.setValeur(true);
				}
			}
			finally {
				// finParcours runs in finally, so the walk is ended even if reading a record
				// throws.
				if (parcours != null) {
					parcours.finParcours();
				}
			}
			/*si On a trouvé dans la table on doit composer le variant avant envoie*/
			if (l_BModif.opEgal(true)) {
				l_i.setValeur(1);
				// Loops from 1 up to the queued count inclusive, one request per post.
				while (l_i.opInfEgal(WDAPITableau.tableauOccurrence(GWDPMonTitanMobile.vWD_tabPostEnvoie))) {
					/*partie reseau*/
					/*nettoie les différentes variables*/
					WDAPIVM.variableRAZ(l_marequete);
					WDAPIVM.variableRAZ(l_monVariant);
					WDAPIVM.variableRAZ(l_maStructure);
					WDAPIVM.variableRAZ(l_cMaReponse);
					l_monVariant.setValeur(GWDPMonTitanMobile.vWD_tabPostEnvoie.get(l_i));
					/*définir son URL*/
					l_marequete.setProp(EWDPropriete.PROP_URL, vWD_urlSite.opPlus("/api/sendPost"));
					/*associe des données d'authentification hors mode test*/
					if (vWD_test.opEgal(false)) {
						l_marequete.setProp(EWDPropriete.PROP_UTILISATEUR, vWD_User);
						l_marequete.setProp(EWDPropriete.PROP_MOTDEPASSE, vWD_Mdp);
					}
					/*Création du variant pour envoyer par Json*/
					l_marequete.setProp(EWDPropriete.PROP_CONTENU, WDAPIVariant.variantVersJSON(l_monVariant));
					l_marequete.setProp(EWDPropriete.PROP_IGNOREERREUR, 0);
					/*Partie Réponse*/
					l_cMaReponse.setValeur(WDAPIHttp.HTTPEnvoie(l_marequete));
					// On a send error the post is reported and left in the table with modify=1, so
					// it is retried on a later call.
					if (WDObjet.ErreurDetectee.getBoolean())
						WDAPIVM.executeThreadPrincipal(new WDChaineU("Fen_General.erreur"), new WDObjet[]{WDAPIVM.erreurInfo(19)});
					else {
						/*Décode la réponse si elle n'est pas vide*/
						if (l_cMaReponse.getProp(EWDPropriete.PROP_CONTENU).opDiff(""))
							l_maStructure.setValeur(WDAPIVariant.jsonVersVariant(l_cMaReponse.getProp(EWDPropriete.PROP_CONTENU)));
						l_inbStructure.setValeur(0);
						// The status is read only when the parsed structure's occurrence property
						// equals 0.
						if (l_maStructure.getProp(EWDPropriete.PROP_OCCURRENCE).opEgal(l_inbStructure)) {
							l_monstatut.setValeur(l_maStructure.get("statut"));
							// On "ok" the sent post is deleted rather than flagged. The delete is
							// keyed by idwebEntourag_PostTablette taken at index i, and it still
							// requires modify=1.
							if (l_monstatut.opEgal("ok"))
								/*Supprime dans la table le post qui a été envoyé */
								WDAPIHF.hExecuteRequeteSQL(new WDChaineU("UPDATE"), new WDChaineU("delete from WebEntourage_Post where modify=1 and idwebEntourag_PostTablette=").opPlus(l_tabidEntouragePost.get(l_i)));
						}
					}
					// Increments whatever the outcome, so a refused or failed post does not block
					// the rest.
					l_i.opInc();
				}
			}
		}
		finally
		{
			finExecProcGlobale();
		}

	}

	/**
	 * Defaults: empty user and password and test true, so these overloads never send credentials.
	 */
	public static void fWD_envoiePost(WDObjet vWD_urlSite) { fWD_envoiePost(vWD_urlSite,new WDChaineU(""),new WDChaineU(""),new WDBooleen(true)); }
	public static void fWD_envoiePost(WDObjet vWD_urlSite,WDObjet vWD_User) { fWD_envoiePost(vWD_urlSite,vWD_User,new WDChaineU(""),new WDBooleen(true)); }
	public static void fWD_envoiePost(WDObjet vWD_urlSite,WDObjet vWD_User,WDObjet vWD_Mdp) { fWD_envoiePost(vWD_urlSite,vWD_User,vWD_Mdp,new WDBooleen(true)); }
}
