/*
 * Builds resident, post or tiers structures in two ways: from a keyed variant, or from the current
 * record of the webentourage_resident or webentourage_post data file. Both procedures upper-case
 * the requested type before matching it, so the match ignores case. Each returns either the new
 * structure or the string ERREUR when the type is not handled. In every branch, a text field
 * holding exactly "0" is emptied, so "0" acts as a marker for no value. Callers get a plain
 * WDObjet back and must tell a structure apart from the ERREUR string before using it.
 */
package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;

class GWDCPWebEntourage_replication_GestionDonnee extends fr.pcsoft.wdjava.core.application.WDCollProcAndroid
	{

	/**
	 * Remplit une structure (résidant, post ou tiers) à partir d'un variant.
	 */
	public static WDObjet fWD_remplirStructureAvecVariant(final WDObjet vWD_p_type,final WDObjet vWD_p_variant)
		{
		// Paired with finExecProcGlobale in the finally block, which also runs on each of the
		// early returns below.
		initExecProcGlobale("remplirStructureAvecVariant");
		try
			{
			// Only the holder for the matched type is created; the other two stay null.
			WDObjet vWD_monResidant  = null;
			WDObjet vWD_monPost  = null;
			WDObjet vWD_montiers  = null;
			// Temporaries used only by the POST branch to convert the date and hour members
			// through a string.
			WDObjet vWD_dMaDateTemp  = new WDDate();
			WDObjet vWD_sChaineTemp  = new WDChaineU();
			WDObjet vWD_HHeureTemp  = new WDHeure();
			WDObjet _WDExpSelon0=WDVarNonAllouee.ref;
			// Upper-casing makes the comparisons case-insensitive: a type of "Post" or "post"
			// becomes "POST" and takes the post branch.
			_WDExpSelon0 = fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(vWD_p_type);
			// Resident branch: copies the variant's N_DOSSIER, NOM, PRENOM and NOMCOMPLET members,
			// then the name fixes below, then the photo through decrypte.
			if (_WDExpSelon0.opEgal("RESIDANT"))
				{
				vWD_monResidant = new GWDCstStructureResident();
				((GWDCstStructureResident)vWD_monResidant.checkType(GWDCstStructureResident.class)).mWD_N_DOSSIER.setValeur(vWD_p_variant.get("N_DOSSIER"));
				((GWDCstStructureResident)vWD_monResidant.checkType(GWDCstStructureResident.class)).mWD_NOM.setValeur(vWD_p_variant.get("NOM"));
				((GWDCstStructureResident)vWD_monResidant.checkType(GWDCstStructureResident.class)).mWD_PRENOM.setValeur(vWD_p_variant.get("PRENOM"));
				((GWDCstStructureResident)vWD_monResidant.checkType(GWDCstStructureResident.class)).mWD_NOMCOMPLET.setValeur(vWD_p_variant.get("NOMCOMPLET"));
				// A name equal to "0" is cleared; for example a NOM of "0" in the variant ends as
				// an empty string. N_DOSSIER is not checked this way.
				if (((GWDCstStructureResident)vWD_monResidant.checkType(GWDCstStructureResident.class)).mWD_NOM.opEgal("0"))
					{
					((GWDCstStructureResident)vWD_monResidant.checkType(GWDCstStructureResident.class)).mWD_NOM.setValeur("");
					}
				if (((GWDCstStructureResident)vWD_monResidant.checkType(GWDCstStructureResident.class)).mWD_PRENOM.opEgal("0"))
					{
					((GWDCstStructureResident)vWD_monResidant.checkType(GWDCstStructureResident.class)).mWD_PRENOM.setValeur("");
					}
				if (((GWDCstStructureResident)vWD_monResidant.checkType(GWDCstStructureResident.class)).mWD_NOMCOMPLET.opEgal("0"))
					{
					((GWDCstStructureResident)vWD_monResidant.checkType(GWDCstStructureResident.class)).mWD_NOMCOMPLET.setValeur("");
					}
				((GWDCstStructureResident)vWD_monResidant.checkType(GWDCstStructureResident.class)).mWD_PhotoRes.setValeur(fr.pcsoft.wdjava.api.WDAPICrypt.decrypte(vWD_p_variant.get("PhotoRes"),"",0,true));
				// Returns the resident structure as a WDObjet; the caller sees the same type as
				// for the ERREUR string.
				return vWD_monResidant;
				}
			else if (_WDExpSelon0.opEgal("POST"))
				{
				vWD_monPost = new GWDCstPost();
				// The date is copied into a string first and then assigned to a date variable, so
				// Date receives the converted date value rather than the raw variant member.
				vWD_sChaineTemp.setValeur(vWD_p_variant.get("date"));
				vWD_dMaDateTemp.setValeur(vWD_sChaineTemp);
				// The hour takes the same path into an hour variable and is then formatted with
				// the HHMM mask, so Heure holds text in that format.
				vWD_sChaineTemp.setValeur(vWD_p_variant.get("heure"));
				vWD_HHeureTemp.setValeur(vWD_sChaineTemp);
				((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_Date.setValeur(vWD_dMaDateTemp);
				((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_Heure.setValeur(fr.pcsoft.wdjava.api.WDAPIDate.heureVersChaine(vWD_HHeureTemp,"HHMM"));
				((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_idWebEntourage_Post.setValeur(vWD_p_variant.get("idWebEntourage_Post"));
				((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_n_dossier.setValeur(vWD_p_variant.get("n_dossier"));
				((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_NomImage.setValeur(vWD_p_variant.get("NomImage"));
				((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_OperateurSaisie.setValeur(vWD_p_variant.get("OperateurSaisie"));
				((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_Origine.setValeur(vWD_p_variant.get("Origine"));
				((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_TITRE.setValeur(vWD_p_variant.get("titre"));
				((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_descriptif.setValeur(vWD_p_variant.get("descriptif"));
				((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_IDTiers.setValeur(vWD_p_variant.get("IDTiers"));
				((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_photo.setValeur(fr.pcsoft.wdjava.api.WDAPICrypt.decrypte(vWD_p_variant.get("photo"),"",0,true));
				// Only NomImage, OperateurSaisie, TITRE and descriptif are cleared when they equal
				// "0". The identifiers, Origine and the photo are kept as given.
				if (((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_NomImage.opEgal("0"))
					{
					((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_NomImage.setValeur("");
					}
				if (((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_OperateurSaisie.opEgal("0"))
					{
					((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_OperateurSaisie.setValeur("");
					}
				if (((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_TITRE.opEgal("0"))
					{
					((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_TITRE.setValeur("");
					}
				if (((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_descriptif.opEgal("0"))
					{
					((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_descriptif.setValeur("");
					}
				return vWD_monPost;
				}
			else if (_WDExpSelon0.opEgal("TIERS"))
				{
				// Tiers branch: reads idtiers, nom and prenom with lower-case keys, unlike the
				// upper-case resident keys. It then clears a "0" nom or prenom and sets photo from
				// the variant's photo member through decrypte.
				vWD_montiers = new GWDCstStructureTiers();
				((GWDCstStructureTiers)vWD_montiers.checkType(GWDCstStructureTiers.class)).mWD_idtiers.setValeur(vWD_p_variant.get("idtiers"));
				((GWDCstStructureTiers)vWD_montiers.checkType(GWDCstStructureTiers.class)).mWD_nom.setValeur(vWD_p_variant.get("nom"));
				((GWDCstStructureTiers)vWD_montiers.checkType(GWDCstStructureTiers.class)).mWD_prenom.setValeur(vWD_p_variant.get("prenom"));
				if (((GWDCstStructureTiers)vWD_montiers.checkType(GWDCstStructureTiers.class)).mWD_nom.opEgal("0"))
					{
					((GWDCstStructureTiers)vWD_montiers.checkType(GWDCstStructureTiers.class)).mWD_nom.setValeur("");
					}
				if (((GWDCstStructureTiers)vWD_montiers.checkType(GWDCstStructureTiers.class)).mWD_prenom.opEgal("0"))
					{
					((GWDCstStructureTiers)vWD_montiers.checkType(GWDCstStructureTiers.class)).mWD_prenom.setValeur("");
					}
				((GWDCstStructureTiers)vWD_montiers.checkType(GWDCstStructureTiers.class)).mWD_photo.setValeur(fr.pcsoft.wdjava.api.WDAPICrypt.decrypte(vWD_p_variant.get("photo"),"",0,true));
				return vWD_montiers;
				}
			else
				{
				// Any type other than RESIDANT, POST or TIERS yields the string ERREUR instead of
				// a structure, so callers must compare the result before treating it as one.
				return new WDChaineU("ERREUR");
				}
			}
		finally
			{
			// Closes the context on every path out of the procedure, the ERREUR return included.
			finExecProcGlobale();
			}
		}

	/**
	 * Remplit une structure (résidant ou post) à partir de l'enregistrement courant du fichier correspondant.
	 */
	public static WDObjet fWD_remplirStuctureAvecTable(final WDObjet vWD_p_type)
		{
		// Uses the same context pairing as the variant procedure; the finally below closes it on
		// both returns and on exceptions.
		initExecProcGlobale("remplirStuctureAvecTable");
		try
			{
			WDObjet vWD_monResidant  = null;
			WDObjet vWD_monPost  = null;
			WDObjet vWD_dMaDateTemp  = new WDDate();
			WDObjet vWD_sChaineTemp  = new WDChaineU();
			// The hour temporary is a string here, so the field text is handed to heureVersChaine
			// as text.
			WDObjet vWD_HHeureTemp  = new WDChaineU();
			WDObjet _WDExpSelon0=WDVarNonAllouee.ref;
			// Uses the same case-insensitive match as before; only RESIDANT and POST are handled
			// here, so TIERS falls through to ERREUR.
			_WDExpSelon0 = fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(vWD_p_type);
			if (_WDExpSelon0.opEgal("RESIDANT"))
				{
				// Field names are looked up in webentourage_resident ignoring case and accents,
				// and each call fetches the file again by name. Values come from whichever record
				// is current. Unlike the variant path, PhotoRes is copied from the photores field
				// without a decrypte call.
				vWD_monResidant = new GWDCstStructureResident();
				((GWDCstStructureResident)vWD_monResidant.checkType(GWDCstStructureResident.class)).mWD_N_DOSSIER.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident").getRubriqueSansCasseNiAccent("n_dossier"));
				((GWDCstStructureResident)vWD_monResidant.checkType(GWDCstStructureResident.class)).mWD_NOM.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident").getRubriqueSansCasseNiAccent("nom"));
				((GWDCstStructureResident)vWD_monResidant.checkType(GWDCstStructureResident.class)).mWD_NOMCOMPLET.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident").getRubriqueSansCasseNiAccent("nomcomplet"));
				((GWDCstStructureResident)vWD_monResidant.checkType(GWDCstStructureResident.class)).mWD_PRENOM.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident").getRubriqueSansCasseNiAccent("prenom"));
				// Applies the same "0" clearing as the variant path, so both sources leave these
				// fields empty in the same cases.
				if (((GWDCstStructureResident)vWD_monResidant.checkType(GWDCstStructureResident.class)).mWD_NOM.opEgal("0"))
					{
					((GWDCstStructureResident)vWD_monResidant.checkType(GWDCstStructureResident.class)).mWD_NOM.setValeur("");
					}
				if (((GWDCstStructureResident)vWD_monResidant.checkType(GWDCstStructureResident.class)).mWD_PRENOM.opEgal("0"))
					{
					((GWDCstStructureResident)vWD_monResidant.checkType(GWDCstStructureResident.class)).mWD_PRENOM.setValeur("");
					}
				if (((GWDCstStructureResident)vWD_monResidant.checkType(GWDCstStructureResident.class)).mWD_NOMCOMPLET.opEgal("0"))
					{
					((GWDCstStructureResident)vWD_monResidant.checkType(GWDCstStructureResident.class)).mWD_NOMCOMPLET.setValeur("");
					}
				((GWDCstStructureResident)vWD_monResidant.checkType(GWDCstStructureResident.class)).mWD_PhotoRes.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident").getRubriqueSansCasseNiAccent("photores"));
				return vWD_monResidant;
				}
			else if (_WDExpSelon0.opEgal("POST"))
				{
				vWD_monPost = new GWDCstPost();
				// The date field goes through the string temporary into the date variable, as in
				// the variant procedure.
				vWD_sChaineTemp.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("date"));
				vWD_dMaDateTemp.setValeur(vWD_sChaineTemp);
				// The hour field text passes through both string temporaries, and heureVersChaine
				// then formats it with the HHMM mask for Heure.
				vWD_sChaineTemp.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("heure"));
				vWD_HHeureTemp.setValeur(vWD_sChaineTemp);
				((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_Date.setValeur(vWD_dMaDateTemp);
				((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_Heure.setValeur(fr.pcsoft.wdjava.api.WDAPIDate.heureVersChaine(vWD_HHeureTemp,"HHMM"));
				((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_idWebEntourage_Post.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("idwebentourage_post"));
				((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_n_dossier.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("n_dossier"));
				((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_NomImage.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("nomimage"));
				((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_OperateurSaisie.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("operateursaisie"));
				((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_Origine.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("origine"));
				((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_TITRE.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("titre"));
				((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_descriptif.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("descriptif"));
				((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_IDTiers.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("idtiers"));
				((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_photo.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("webentourage_post").getRubriqueSansCasseNiAccent("photo"));
				// Clears "0" in the same four text fields as the variant path. Here photo comes
				// straight from the photo field, with no decrypte call.
				if (((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_NomImage.opEgal("0"))
					{
					((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_NomImage.setValeur("");
					}
				if (((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_OperateurSaisie.opEgal("0"))
					{
					((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_OperateurSaisie.setValeur("");
					}
				if (((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_TITRE.opEgal("0"))
					{
					((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_TITRE.setValeur("");
					}
				if (((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_descriptif.opEgal("0"))
					{
					((GWDCstPost)vWD_monPost.checkType(GWDCstPost.class)).mWD_descriptif.setValeur("");
					}
				return vWD_monPost;
				}
			else
				{
				// Any type other than RESIDANT or POST, TIERS included, returns the ERREUR string.
				return new WDChaineU("ERREUR");
				}
			}
		finally
			{
			finExecProcGlobale();
			}
		}
	}
