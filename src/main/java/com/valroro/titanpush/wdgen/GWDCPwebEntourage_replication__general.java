/*
 * Runs a two-way replication of tiers, resident and post data against the configured server, and
 * starts it on background threads. The launch procedures start a named worker thread only under
 * three conditions: a server is set, the thread is idle, and the shared InitialisationEnCours flag
 * is clear. The worker enters the "SYNC" critical section and calls fWD_repliqueDonnees. That
 * procedure fetches tiers and establishments, uploads local posts and photos, then parses and
 * writes the downloaded data and saves the sync times; if the tiers fetch fails, it queries the
 * pairing service instead. Several window updates are sent to the main thread by procedure name
 * through executeThreadPrincipal.
 */
package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFenetreInterne;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPITrace;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.net.http.WDVariableHTTP;

@SuppressWarnings("all")
class GWDCPwebEntourage_replication__general extends WDCollProcAndroid
{
	/**
	 * Worker-thread entry point started by fWD_thread. It runs one incremental replication with
	 * the failure message shown, inside the "SYNC" critical section so two runs never overlap, and
	 * calls IHMsynchro on the main thread before and after the run.
	 */
	public static void fWD_demarreReplication_maison()
	{
		initExecProcGlobale("demarreReplication_maison");
		try
		{
			// With no server configured there is nothing to replicate, and this return happens
			// before the critical section is entered, so nothing needs releasing.
			if (GWDPMonTitanMobile.ms_Project.vWD_SERVEUR.opEgal(""))
			{
				return;
			}
			WDAPIThread.sectionCritiqueDebut("SYNC");
			try
			{
				WDAPIVM.executeThreadPrincipal(new WDChaineU("webEntourage_replication__general.IHMsynchro"), new WDObjet[]{new WDBooleen(true)});
				fWD_repliqueDonnees(new WDBooleen(false), new WDBooleen(false));
				WDAPIVM.executeThreadPrincipal(new WDChaineU("webEntourage_replication__general.IHMsynchro"), new WDObjet[]{new WDBooleen(false)});
				// The section is released on the normal path and on the WDException path, so a
				// failed run does not leave "SYNC" held and block every later run.
				WDAPIThread.sectionCritiqueFin("SYNC");
			}
			catch (WDException e)
			{
				WDAPIVM.executeThreadPrincipal(new WDChaineU("webEntourage_replication__general.IHMsynchro"), new WDObjet[]{new WDBooleen(false)});
				WDAPIThread.sectionCritiqueFin("SYNC");
			}
			finally
			{
				// Clears the runtime's pending error state whichever path was taken.
				WDException.reset();
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * When p_force is true, three local files are emptied and everything is pulled from the fixed
	 * default date; when false, the pull starts from the last sync time. When p_sansErreur is
	 * true, the failure message is replaced by a window refresh. InitialisationEnCours is set here
	 * and cleared on both result paths, and the launch procedures check it to avoid starting a
	 * second run.
	 */
	public static void fWD_repliqueDonnees(WDObjet vWD_p_force, WDObjet vWD_p_sansErreur)
	{
		initExecProcGlobale("RepliqueDonnées");
		try
		{
			WDObjet vWD_dhMaDate = new WDDateHeure();
			WDObjet vWD_bModeTest = new WDBooleen();
			WDObjet vWD_dmaDateDefaut = new WDDate();
			WDObjet vWD_bUneModification = new WDBooleen();
			WDObjet vWD_sUser = new WDChaineU();
			WDObjet vWD_sMdp = new WDChaineU();
			WDObjet vWD_dateRecuperation = new WDDate();
			WDObjet vWD_nBMax = new WDEntier4();
			WDObjet vWD_nBEncours = new WDEntier4();
			GWDPMonTitanMobile.ms_Project.vWD_InitialisationEnCours.setValeur(true);
			// The worker must not touch windows directly, so the hourglass and badge are driven by
			// procedure name on the main thread.
			WDAPIVM.executeThreadPrincipal(new WDChaineU("Fen_General.ActiveSablier"), new WDObjet[]{new WDBooleen(true), new WDChaineU("Synchronisation en cours")});
			WDAPIVM.executeThreadPrincipal(new WDChaineU("Fen_General.ActivePastille"), new WDObjet[]{new WDBooleen(false)});
			vWD_bModeTest.setValeur(false);
			// Builds the default watermark date, used when a forced reload is asked for or when no
			// usable last sync time exists.
			vWD_dmaDateDefaut.setProp(EWDPropriete.PROP_ANNEE, 2000);
			vWD_dmaDateDefaut.setProp(EWDPropriete.PROP_MOIS, 1);
			vWD_dmaDateDefaut.setProp(EWDPropriete.PROP_JOUR, 1);
			// The device token serves as the password for every server call below.
			GWDPMonTitanMobile.ms_Project.vWD_MDP.setValeur(GWDPMonTitanMobile.ms_Project.vWD_TokenDevice);
			if (vWD_p_force.opEgal(true))
			{
				vWD_dhMaDate.setProp(EWDPropriete.PROP_PARTIEDATE, vWD_dmaDateDefaut);
				// A forced run empties the local post, resident and tiers files, so the full
				// reload starts from nothing.
				WDAPIHF.hSupprimeTout(WDAPIHF.getFichierSansCasseNiAccent("webentourage_post"));
				WDAPIHF.hSupprimeTout(WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident"));
				WDAPIHF.hSupprimeTout(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers"));
			}
			else
			{
				// The last sync time is used only when it is a valid date-time and not earlier
				// than the default date; an invalid or earlier value falls back to the default
				// date.
				if (WDAPIDate.dateheureValide(GWDPMonTitanMobile.ms_Project.vWD_LAST_SYNCHRO).getBoolean() && !GWDPMonTitanMobile.ms_Project.vWD_LAST_SYNCHRO.opInf(vWD_dmaDateDefaut))
				{
					vWD_dhMaDate.setProp(EWDPropriete.PROP_PARTIEHEURE, GWDPMonTitanMobile.ms_Project.vWD_LAST_SYNCHRO.getProp(EWDPropriete.PROP_PARTIEHEURE));
					vWD_dhMaDate.setProp(EWDPropriete.PROP_PARTIEDATE, GWDPMonTitanMobile.ms_Project.vWD_LAST_SYNCHRO.getProp(EWDPropriete.PROP_PARTIEDATE));
				}
				else
				{
					vWD_dhMaDate.setProp(EWDPropriete.PROP_PARTIEDATE, vWD_dmaDateDefaut);
				}
			}
			vWD_bUneModification.setValeur(false);
			vWD_sUser.setValeur("");
			vWD_sMdp.setValeur("");
			vWD_dateRecuperation.setValeur(WDAPIDate.dateSys());
			vWD_dateRecuperation.opDecProp(EWDPropriete.PROP_JOUR, new WDEntier4(30));
			vWD_nBMax.setValeur(6);
			vWD_nBEncours.setValeur(0);
			WDAPITrace.trace("Recupere Tiers");
			// The tiers fetch gates the whole run: if it fails, nothing else is fetched, sent or
			// written, and the pairing check below runs instead.
			if (GWDCPWebEntourage_replication_RecupDonnee.fWD_recupereTiers(GWDPMonTitanMobile.ms_Project.vWD_SERVEUR, GWDPMonTitanMobile.ms_Project.vWD_USER, GWDPMonTitanMobile.ms_Project.vWD_MDP, new WDBooleen(false)).getBoolean())
			{
				WDAPITrace.trace("Recupere ETAB");
				GWDCPWebEntourage_replication_RecupDonnee.fWD_recupereEtablissement(GWDPMonTitanMobile.ms_Project.vWD_SERVEUR, GWDPMonTitanMobile.ms_Project.vWD_USER, GWDPMonTitanMobile.ms_Project.vWD_MDP, new WDBooleen(false));
				// Uploads of local posts and tiers photos run only outside force mode, after the
				// fetches and before the date check; in force mode the local files were just
				// emptied.
				if (vWD_p_force.opEgal(false))
				{
					GWDCPWebEntourage_replication_envoieDonnee.fWD_envoiePost(GWDPMonTitanMobile.ms_Project.vWD_SERVEUR, GWDPMonTitanMobile.ms_Project.vWD_USER, GWDPMonTitanMobile.ms_Project.vWD_MDP, new WDBooleen(false));
					GWDCPWebEntourage_replication_envoieDonnee.fWD_envoiePhotoTiers(GWDPMonTitanMobile.ms_Project.vWD_SERVEUR, GWDPMonTitanMobile.ms_Project.vWD_USER, GWDPMonTitanMobile.ms_Project.vWD_MDP, new WDBooleen(false));
				}
				WDAPITrace.trace("Recupere DATE");
				// Parsing and writing run only if the date fetch succeeds, and only the post parse
				// receives the watermark computed above.
				if (GWDCPWebEntourage_replication_RecupDonnee.fWD_recupereDate(GWDPMonTitanMobile.ms_Project.vWD_SERVEUR, GWDPMonTitanMobile.ms_Project.vWD_USER, GWDPMonTitanMobile.ms_Project.vWD_MDP, new WDBooleen(false)).getBoolean())
				{
					WDAPITrace.trace("PARSE TIERS");
					GWDCPwebEntourage_replication_parse.fWD_parseTiers(GWDPMonTitanMobile.ms_Project.vWD_SERVEUR, GWDPMonTitanMobile.ms_Project.vWD_USER, GWDPMonTitanMobile.ms_Project.vWD_MDP, new WDBooleen(false));
					vWD_nBEncours.opInc();
					WDAPITrace.trace("PARSE RESIDANT");
					GWDCPwebEntourage_replication_parse.fWD_parseResidant(GWDPMonTitanMobile.ms_Project.vWD_SERVEUR, GWDPMonTitanMobile.ms_Project.vWD_USER, GWDPMonTitanMobile.ms_Project.vWD_MDP, new WDBooleen(false));
					vWD_nBEncours.opInc();
					WDAPITrace.trace("PARSE POST");
					GWDCPwebEntourage_replication_parse.fWD_parsePost(GWDPMonTitanMobile.ms_Project.vWD_SERVEUR, GWDPMonTitanMobile.ms_Project.vWD_USER, GWDPMonTitanMobile.ms_Project.vWD_MDP, vWD_dhMaDate, new WDBooleen(false));
					vWD_nBEncours.opInc();
					WDAPITrace.trace("REMPLIR RESIDANT");
					// The base-filling steps run after all three parses, in the order residents,
					// then tiers, then posts.
					GWDCPWebEntourage_replication_remplirBase.fWD_remplirBaseResidant();
					vWD_nBEncours.opInc();
					WDAPITrace.trace("REMPLIR TIERS");
					GWDCPWebEntourage_replication_remplirBase.fWD_remplirBaseTiers();
					vWD_nBEncours.opInc();
					WDAPITrace.trace("REMPLIR POST");
					GWDCPWebEntourage_replication_remplirBase.fWD_remplirBasePost();
					WDAPITrace.trace("FIN SYNCHRO");
					vWD_nBEncours.opInc();
					// The end time is today's date plus the current time. LAST_SYNCHRO is saved as
					// the project currently holds it, since this procedure does not change it.
					GWDPMonTitanMobile.ms_Project.vWD_LAST_SYNCHROFIN.setValeur(WDAPIDate.dateSys().opPlus(WDAPIDate.heureSys()));
					WDAPIPersist.sauveParametre("LAST_SYNCHRO", GWDPMonTitanMobile.ms_Project.vWD_LAST_SYNCHRO.getString());
					WDAPIPersist.sauveParametre("LAST_SYNCHROFIN", GWDPMonTitanMobile.ms_Project.vWD_LAST_SYNCHROFIN.getString());
					// Raised only after a complete run through every parse and fill step.
					GWDPMonTitanMobile.ms_Project.vWD_gbRefreshFenetre.setValeur(true);
				}
				// Cleared on this path whether or not the date fetch succeeded, so later launches
				// are no longer blocked.
				GWDPMonTitanMobile.ms_Project.vWD_InitialisationEnCours.setValeur(false);
				WDAPIVM.executeThreadPrincipal(new WDChaineU("Fen_General.refresh"), new WDObjet[]{GWDPMonTitanMobile.ms_Project.vWD_gsFenetreEnCours});
				GWDCPsurcharge.fWD_sablier(new WDBooleen(false));
				// Yields so the main thread can process pending events, such as the refresh just
				// queued.
				WDAPIVM.multitache(new WDEntier4(-1));
			}
			else
			{
				// Tiers could not be fetched: query the pairing service to find out why
				GWDCPsurcharge.fWD_sablier(new WDBooleen(false));
				WDAPIVM.multitache(new WDEntier4(-1));
				WDObjet vWD_bok = new WDBooleen();
				vWD_bok.setValeur(true);
				WDObjet vWD_httpRes = new WDChaineU();
				WDObjet vWD_monCodePairage = new WDChaineU();
				WDObjet vWD_schaineTokenTest = new WDChaineU();
				vWD_schaineTokenTest.setValeur(GWDPMonTitanMobile.ms_Project.vWD_TokenDevice);
				// An empty device token stops the check before any request, and the stored token
				// error is appended to the message.
				if (vWD_schaineTokenTest.opEgal(""))
				{
					vWD_monCodePairage.setValeur((new WDChaineU("ERREUR : Identifiant périphérique non disponible\r\n")).opPlus(GWDPMonTitanMobile.ms_Project.vWD_TokenErreur));
					vWD_bok.setValeur(false);
				}
				if (vWD_bok.opEgal(true))
				{
					// Sets the HTTP error-ignore option to zero before the request.
					WDVariableHTTP.getIgnoreErreur().setValeur(0);
					// The request URL carries the device token. A failed request builds its
					// message from the runtime's error information followed by the token.
					if (!WDAPIHttp.HTTPRequete((new WDChaineU("https://update.vendor.example/NOMADE/pairage.php?long_id=")).opPlus(GWDPMonTitanMobile.ms_Project.vWD_TokenDevice).opPlus("&new").getString()).getBoolean())
					{
						vWD_monCodePairage.setValeur((new WDChaineU("ERREUR : ").opPlus(WDAPIVM.erreurInfo(1))).opPlus(GWDPMonTitanMobile.ms_Project.vWD_TokenDevice));
						vWD_bok.setValeur(false);
					}
				}
				if (vWD_bok.opEgal(true))
				{
					// The response is decoded from UTF-8 and must start with "token:"; any other
					// reply goes whole into the error message.
					vWD_httpRes.setValeur(WDAPIChaine.UTF8VersChaine(WDAPIHttp.HTTPDonneResultat()));
					if (!vWD_httpRes.opCommencePar("token:"))
					{
						vWD_monCodePairage.setValeur((new WDChaineU("ERREUR : ")).opPlus(vWD_httpRes));
						vWD_bok.setValeur(false);
					}
				}
				if (vWD_bok.opEgal(true))
				{
					vWD_monCodePairage.setValeur(vWD_httpRes.extraireFinChaine(7));
				}
				GWDPMonTitanMobile.ms_Project.vWD_InitialisationEnCours.setValeur(false);
				// With p_sansErreur false, the user sees an info window asking them to check
				// internet access and pairing; otherwise the current window is only refreshed.
				if (vWD_p_sansErreur.opEgal(false))
				{
					fWD_infoReplic(new WDChaineU("Synchronisation impossible , verifier votre accès à internet ou votre pairage sur Titan Web Entourage"));
				}
				else
				{
					WDAPIVM.executeThreadPrincipal(new WDChaineU("Fen_General.refresh"), new WDObjet[]{GWDPMonTitanMobile.ms_Project.vWD_gsFenetreEnCours});
				}
			}
			// Runs on both result paths to hide the hourglass shown at the start.
			WDAPIVM.executeThreadPrincipal(new WDChaineU("Fen_General.ActiveSablier"), new WDObjet[]{new WDBooleen(false)});
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Default overload: an incremental run with the failure message shown.
	 */
	public static void fWD_repliqueDonnees()
	{
		fWD_repliqueDonnees(new WDBooleen(false), new WDBooleen(false));
	}

	/**
	 * Takes the force flag and keeps the failure message shown.
	 */
	public static void fWD_repliqueDonnees(WDObjet vWD_p_force)
	{
		fWD_repliqueDonnees(vWD_p_force, new WDBooleen(false));
	}

	/**
	 * Starts fWD_demarreReplication_maison on a thread named "REPLICATION" only when a server is
	 * set, threadEtat returns -1 for that name, and InitialisationEnCours is clear. Repeated calls
	 * during a run therefore do nothing.
	 */
	public static void fWD_thread()
	{
		initExecProcGlobale("Thread");
		try
		{
			if (GWDPMonTitanMobile.ms_Project.vWD_SERVEUR.opDiff("") && WDAPIThread.threadEtat("REPLICATION").opEgal(-1))
			{
				if (!GWDPMonTitanMobile.ms_Project.vWD_InitialisationEnCours.getBoolean())
				{
					WDAPIThread.threadExecute("REPLICATION", 1, new WDChaineU("webEntourage_replication__general.demarreReplication_maison"));
				}
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Called by name before and after each run, with the state of the run. It has no body beyond
	 * the procedure frame.
	 */
	public static void fWD_iHMsynchro(WDObjet vWD_p_bEnCours)
	{
		initExecProcGlobale("IHMsynchro");
		finExecProcGlobale();
	}

	public static void fWD_myjauge()
	{
		initExecProcGlobale("Myjauge");
		finExecProcGlobale();
	}

	/**
	 * Opens the FI_info window as a child of the wrapper window, passing an empty string and then
	 * the text.
	 */
	public static void fWD_infoReplic(WDObjet vWD_p_texte)
	{
		initExecProcGlobale("infoReplic");
		try
		{
			WDAPIFenetre.ouvreFille(GWDPMonTitanMobile.ms_Project.mWD_fen_wrapper, new WDObjet[]{new WDChaineU("FI_info"), new WDChaineU(""), vWD_p_texte});
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Interactive launch that runs fWD_repliqueDonnees with force false on a thread named
	 * "Thread". It uses the same server, thread-state and InitialisationEnCours checks as
	 * fWD_thread, applied to this thread's name.
	 */
	public static void fWD_lancerReplication()
	{
		initExecProcGlobale("lancerReplication");
		try
		{
			if (GWDPMonTitanMobile.ms_Project.vWD_SERVEUR.opDiff("") && WDAPIThread.threadEtat("Thread").opEgal(-1))
			{
				if (!GWDPMonTitanMobile.ms_Project.vWD_InitialisationEnCours.getBoolean())
				{
					// Uppercasing makes the source-name check case-insensitive. If the internal
					// window shows the add form, it is swapped for the hourglass window before the
					// run.
					if (WDAPIChaine.majuscule(GWDPMonTitanMobile.ms_Project.getFen_General().mWD_fiGeneral.getProp(EWDPropriete.PROP_FENETRESOURCE)).opEgal("FI_WEBENTOURAGE_AJOUT"))
					{
						WDAPIFenetreInterne.changeFenetreSource(GWDPMonTitanMobile.ms_Project.getFen_General().mWD_fiGeneral, GWDPMonTitanMobile.ms_Project.mWD_fi_sablier);
					}
					// Each multitache(-1) lets pending window events run, so the hourglass is
					// drawn before the thread start and cleared after it.
					WDAPIVM.multitache(new WDEntier4(-1));
					GWDCPsurcharge.fWD_sablier(new WDBooleen(true), new WDChaineU("Synchronisation en cours"));
					WDAPIVM.multitache(new WDEntier4(-1));
					WDAPIThread.threadExecute("Thread", 1, new WDChaineU("webEntourage_replication__general.RepliqueDonnées"), new WDObjet[]{new WDBooleen(false)});
					// threadExecute returns once the thread is started, so this hourglass covers
					// only the launch; the worker shows its own through ActiveSablier.
					GWDCPsurcharge.fWD_sablier(new WDBooleen(false));
					WDAPIVM.multitache(new WDEntier4(-1));
				}
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

}
