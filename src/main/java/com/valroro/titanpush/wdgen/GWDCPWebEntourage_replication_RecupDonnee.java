/*
 * Fetches single values from a web service under a given site URL and stores them in shared
 * project variables. Each main procedure builds an HTTP request for one "/api/..." path, attaches
 * user and password only when the test flag is false, sends it, and stops early if ErreurDetectee
 * is set. Otherwise it checks the body through verifContenue, converts the JSON to a variant, and
 * reads one named field when the variant's Occurrence is 0. The date goes to LAST_SYNCHRO, the
 * tiers id to IDUTILISATEUR, the last post date to LAST_POST and the establishment to
 * ETABLISSEMENT, and the last three are also saved with sauveParametre. The shorter overloads fill
 * in defaults: empty user and password, test true, auto false.
 */
package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIVariant;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.net.http.WDHTTPReponse;
import fr.pcsoft.wdjava.net.http.WDHTTPRequete;

/**
 * Holds static procedures only, so callers reach them through the class without creating an
 * instance.
 */
class GWDCPWebEntourage_replication_RecupDonnee extends WDCollProcAndroid
{
	
	/**
	 * Returns true only when the send succeeds, the body is not empty and the parsed variant has
	 * Occurrence 0; in every other case it returns false and LAST_SYNCHRO keeps its previous
	 * value.
	 */
	public final static WDObjet fWD_recupereDate(WDObjet p_vWD_urlSite, WDObjet p_vWD_User, WDObjet p_vWD_Mdp, WDObjet p_vWD_test)
	{
		// Paired with finExecProcGlobale in the finally block, so the procedure context is closed
		// on every return path, including the early false returns.
		initExecProcGlobale("RecupereDate");
		
try {
WDVarNonAllouee local_vWD_refRequete=WDVarNonAllouee.ref;
WDObjet local_vWD_maStructure = new WDVariant();
WDObjet local_vWD_iStructure;
WDVarNonAllouee local_vWD_refReponse=WDVarNonAllouee.ref;
WDObjet local_vWD_marequete = new WDInstance(new WDHTTPRequete());
WDObjet local_vWD_machaineDate;
WDObjet local_vWD_madate;
WDObjet local_vWD_cMaReponse;
// The path is joined to the site URL by plain concatenation, so a site URL ending in "/" yields a
// double slash before "api".
local_vWD_marequete .setProp(EWDPropriete.PROP_URL, p_vWD_urlSite.opPlus("/api/getDateTime"));
// Credentials are attached only when test is false; every shorter overload passes true, so only
// the four-argument call with false sends them.
if(p_vWD_test .opEgal(false)) {
local_vWD_marequete .setProp(EWDPropriete.PROP_UTILISATEUR, p_vWD_User);
local_vWD_marequete .setProp(EWDPropriete.PROP_MOTDEPASSE, p_vWD_Mdp);
}
local_vWD_marequete .setProp(EWDPropriete.PROP_IGNOREERREUR, 0);
local_vWD_cMaReponse = new WDInstance(new WDHTTPReponse());
// The send result is copied into the response instance, whose PROP_CONTENU is then read twice
// below.
local_vWD_cMaReponse .setValeur(WDAPIHttp.HTTPEnvoie(local_vWD_marequete));
// A failed send is seen through ErreurDetectee. Testing it before reading the body keeps a failed
// send from being parsed.
if(WDObjet.ErreurDetectee.getBoolean()) {
return new WDBooleen(false);
}
// iStructure holds the value 0 that the parsed variant's Occurrence must equal before the field is
// read.
local_vWD_iStructure = new WDEntier4();
local_vWD_iStructure .setValeur(0);
// The body is converted only when verifContenue returns something other than an empty string.
// An empty body returns false, as a failed send does.
if(GWDCPwebEntourage_replication_parse.fWD_verifContenue(local_vWD_cMaReponse .getProp(EWDPropriete.PROP_CONTENU)).opDiff("")) {
local_vWD_maStructure .setValeur(WDAPIVariant.jsonVersVariant(local_vWD_cMaReponse .getProp(EWDPropriete.PROP_CONTENU)));
} else {
return new WDBooleen(false);
}
if(local_vWD_maStructure .getProp(EWDPropriete.PROP_OCCURRENCE).opEgal(local_vWD_iStructure)) {
local_vWD_machaineDate = new WDChaineU();
// The "date" field is copied into a string first and then assigned to a date-time, so the
// conversion from text to date-time happens in the setValeur call.
local_vWD_machaineDate .setValeur(local_vWD_maStructure .get("date"));
local_vWD_madate = new WDDateHeure();
local_vWD_madate .setValeur(local_vWD_machaineDate);
GWDPMonTitanMobile.ms_Project.vWD_LAST_SYNCHRO.setValeur(local_vWD_madate);
return new WDBooleen(true);
} else {
return new WDBooleen(false);
}
} finally {
finExecProcGlobale();
}
	}// fin PROC fWD_recupereDate
	
	
	/**
	 * Sends no credentials: user and password are empty and test is true.
	 */
	public final static WDObjet fWD_recupereDate(WDObjet p_vWD_urlSite)
	{
		return fWD_recupereDate(
			p_vWD_urlSite,
			new WDChaineU(""),
			new WDChaineU(""),
			new WDBooleen(true)
			);
	}
	/**
	 * Still sends no credentials, because test defaults to true.
	 */
	public final static WDObjet fWD_recupereDate(WDObjet p_vWD_urlSite, WDObjet p_vWD_User)
	{
		return fWD_recupereDate(
			p_vWD_urlSite,
			p_vWD_User,
			new WDChaineU(""),
			new WDBooleen(true)
			);
	}
	/**
	 * Even with a password given, test defaults to true, so the credentials are not attached.
	 */
	public final static WDObjet fWD_recupereDate(WDObjet p_vWD_urlSite, WDObjet p_vWD_User, WDObjet p_vWD_Mdp)
	{
		return fWD_recupereDate(
			p_vWD_urlSite,
			p_vWD_User,
			p_vWD_Mdp,
			new WDBooleen(true)
			);
	}
	
	
	/**
	 * Reads "idtiers" from "/api/getNom" into IDUTILISATEUR. A failed send, an empty body or an
	 * Occurrence other than 0 returns false, with IDUTILISATEUR neither changed nor saved.
	 */
	public final static WDObjet fWD_recupereTiers(WDObjet p_vWD_urlSite, WDObjet p_vWD_User, WDObjet p_vWD_Mdp, WDObjet p_vWD_test)
	{
		initExecProcGlobale("RecupereTiers");
		
try {
WDVarNonAllouee local_vWD_refRequete=WDVarNonAllouee.ref;
WDObjet local_vWD_maStructure = new WDVariant();
WDVarNonAllouee local_vWD_refReponse=WDVarNonAllouee.ref;
WDObjet local_vWD_marequete = new WDInstance(new WDHTTPRequete());
WDObjet local_vWD_cMaReponse;
WDObjet local_vWD_iStructure;
WDObjet local_vWD_monidutilisateur;
local_vWD_marequete .setProp(EWDPropriete.PROP_URL, p_vWD_urlSite.opPlus("/api/getNom"));
if(p_vWD_test .opEgal(false)) {
local_vWD_marequete .setProp(EWDPropriete.PROP_UTILISATEUR, p_vWD_User);
local_vWD_marequete .setProp(EWDPropriete.PROP_MOTDEPASSE, p_vWD_Mdp);
}
local_vWD_marequete .setProp(EWDPropriete.PROP_IGNOREERREUR, 0);
local_vWD_cMaReponse = new WDInstance(new WDHTTPReponse());
local_vWD_cMaReponse .setValeur(WDAPIHttp.HTTPEnvoie(local_vWD_marequete));
if(WDObjet.ErreurDetectee.getBoolean()) {
return new WDBooleen(false);
}
if(GWDCPwebEntourage_replication_parse.fWD_verifContenue(local_vWD_cMaReponse .getProp(EWDPropriete.PROP_CONTENU)).opDiff("")) {
local_vWD_maStructure .setValeur(WDAPIVariant.jsonVersVariant(local_vWD_cMaReponse .getProp(EWDPropriete.PROP_CONTENU)));
local_vWD_iStructure = new WDEntier4();
local_vWD_iStructure .setValeur(0);
if(local_vWD_maStructure .getProp(EWDPropriete.PROP_OCCURRENCE).opEgal(local_vWD_iStructure)) {
local_vWD_monidutilisateur = new WDChaineU();
local_vWD_monidutilisateur .setValeur(local_vWD_maStructure .get("idtiers"));
// The three tests are joined with the non-short-circuit "|", so all of them are evaluated. For
// example, " ", "" and "0" each reset the id to 0.
if((((local_vWD_monidutilisateur.opEgal(" ")) | (local_vWD_monidutilisateur.opEgal(""))) | (local_vWD_monidutilisateur.opEgal("0")))) {
// The reset value 0 is saved as well, so a blank id from the server also clears the stored
// parameter and returns false.
GWDPMonTitanMobile.ms_Project.vWD_IDUTILISATEUR.setValeur(0);
WDAPIPersist.sauveParametre("IDUTILISATEUR" , GWDPMonTitanMobile.ms_Project.vWD_IDUTILISATEUR.getString());
return new WDBooleen(false);
} else {
// val turns the text into a number, so "42" is stored as 42 and saved as the string "42" before
// the procedure returns true.
GWDPMonTitanMobile.ms_Project.vWD_IDUTILISATEUR.setValeur(WDAPIChaine.val(local_vWD_monidutilisateur));
WDAPIPersist.sauveParametre("IDUTILISATEUR" , GWDPMonTitanMobile.ms_Project.vWD_IDUTILISATEUR.getString());
return new WDBooleen(true);
}
} else {
return new WDBooleen(false);
}
} else {
return new WDBooleen(false);
}
} finally {
finExecProcGlobale();
}
	}// fin PROC fWD_recupereTiers
	
	
	public final static WDObjet fWD_recupereTiers(WDObjet p_vWD_urlSite)
	{
		return fWD_recupereTiers(
			p_vWD_urlSite,
			new WDChaineU(""),
			new WDChaineU(""),
			new WDBooleen(true)
			);
	}
	public final static WDObjet fWD_recupereTiers(WDObjet p_vWD_urlSite, WDObjet p_vWD_User)
	{
		return fWD_recupereTiers(
			p_vWD_urlSite,
			p_vWD_User,
			new WDChaineU(""),
			new WDBooleen(true)
			);
	}
	public final static WDObjet fWD_recupereTiers(WDObjet p_vWD_urlSite, WDObjet p_vWD_User, WDObjet p_vWD_Mdp)
	{
		return fWD_recupereTiers(
			p_vWD_urlSite,
			p_vWD_User,
			p_vWD_Mdp,
			new WDBooleen(true)
			);
	}
	
	
	/**
	 * Returns nothing; the outcome is left in LAST_POST and its saved copy.
	 */
	public final static void fWD_recupereDateDerniereModif(WDObjet p_vWD_urlSite, WDObjet p_vWD_User, WDObjet p_vWD_Mdp, WDObjet p_vWD_test, WDObjet p_vWD_auto)
	{
		initExecProcGlobale("RecupereDateDerniereModif");
		
try {
WDVarNonAllouee local_vWD_refRequete=WDVarNonAllouee.ref;
WDObjet local_vWD_maStructure = new WDVariant();
WDVarNonAllouee local_vWD_refReponse=WDVarNonAllouee.ref;
WDObjet local_vWD_marequete = new WDInstance(new WDHTTPRequete());
WDObjet local_vWD_machaineDate;
WDObjet local_vWD_madate;
WDObjet local_vWD_cMaReponse;
WDObjet local_vWD_iStructure;
// LAST_POST is cleared before the request, so any failure below leaves it empty, and that empty
// value is what gets saved at the end.
GWDPMonTitanMobile.ms_Project.vWD_LAST_POST.setValeur("");
local_vWD_marequete .setProp(EWDPropriete.PROP_URL, p_vWD_urlSite.opPlus("/api/getLastPostDate"));
if(p_vWD_test .opEgal(false)) {
local_vWD_marequete .setProp(EWDPropriete.PROP_UTILISATEUR, p_vWD_User);
local_vWD_marequete .setProp(EWDPropriete.PROP_MOTDEPASSE, p_vWD_Mdp);
}
local_vWD_marequete .setProp(EWDPropriete.PROP_IGNOREERREUR, 0);
local_vWD_cMaReponse = new WDInstance(new WDHTTPReponse());
local_vWD_cMaReponse .setValeur(WDAPIHttp.HTTPEnvoie(local_vWD_marequete));
// The empty branch skips parsing on a failed send but still reaches the save below.
if(WDObjet.ErreurDetectee.getBoolean()) {
} else {
local_vWD_iStructure = new WDEntier4();
local_vWD_iStructure .setValeur(0);
// The body must differ from both "[]" and "". The "&" evaluates both sides, so verifContenue runs
// twice on the same content.
if(((GWDCPwebEntourage_replication_parse.fWD_verifContenue(local_vWD_cMaReponse .getProp(EWDPropriete.PROP_CONTENU)).opDiff("[]")) & (GWDCPwebEntourage_replication_parse.fWD_verifContenue(local_vWD_cMaReponse .getProp(EWDPropriete.PROP_CONTENU)).opDiff("")))) {
local_vWD_maStructure .setValeur(WDAPIVariant.jsonVersVariant(local_vWD_cMaReponse .getProp(EWDPropriete.PROP_CONTENU)));
if(local_vWD_maStructure .getProp(EWDPropriete.PROP_OCCURRENCE).opEgal(local_vWD_iStructure)) {
local_vWD_machaineDate = new WDChaineU();
local_vWD_machaineDate .setValeur(local_vWD_maStructure .get("date"));
local_vWD_madate = new WDDateHeure();
local_vWD_madate .setValeur(local_vWD_machaineDate);
GWDPMonTitanMobile.ms_Project.vWD_LAST_POST.setValeur(local_vWD_madate);
}
}
}
// Runs on every path that completes without an exception, so the saved LAST_POST is either the
// parsed date or empty.
WDAPIPersist.sauveParametre("LAST_POST" , GWDPMonTitanMobile.ms_Project.vWD_LAST_POST.getString());
} finally {
finExecProcGlobale();
}
	}// fin PROC fWD_recupereDateDerniereModif
	
	
	/**
	 * Defaults are no credentials, test true and auto false.
	 */
	public final static void fWD_recupereDateDerniereModif(WDObjet p_vWD_urlSite)
	{
		fWD_recupereDateDerniereModif(
			p_vWD_urlSite,
			new WDChaineU(""),
			new WDChaineU(""),
			new WDBooleen(true),
			new WDBooleen(false)
			);
	}
	public final static void fWD_recupereDateDerniereModif(WDObjet p_vWD_urlSite, WDObjet p_vWD_User)
	{
		fWD_recupereDateDerniereModif(
			p_vWD_urlSite,
			p_vWD_User,
			new WDChaineU(""),
			new WDBooleen(true),
			new WDBooleen(false)
			);
	}
	public final static void fWD_recupereDateDerniereModif(WDObjet p_vWD_urlSite, WDObjet p_vWD_User, WDObjet p_vWD_Mdp)
	{
		fWD_recupereDateDerniereModif(
			p_vWD_urlSite,
			p_vWD_User,
			p_vWD_Mdp,
			new WDBooleen(true),
			new WDBooleen(false)
			);
	}
	/**
	 * Lets a caller set the test flag while auto keeps its default of false.
	 */
	public final static void fWD_recupereDateDerniereModif(WDObjet p_vWD_urlSite, WDObjet p_vWD_User, WDObjet p_vWD_Mdp, WDObjet p_vWD_test)
	{
		fWD_recupereDateDerniereModif(
			p_vWD_urlSite,
			p_vWD_User,
			p_vWD_Mdp,
			p_vWD_test,
			new WDBooleen(false)
			);
	}
	
	
	/**
	 * Reads "etablissement" from "/api/getNomEtab". Only a failed send returns false. An empty
	 * body and the normal end both return a WDVoid.
	 */
	public final static WDObjet fWD_recupereEtablissement(WDObjet p_vWD_urlSite, WDObjet p_vWD_User, WDObjet p_vWD_Mdp, WDObjet p_vWD_test)
	{
		initExecProcGlobale("RecupereEtablissement");
		
try {
WDVarNonAllouee local_vWD_refRequete=WDVarNonAllouee.ref;
WDObjet local_vWD_maStructure = new WDVariant();
WDVarNonAllouee local_vWD_refReponse=WDVarNonAllouee.ref;
WDObjet local_vWD_marequete = new WDInstance(new WDHTTPRequete());
WDObjet local_vWD_cMaReponse;
WDObjet local_vWD_iStructure;
local_vWD_marequete .setProp(EWDPropriete.PROP_URL, p_vWD_urlSite.opPlus("/api/getNomEtab"));
if(p_vWD_test .opEgal(false)) {
local_vWD_marequete .setProp(EWDPropriete.PROP_UTILISATEUR, p_vWD_User);
local_vWD_marequete .setProp(EWDPropriete.PROP_MOTDEPASSE, p_vWD_Mdp);
}
local_vWD_marequete .setProp(EWDPropriete.PROP_IGNOREERREUR, 0);
local_vWD_cMaReponse = new WDInstance(new WDHTTPReponse());
local_vWD_cMaReponse .setValeur(WDAPIHttp.HTTPEnvoie(local_vWD_marequete));
if(WDObjet.ErreurDetectee.getBoolean()) {
return new WDBooleen(false);
}
local_vWD_iStructure = new WDEntier4();
local_vWD_iStructure .setValeur(0);
if(GWDCPwebEntourage_replication_parse.fWD_verifContenue(local_vWD_cMaReponse .getProp(EWDPropriete.PROP_CONTENU)).opDiff("")) {
local_vWD_maStructure .setValeur(WDAPIVariant.jsonVersVariant(local_vWD_cMaReponse .getProp(EWDPropriete.PROP_CONTENU)));
} else {
// An empty body returns the same WDVoid as the success path, so to the caller it looks like a
// normal finish, even though ETABLISSEMENT is not touched.
return new WDVoid("fWD_recupereEtablissement");
}
if(local_vWD_maStructure .getProp(EWDPropriete.PROP_OCCURRENCE).opEgal(local_vWD_iStructure)) {
// The field is stored and saved only when Occurrence is 0; otherwise the previous value and its
// saved copy stay as they were.
GWDPMonTitanMobile.ms_Project.vWD_ETABLISSEMENT.setValeur(local_vWD_maStructure .get("etablissement"));
WDAPIPersist.sauveParametre("ETABLISSEMENT" , GWDPMonTitanMobile.ms_Project.vWD_ETABLISSEMENT.getString());
}
return new WDVoid("fWD_recupereEtablissement");
} finally {
finExecProcGlobale();
}
	}// fin PROC fWD_recupereEtablissement
	
	
	/**
	 * Calls the main procedure with empty credentials and test true, so no credentials are sent.
	 */
	public final static WDObjet fWD_recupereEtablissement(WDObjet p_vWD_urlSite)
	{
		return fWD_recupereEtablissement(
			p_vWD_urlSite,
			new WDChaineU(""),
			new WDChaineU(""),
			new WDBooleen(true)
			);
	}
	public final static WDObjet fWD_recupereEtablissement(WDObjet p_vWD_urlSite, WDObjet p_vWD_User)
	{
		return fWD_recupereEtablissement(
			p_vWD_urlSite,
			p_vWD_User,
			new WDChaineU(""),
			new WDBooleen(true)
			);
	}
	public final static WDObjet fWD_recupereEtablissement(WDObjet p_vWD_urlSite, WDObjet p_vWD_User, WDObjet p_vWD_Mdp)
	{
		return fWD_recupereEtablissement(
			p_vWD_urlSite,
			p_vWD_User,
			p_vWD_Mdp,
			new WDBooleen(true)
			);
	}
	
}// fin CP GWDCPWebEntourage_replication_RecupDonnee
