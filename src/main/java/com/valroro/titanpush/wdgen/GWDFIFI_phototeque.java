/*
 * Builds a photo-album page for an internal window from posts stored in the local HF database and
 * shows it in an HTML control. remplirHtml runs one SQL query for posts between the two date
 * parameters, fills one card template per post, and joins the cards between a fixed page header
 * and footer. Photos and icons are written as image files into a Phototeque folder under the data
 * directory and referenced from the page through file URLs, with sauveImage falling back to a
 * default avatar path for buffers that are too small. declarerGlobale stores the two date
 * parameters, init passes them to remplirHtml, and a refresh launches replication.
 */
package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.html.WDChampHTML;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

public class GWDFIFI_phototeque extends WDFenetreInterne
{
	public GWDHTML1 mWD_HTML1;
	public GWDImage_AvatarDefaut mWD_Image_AvatarDefaut;
	public GWDImage_Calendrier mWD_Image_Calendrier;
	public GWDImage_Horloge mWD_Image_Horloge;
	public GWDImage_synchroRouge mWD_Image_synchroRouge;
	/**
	 * Start-date and end-date window parameters; they hold whatever declarerGlobale stored from
	 * the caller's arguments, or null when an argument was missing, and init reads them.
	 */
	public WDObjet vWD_p_dateDebut = WDVarNonAllouee.ref;
	public WDObjet vWD_p_dateFin = WDVarNonAllouee.ref;
	/**
	 * Starts the replication procedure on a thread named "Thread" only when the server string is
	 * non-empty, that thread's state equals -1 and no initialisation is in progress; otherwise it
	 * does nothing.
	 */
	public void fWD_forceSynchro()
	{
		// The local-procedure bracket opened here is always closed by the finally block, even if
		// the thread launch throws.
		initExecProcLocale("forceSynchro");
		try
		{
			if ((GWDPMonTitanMobile.vWD_SERVEUR.opDiff("") && WDAPIThread.threadEtat("Thread").opEgal(-1)))
			{
				if (! (GWDPMonTitanMobile.vWD_InitialisationEnCours.getBoolean()))
				{
					// The same sablier call with false follows the thread launch, so the message
					// is shown only around the launch itself.
					GWDCPsurcharge.fWD_sablier(new WDBooleen(true),new WDChaineU("Synchronisation en cours"));
					WDAPIVM.multitache(new WDEntier4(-1));
					WDAPIThread.threadExecute("Thread",1,new WDChaineU("webEntourage_replication__general.RepliqueDonnées"),new WDObjet[] {new WDBooleen(false),new WDBooleen(true)});
					GWDCPsurcharge.fWD_sablier(new WDBooleen(false));
					WDAPIVM.multitache(new WDEntier4(-1));
				}
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Parameters shadow the window fields of the same names; init passes the fields in, but any
	 * caller can pass another date range.
	 */
	public void fWD_remplirHtml(WDObjet vWD_p_dateDebut, WDObjet vWD_p_dateFin)
	{
		initExecProcLocale("remplirHtml");
		try
		{
			WDObjet vWD_snomUser = new WDChaineU();
			WDObjet vWD_schaineRep = new WDChaineU();
			WDObjet vWD_scheminImage = new WDChaineU();
			WDObjet vWD_scheminImageHtml = new WDChaineU();
			WDObjet vWD_tabPhotoResidantChemin = WDVarNonAllouee.ref;
			WDObjet vWD_tabNomResident = WDVarNonAllouee.ref;
			WDObjet vWD_scheminHorloge = new WDChaineU();
			WDObjet vWD_schemincalendrier = new WDChaineU();
			WDObjet vWD_scheminSynchoRouge = new WDChaineU();
			WDObjet vWD_scheminAvatarDefaut = new WDChaineU();
			WDObjet vWD_tabNbOccurrence = WDVarNonAllouee.ref;
			WDObjet vWD_smonDebutHtml = new WDChaineU();
			WDObjet vWD_sfinHtml = new WDChaineU();
			WDObjet vWD_schaineTemp = new WDChaineU();
			WDObjet vWD_schaineFixe = new WDChaineU();
			WDObjet vWD_monbufferPhoto = new WDBuffer();
			WDObjet vWD_sreq = new WDChaineU();
			WDObjet vWD_tabPhotoTiersChemin = WDVarNonAllouee.ref;
			WDObjet vWD_sdmasourcePost = new WDSourceDonnees();
			WDObjet vWD_sdmasourceResidant = new WDSourceDonnees();
			WDObjet vWD_scheminAvatar = new WDChaineU();
			WDObjet vWD_i = WDVarNonAllouee.ref;
			WDObjet vWD_monbufferVide = WDVarNonAllouee.ref;
			WDObjet vWD_shtml = new WDBuffer();
			// Looks up the current user's own tiers record; when none is found, snomUser stays
			// empty and the "resident → user" labels end with nothing after the arrow.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers"), WDAPIHF.getRubriqueSansCasseNiAccent("idtiers"), GWDPMonTitanMobile.vWD_IDUTILISATEUR, 2097152L);
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers")).getBoolean())
			{
				vWD_snomUser.setValeur(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent("nomcomplet"));
			}
			vWD_schaineRep.setValeur(WDAPIFichier.fRepDonnees());
			// Appends "Phototeque" to the data directory and a trailing separator to both, so
			// later file names can be concatenated directly, e.g. "/data" gives
			// "/data/Phototeque/".
			vWD_scheminImage.setValeur(WDAPIChaine.completeRep(WDAPIChaine.completeRep(vWD_schaineRep.getString()).opPlus("Phototeque").getString()));
			// Deleting and recreating the folder on each fill means the page only references
			// images written during this run; any files from a previous date range are gone.
			WDAPIFichier.fRepSupprime(vWD_scheminImage.getString(), 1);
			WDAPIFichier.fRepCree(vWD_scheminImage.getString());
			vWD_scheminImageHtml.setValeur(new WDChaineU("file://.").opPlus(vWD_scheminImage));
			// One-dimensional array starting with no elements; each finished card is appended to
			// it in query order and it is read back with 1-based indexes.
			vWD_tabNbOccurrence = new WDTableauSimple(1,new int[] { 0 },0,16);
			// The four icon controls are exported as PNG files so the generated HTML can point at
			// them; the matching src paths are built just below from the same file names.
			WDAPIDessin.dSauveImagePNG(mWD_Image_Horloge, vWD_scheminImage.opPlus("horloge.png").getString());
			WDAPIDessin.dSauveImagePNG(mWD_Image_Calendrier, vWD_scheminImage.opPlus("calendrier.png").getString());
			WDAPIDessin.dSauveImagePNG(mWD_Image_synchroRouge, vWD_scheminImage.opPlus("synchroRouge.png").getString());
			WDAPIDessin.dSauveImagePNG(mWD_Image_AvatarDefaut, vWD_scheminImage.opPlus("AvatarDefaut.png").getString());
			vWD_scheminHorloge.setValeur(vWD_scheminImageHtml.opPlus("horloge.png"));
			vWD_schemincalendrier.setValeur(vWD_scheminImageHtml.opPlus("calendrier.png"));
			vWD_scheminSynchoRouge.setValeur(vWD_scheminImageHtml.opPlus("synchroRouge.png"));
			vWD_scheminAvatarDefaut.setValeur(vWD_scheminImageHtml.opPlus("AvatarDefaut.png"));
			// Page header: an inline stylesheet defining the card, avatar, image, description and
			// icon classes used by the card template, then the body up to an opening wrap div that
			// sfinHtml closes.
			vWD_smonDebutHtml.setValeur("<!doctype html>\r\n<html lang=\"fr\">\r\n<head>\r\n<style>\r\n/*!\r\n* Bootstrap v3.0.0\r\n*\r\n* Copyright 2013 Twitter, Inc\r\n* Licensed under the Apache License v2.0\r\n* http://www.apache.org/licenses/LICENSE-2.0\r\n*\r\n* Designed and built with all the love in the world @twitter by @mdo and @fat.\r\n*/\r\n\r\nhtml {\r\nfont-family: sans-serif;\r\n-webkit-text-size-adjust: 100%;\r\n-ms-text-size-adjust: 100%;\r\n}\r\n\r\nbody {\r\nmargin: 0;\r\n}\r\n\r\nimg {\r\nborder: 0;\r\n}\r\n\r\n*, *:before, *:after {\r\n-webkit-box-sizing: border-box;\r\n-moz-box-sizing: border-box;\r\nbox-sizing: border-box;\r\n}\r\n\r\nhtml {\r\nfont-size: 62.5%;\r\n-webkit-tap-highlight-color: rgba(0, 0, 0, 0);\r\n}\r\n\r\nbody {\r\nfont-family: \"Helvetica Neue\", Helvetica, Arial, sans-serif;\r\nfont-size: 14px;\r\nline-height: 1.428571429;\r\ncolor: #333333;\r\nbackground-color: #ffffff;\r\n}\r\n\r\nimg {\r\nvertical-align: middle;\r\n}\r\n\r\n@font-face {\r\nfont-family: 'Glyphicons Halflings';\r\nsrc: url('../fonts/glyphicons-halflings-regular.eot');\r\nsrc: url('../fonts/glyphicons-halflings-regular.eot?#iefix') format('embedded-opentype'), url('../fonts/glyphicons-halflings-regular.woff') format('woff'), url('../fonts/glyphicons-halflings-regular.ttf') format('truetype'), url('../fonts/glyphicons-halflings-regular.svg#glyphicons-halflingsregular') format('svg');\r\n}\r\n\r\n.glyphicon {\r\nposition: relative;\r\ntop: 1px;\r\ndisplay: inline-block;\r\nfont-family: 'Glyphicons Halflings';\r\nfont-style: normal;\r\nfont-weight: normal;\r\nline-height: 1;\r\n-webkit-font-smoothing: antialiased;\r\n}\r\n\r\n.glyphicon-calendar:before {\r\ncontent: \"\\1f4c5\";\r\n}\r\n\r\n/*!\r\n* Bootstrap v3.3.4 (http://getbootstrap.com)\r\n* Copyright 2011-2015 Twitter, Inc.\r\n* Licensed under MIT (https://github.com/twbs/bootstrap/blob/master/LICENSE)\r\n*//*! normalize.css v3.0.2 | MIT License | git.io/normalize */\r\nhtml {\r\nfont-family: sans-serif;\r\n-webkit-text-size-adjust: 100%;\r\n-ms-text-size-adjust: 100%\r\n}\r\n\r\nbody {\r\nmargin: 0\r\n}\r\n\r\nimg {\r\nborder: 0\r\n}\r\n\r\n/*! Source: https://github.com/h5bp/html5-boilerplate/blob/master/src/css/main.css */\r\n@media print {\r\n*, :after, :before {\r\ncolor: #000 !important;\r\ntext-shadow: none !important;\r\nbackground: 0 0 !important;\r\n-webkit-box-shadow: none !important;\r\nbox-shadow: none !important\r\n}\r\n\r\nimg {\r\npage-break-inside: avoid\r\n}\r\n\r\nimg {\r\nmax-width: 100% !important\r\n}\r\n\r\nh3, p {\r\norphans: 3;\r\nwidows: 3;\r\n}\r\n\r\nh3 {\r\npage-break-after: avoid;\r\n}\r\n}\r\n\r\n.glyphicon {\r\nposition: relative;\r\ntop: 1px;\r\ndisplay: inline-block;\r\nfont-family: 'Glyphicons Halflings';\r\nfont-style: normal;\r\nfont-weight: 400;\r\nline-height: 1;\r\n-webkit-font-smoothing: antialiased;\r\n-moz-osx-font-smoothing: grayscale;\r\n}\r\n\r\n* {\r\n-webkit-box-sizing: border-box;\r\n-moz-box-sizing: border-box;\r\nbox-sizing: border-box;\r\n}\r\n\r\n:after, :before {\r\n-webkit-box-sizing: border-box;\r\n-moz-box-sizing: border-box;\r\nbox-sizing: border-box;\r\n}\r\n\r\nhtml {\r\nfont-size: 10px;\r\n-webkit-tap-highlight-color: rgba(0, 0, 0, 0);\r\n}\r\n\r\nbody {\r\nfont-family: \"Helvetica Neue\", Helvetica, Arial, sans-serif;\r\nfont-size: 14px;\r\nline-height: 1.42857143;\r\ncolor: #333;\r\nbackground-color: #fff;\r\n}\r\n\r\nimg {\r\nvertical-align: middle;\r\n}\r\n\r\nh3, h4 {\r\nfont-family: inherit;\r\nline-height: 1.1;\r\ncolor: inherit;\r\n}\r\n\r\nh3 {\r\nmargin-top: 20px;\r\nmargin-bottom: 10px;\r\n}\r\n\r\nh4 {\r\nmargin-top: 10px;\r\nmargin-bottom: 10px;\r\nfont-weight: 500;\r\n\r\n}\r\n\r\nh3 {\r\nfont-size: 14px;\r\nfont-weight: 600;\r\n}\r\n\r\nh4 {\r\nfont-size: 18px;\r\n}\r\n\r\np {\r\nmargin: 0 0 10px;\r\n}\r\n\r\nul {\r\nmargin-top: 0;\r\nmargin-bottom: 10px;\r\n}\r\n\r\n.row {\r\nmargin-right: -15px;\r\nmargin-left: -15px;\r\n}\r\n\r\n.col-sm-12, .col-sm-9 {\r\nposition: relative;\r\nmin-height: 1px;\r\npadding-right: 15px;\r\npadding-left: 15px;\r\n}\r\n\r\n.form-group {\r\nmargin-bottom: 15px;\r\n}\r\n\r\n.row:after, .row:before {\r\ndisplay: table;\r\ncontent: \" \";\r\n}\r\n\r\n.row:after {\r\nclear: both;\r\n}\r\n\r\n@-ms-viewport {\r\nwidth: device-width;\r\n}\r\n\r\n.gradient {\r\nheight: 90vh;\r\n}\r\n\r\n.wrap {\r\nwidth: 94%;\r\nposition: relative;\r\nmargin: 0 auto 0 auto;\r\ntop: 95%;\r\n}\r\n\r\n@media (min-width: 800px) {\r\n.wrap {\r\nwidth: 90%;\r\n}\r\n}\r\n\r\n@media (max-width: 480px) {\r\n.card {\r\nmargin-bottom: 19px;\r\nmargin-top: 19px;\r\n\r\nposition: relative;\r\nbackground-color: #fff;\r\nborder-radius: 4px;\r\nbox-shadow: 0px 1px 5px #999;\r\noverflow: hidden;\r\nz-index: 10;\r\n}\r\n}\r\n\r\n@media (min-width: 480px) {\r\n.card {\r\nmargin-top: 19px;\r\n\r\nmargin-bottom: 19px;\r\nposition: relative;\r\nbackground-color: #fff;\r\nborder-radius: 4px;\r\nbox-shadow: 0px 1px 5px #999;\r\noverflow: hidden;\r\nz-index: 10;\r\n}\r\n}\r\n\r\n.image {\r\ntext-align: center;\r\n-webkit-background-size: cover;\r\n-moz-background-size: cover;\r\n-o-background-size: cover;\r\nbackground-size: cover;\r\nposition: center;\r\nbackground-repeat: no-repeat;\r\ntransition: all .5s ease-in-out;\r\n}\r\n\r\n.responsive-gallery {\r\nmax-width: 100%;\r\nheight: auto;\r\n}\r\n\r\n.image:hover {\r\n}\r\n\r\n.price {\r\nposition: static;\r\ntop: 0;\r\nmargin-left: 28px;\r\nright: 0;\r\nwidth: auto;\r\ncolor: #333;\r\npadding: 20px;\r\nbackground-color: white;\r\nfont-size: 15px;\r\nz-index: 10;\r\nfont-weight: 500;\r\n}\r\n\r\n.circleFace {\r\nheight: 50px;\r\nwidth: 50px;\r\nmargin-top: 2px;\r\nborder-radius: 50%;\r\n}\r\n\r\n.avatar {\r\nposition: static;\r\ntop: 0;\r\nright: 0;\r\nwidth: auto;\r\ncolor: #333;\r\npadding: 20px;\r\nbackground-color: white;\r\nfont-size: 22px;\r\nz-index: 10;\r\n}\r\n\r\n.price:hover {\r\ntext-decoration: none;\r\n}\r\n\r\n.description {\r\ntext-align: justify;\r\nmargin-left: 24px;\r\nmargin-right: -19px;\r\nz-index: 10;\r\nbottom: 0;\r\nwidth: 93%;\r\ncolor: rgb(128, 128, 128);\r\npadding: 10px 20px 0px 20px;\r\nbackground-color: white;\r\n}\r\n\r\n.description ul {\r\npadding: 0;\r\n}\r\n\r\n.description li {\r\nlist-style: none;\r\ndisplay: inline-block;\r\nmargin-right: 20px;\r\n}\r\n\r\n.description .glyphicon {\r\nfont-size: 17px;\r\ntext-align: center;\r\n}\r\n\r\n.glyfi-fontsize {\r\nfont-size: 10.5px;\r\n}\r\n\r\n.heade {\r\nposition: static;\r\ntop: 0;\r\nright: 0;\r\nwidth: auto;\r\npadding: 20px;\r\nfont-size: 24px;\r\nz-index: 10;\r\ncolor: rgb(180, 4, 4);\r\nfont-family: quark;\r\ntext-transform: uppercase;\r\nfont-weight: 500;\r\nline-height: 1.1;\r\ntext-align: center;\r\n}\r\n\r\n.font-size-desc {\r\nfont-size: 13px;\r\nfont-weight: normal ;\r\ncolor: black;\r\n}\r\n\r\n.title-h3 {\r\ncolor: #595959;\r\n}\r\n\r\n.centerText {\r\ntext-align: center;\r\n}\r\n\r\n.colorTitle {\r\ncolor: black;\r\n}\r\n\r\n.icon-phototheque {\r\nheight: 17px ;\r\nwidth: 17px ;\r\nposition: relative;\r\nz-index: 999999999;\r\n}\r\n\r\n\r\n@media only screen and (max-width: 380px) {\r\n.centerText {\r\ntext-align: left;\r\nmargin-bottom: 15px !important;\r\ndisplay: inline-table;\r\nmargin-top: 7px;\r\nposition: absolute;\r\nmargin-right: 0px;\r\npadding-left: 1px;\r\nmargin-left: 80px;\r\npadding-bottom: 0px;\r\n}\r\n}\r\n\r\n\r\n</style>\r\n<meta charset=\"utf-8\">\r\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\r\n<title>Album photo</title>\r\n</head>\r\n\r\n<body>\r\n<div class=\"price\">\r\n</div>\r\n<div class=\"wrap\">");
			vWD_sfinHtml.setValeur("</div>\r\n</body>");
			// Card template with ten @ placeholders, each replaced per post; @Synchro must be
			// replaced first because its replacement text introduces the @cheminSynchoRouge
			// placeholder.
			vWD_schaineFixe.setValeur("<div class=\"card\">\r\n@Synchro\r\n<div class=\"avatar\"><span><img class=\"circleFace\" src='@cheminAvatar'> </span>\r\n<span class=\"price centerText\">\r\n@Utilisateur\r\n</span>\r\n</div>\r\n<div class=\"image\"><img class=\"responsive-gallery\" src='@cheminImage'></div>\r\n<div class=\"description\">\r\n<div class=\"row\">\r\n\r\n<div class=\"col-sm-12\">\r\n<h3 class=\"title-h3\">@Titre</h3>\r\n\r\n<h4 class=\"font-size-desc\">\r\n@description\r\n</h4>\r\n\r\n</div>\r\n<div class=\"form-group\">\r\n<div class=\"col-sm-9\">\r\n<ul>\r\n<li><span class=\"glyfi-fontsize\" aria-hidden=\"true\"><img class=\"icon-phototheque\"\r\nsrc='@cheminCalendrier'> </span>\r\n<span class=\"glyfi-fontsize\">@Date</span></li>\r\n<li><span class=\"glyfi-fontsize\" aria-hidden=\"true\"><img class=\"icon-phototheque\"\r\nsrc='@cheminHorloge'> </span>\r\n<span\r\nclass=\"glyfi-fontsize\">@Heure</span></li>\r\n</ul>\r\n\r\n</div>\r\n</div>\r\n\r\n\r\n</div>\r\n\r\n</div>\r\n</div>");
			// Posts whose Date falls in the inclusive range, newest first by date then time, so
			// cards appear newest first on the page.
			vWD_sreq.setValeur("select *\r\nfrom WebEntourage_Post\r\nwhere WebEntourage_Post.Date>=@DateDebut\r\nand WebEntourage_Post.Date<=@DateFin\r\norder by date desc,heure desc");
			// The date values are wrapped in single quotes and spliced into the query text as
			// literals.
			vWD_sreq.setValeur(WDAPIChaine.remplace(vWD_sreq, new WDChaineU("@DateDebut"), new WDChaineU("'").opPlus(vWD_p_dateDebut).opPlus("'")));
			vWD_sreq.setValeur(WDAPIChaine.remplace(vWD_sreq, new WDChaineU("@DateFin"), new WDChaineU("'").opPlus(vWD_p_dateFin).opPlus("'")));
			// Three caches keyed by resident file number or tiers id; a lookup equal to "" is how
			// the loop below decides an entry has not been filled yet.
			vWD_tabPhotoResidantChemin = new WDTableauAssociatif(0,new WDChaineU(""),16,0,16);
			vWD_tabNomResident = new WDTableauAssociatif(0,new WDChaineU(""),16,0,16);
			vWD_tabPhotoTiersChemin = new WDTableauAssociatif(0,new WDChaineU(""),16,0,16);
			((WDSourceDonnees)vWD_sdmasourcePost).setNomSource("sdmasourcePost");
			((WDSourceDonnees)vWD_sdmasourceResidant).setNomSource("sdmasourceResidant");
			// Runs the post query into the data source that the outer browse below iterates.
			WDAPIHF.hExecuteRequeteSQL(vWD_sdmasourcePost, vWD_sreq);
			{
				IWDParcours parcours1 = null;
				try
				{
					// The browse is closed in the finally block so it is released even when
					// building a card throws.
					parcours1 = WDParcoursFichier.pourTout(vWD_sdmasourcePost, null, true); 
					while (parcours1.testParcours())
					{
						// Queries a resident only the first time its file number is seen, e.g.
						// posts for dossiers 7, 7 and 9 trigger two resident queries, not three.
						if (vWD_tabNomResident.get(vWD_sdmasourcePost.get("n_dossier")).opEgal(""))
						{
							// Reuses sreq for the resident query; the post query has already been
							// executed, so its text is no longer needed.
							vWD_sreq.setValeur(new WDChaineU("select * from WebEntourage_Resident where n_dossier=").opPlus(vWD_sdmasourcePost.get("n_dossier")));
							WDAPIHF.hExecuteRequeteSQL(vWD_sdmasourceResidant, vWD_sreq);
							{
								IWDParcours parcours2 = null;
								try
								{
									parcours2 = WDParcoursFichier.pourTout(vWD_sdmasourceResidant, null, true); 
									while (parcours2.testParcours())
									{
										vWD_monbufferPhoto.setValeur(vWD_sdmasourceResidant.get("photoRes"));
										// Saves the resident photo as img_residant_<n_dossier>.jpg
										// and caches the returned src, which is the default avatar
										// path when the buffer holds ten characters or fewer.
										vWD_tabPhotoResidantChemin.get(vWD_sdmasourceResidant.get("n_dossier")).setValeur(fWD_sauveImage(vWD_monbufferPhoto, vWD_scheminImage.opPlus("img_residant_").opPlus(vWD_sdmasourcePost.get("n_dossier")).opPlus(".jpg").getClone().getClone(), vWD_scheminAvatarDefaut));
										// The name is cached under the resident's own number,
										// which equals the post's number because the query filters
										// on it.
										vWD_tabNomResident.get(vWD_sdmasourceResidant.get("n_dossier")).setValeur(vWD_sdmasourceResidant.get("NOMCOMPLET"));
									}
								}
								finally
								{
									if (parcours2 != null)
									{
										parcours2.finParcours(); 
									}
								}
							}
						}
						// Reset for each post; both branches below set it again before
						// @cheminAvatar is replaced.
						vWD_scheminAvatar.setValeur("");
						// Starts from a fresh copy of the template so every post gets all
						// placeholders back.
						vWD_schaineTemp.setValeur(vWD_schaineFixe);
						// Posts with modify equal to 1 get the red synchronisation icon aligned
						// right; other posts lose the @Synchro placeholder entirely.
						if (vWD_sdmasourcePost.get("modify").opEgal(1))
						{
							vWD_schaineTemp.setValeur(WDAPIChaine.remplace(vWD_schaineTemp, new WDChaineU("@Synchro"), new WDChaineU("<DIV align=right><img class=\"icon-phototheque\" src ='@cheminSynchoRouge'></DIV>")));
							vWD_schaineTemp.setValeur(WDAPIChaine.remplace(vWD_schaineTemp, new WDChaineU("@cheminSynchoRouge"), vWD_scheminSynchoRouge));
						}
						else
						{
							vWD_schaineTemp.setValeur(WDAPIChaine.remplace(vWD_schaineTemp, new WDChaineU("@Synchro"), new WDChaineU("")));
						}
						// Title and description go through texteHtml before insertion so markup
						// characters in stored text show as text in the card.
						vWD_schaineTemp.setValeur(WDAPIChaine.remplace(vWD_schaineTemp, new WDChaineU("@Titre"), texteHtml(vWD_sdmasourcePost.get("TITRE"))));
						vWD_schaineTemp.setValeur(WDAPIChaine.remplace(vWD_schaineTemp, new WDChaineU("@description"), texteHtml(vWD_sdmasourcePost.get("Descriptif"))));
						// Date as day/month/year and time as hours:minutes, both from the post
						// row.
						vWD_schaineTemp.setValeur(WDAPIChaine.remplace(vWD_schaineTemp, new WDChaineU("@Date"), WDAPIDate.dateVersChaine(vWD_sdmasourcePost.get("Date"), "JJ/MM/AAAA")));
						vWD_schaineTemp.setValeur(WDAPIChaine.remplace(vWD_schaineTemp, new WDChaineU("@Heure"), WDAPIDate.heureVersChaine(vWD_sdmasourcePost.get("Heure"), "HH:MM")));
						vWD_monbufferPhoto.setValeur(vWD_sdmasourcePost.get("photo"));
						// The two-argument overload is used and its return value ignored; the src
						// for the card is built on the next line from the same img_photo_<id>.jpg
						// file name.
						fWD_sauveImage(vWD_monbufferPhoto, vWD_scheminImage.opPlus("img_photo_").opPlus(vWD_sdmasourcePost.get("idwebEntourag_PostTablette")).opPlus(".jpg").getClone().getClone());
						vWD_schaineTemp.setValeur(WDAPIChaine.remplace(vWD_schaineTemp, new WDChaineU("@cheminImage"), vWD_scheminImageHtml.opPlus("img_photo_").opPlus(vWD_sdmasourcePost.get("idwebEntourag_PostTablette")).opPlus(".jpg")));
						vWD_schaineTemp.setValeur(WDAPIChaine.remplace(vWD_schaineTemp, new WDChaineU("@cheminHorloge"), vWD_scheminHorloge));
						vWD_schaineTemp.setValeur(WDAPIChaine.remplace(vWD_schaineTemp, new WDChaineU("@cheminCalendrier"), vWD_schemincalendrier));
						// Posts with origine equal to 1 show the resident's avatar and "resident →
						// current user"; other posts show the tiers avatar and "operator →
						// resident".
						if (vWD_sdmasourcePost.get("origine").opEgal(1))
						{
							// Reads the resident cache filled above; if the resident query
							// returned no row, the entry is empty and so is the avatar src.
							vWD_scheminAvatar.setValeur(vWD_tabPhotoResidantChemin.get(vWD_sdmasourcePost.get("N_DOSSIER")));
							vWD_schaineTemp.setValeur(WDAPIChaine.remplace(vWD_schaineTemp, new WDChaineU("@Utilisateur"), texteHtml(vWD_tabNomResident.get(vWD_sdmasourcePost.get("N_DOSSIER"))).opPlus(" &rarr; ").opPlus(texteHtml(vWD_snomUser))));
						}
						else
						{
							// Tiers avatars are cached per idtiers like resident photos, so each
							// tiers record is read at most once per fill.
							if (vWD_tabPhotoTiersChemin.get(vWD_sdmasourcePost.get("idtiers")).opEgal(""))
							{
								// A new empty buffer per tiers keeps the previous tiers' photo
								// from being reused; it is filled only when the record is found
								// and its photo memo is non-empty.
								vWD_monbufferVide = new WDBuffer();
								WDAPIVM.variableRAZ(vWD_monbufferVide);
								// This read repositions the tiers file used on entry, which is
								// harmless because the user's name was already copied into
								// snomUser.
								WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers"), WDAPIHF.getRubriqueSansCasseNiAccent("idtiers"), vWD_sdmasourcePost.get("idtiers"));
								if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers")).getBoolean())
								{
									if (WDAPIHF.hInfoMemo(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers"), WDAPIHF.getRubriqueSansCasseNiAccent("photo")).opDiff(""))
									{
										vWD_monbufferVide.setValeur(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers").getRubriqueSansCasseNiAccent("photo"));
									}
								}
								// An empty buffer fails sauveImage's size test, so a tiers without
								// a photo gets the default avatar path cached under its id.
								vWD_tabPhotoTiersChemin.get(vWD_sdmasourcePost.get("idtiers")).setValeur(fWD_sauveImage(vWD_monbufferVide, vWD_scheminImage.opPlus("img_Tiers_").opPlus(vWD_sdmasourcePost.get("idtiers")).opPlus(".jpg").getClone().getClone(), vWD_scheminAvatarDefaut));
							}
							vWD_scheminAvatar.setValeur(vWD_tabPhotoTiersChemin.get(vWD_sdmasourcePost.get("idtiers")));
							vWD_schaineTemp.setValeur(WDAPIChaine.remplace(vWD_schaineTemp, new WDChaineU("@Utilisateur"), texteHtml(vWD_sdmasourcePost.get("OperateurSaisie")).opPlus(" &rarr; ").opPlus(texteHtml(vWD_tabNomResident.get(vWD_sdmasourcePost.get("N_DOSSIER"))))));
						}
						// Replaced last, after both branches have chosen the avatar src.
						vWD_schaineTemp.setValeur(WDAPIChaine.remplace(vWD_schaineTemp, new WDChaineU("@cheminAvatar"), vWD_scheminAvatar));
						// Appends the finished card; the array order follows the query order.
						WDAPITableau.tableauAjoute(vWD_tabNbOccurrence, vWD_schaineTemp);
					}
				}
				finally
				{
					if (parcours1 != null)
					{
						parcours1.finParcours(); 
					}
				}
			}
			// Assembles header, then each card surrounded by CRLF, then footer, and pushes the
			// result into the HTML control.
			vWD_shtml.setValeur(vWD_smonDebutHtml);
			vWD_i = new WDEntier4(1);
			// Index runs from 1 to the occurrence count; with no posts the page holds only the
			// header and footer.
			while (vWD_i.opInfEgal(WDAPITableau.tableauOccurrence(vWD_tabNbOccurrence)))
			{
				vWD_shtml.setValeur(vWD_shtml.opPlus(new WDChaineU("\r\n").opPlus(vWD_tabNbOccurrence.get(vWD_i)).opPlus("\r\n")));
				vWD_i.opInc();
			}
			vWD_shtml.setValeur(vWD_shtml.opPlus(vWD_sfinHtml));
			mWD_HTML1.setValeur(vWD_shtml);
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Writes an image buffer to disk as JPEG and returns the src to use in the page, or the
	 * default path when the buffer is too small.
	 */
	public WDObjet fWD_sauveImage(WDObjet p_WDParam_vWD_MonBuffer, WDObjet p_WDParam_vWD_monCheminPhoto, WDObjet p_WDParam_vWD_moncheminPhotoDefaut)
	{
		initExecProcLocale("SauveImage");
		try
		{
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			WDObjet vWD_MonBuffer = WDParametre.traiterParametre(p_WDParam_vWD_MonBuffer, 1, false, 30);
			WDObjet vWD_monCheminPhoto = WDParametre.traiterParametre(p_WDParam_vWD_monCheminPhoto, 2, false, 16);
			WDObjet vWD_moncheminPhotoDefaut = WDParametre.traiterParametre(p_WDParam_vWD_moncheminPhotoDefaut, 3, false, 16);
			// The image object receives the buffer contents and is then saved as JPEG, whatever
			// format the buffer held.
			WDObjet vWD_monImage = new WDInstance(new WDImage());
			// Buffers of ten characters or fewer, including empty ones, are not decoded; nothing
			// is written and the caller gets the default path back, e.g. "" from the two-argument
			// overload.
			if (! (WDAPIChaine.taille(vWD_MonBuffer).opSup(10)))
			{
				return vWD_moncheminPhotoDefaut;
			}
			vWD_monImage.setValeur(vWD_MonBuffer);
			WDAPIDessin.dSauveImageJPEG(vWD_monImage, vWD_monCheminPhoto.getString());
			return new WDChaineU("file://.").opPlus(vWD_monCheminPhoto);
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Escapes the five HTML-significant characters and leaves every other character as is. For
	 * example, A&B <x> becomes A&amp;B &lt;x&gt;. The ampersand case matters because otherwise
	 * existing entities in the text would be decoded by the browser.
	 */
	private static WDObjet texteHtml(WDObjet valeur)
	{
		// Works on the value's string form, so non-string values are escaped after conversion.
		String texte = valeur.getString();
		// Sized to the input length; escaped characters grow the builder past it as needed.
		StringBuilder sb = new StringBuilder(texte.length());
		for (int i = 0; i < texte.length(); i++)
		{
			char c = texte.charAt(i);
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return new WDChaineU(sb.toString());
	}
	/**
	 * Two-argument form passes "" as the default path, so a too-small buffer yields an empty src
	 * and no file is written.
	 */
	public WDObjet fWD_sauveImage(WDObjet vWD_MonBuffer, WDObjet vWD_monCheminPhoto)
	{
		return fWD_sauveImage(vWD_MonBuffer, vWD_monCheminPhoto, new WDChaineU(""));
	}
	/**
	 * Takes the start date from the first argument and the end date from the second; each missing
	 * one is set to null and reported through erreurPassageParametreFenetre.
	 */
	public void declarerGlobale(WDObjet [] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);
		// A null argument array is treated as length 0, so both parameters are reported missing.
		int WD_ntabParamLen =  (WD_tabParam != null ? WD_tabParam.length : 0);
		if (WD_ntabParamLen > 0)
		{
			vWD_p_dateDebut = WD_tabParam[0];
		}
		else
		{
			vWD_p_dateDebut = null;
			erreurPassageParametreFenetre(WD_ntabParamLen, 1);
		}
		// Registers each parameter as a window global under its name after it is set or nulled.
		super.ajouterVariableGlobale("p_dateDebut", vWD_p_dateDebut);
		if (1 < WD_ntabParamLen)
		{
			vWD_p_dateFin = WD_tabParam[1];
		}
		else
		{
			vWD_p_dateFin = null;
			erreurPassageParametreFenetre(WD_ntabParamLen, 2);
		}
		super.ajouterVariableGlobale("p_dateFin", vWD_p_dateFin);
		// Records this window as the current one in the project-wide variable.
		GWDPMonTitanMobile.vWD_gsFenetreEnCours.setValeur("FI_PHOTOTEQUE");
	}
	/**
	 * Builds the page from the stored parameters, then makes the same sablier call with false that
	 * forceSynchro makes after starting its thread.
	 */
	public void init()
	{
		super.init();
		fWD_remplirHtml(vWD_p_dateDebut, vWD_p_dateFin);
		GWDCPsurcharge.fWD_sablier(new WDBooleen(false));
	}
	/**
	 * A refresh of the window launches replication through the shared replication procedure; it
	 * does not rebuild the page here.
	 */
	public void ptrRafraichissement()
	{
		super.ptrRafraichissement();
		GWDCPwebEntourage_replication__general.fWD_lancerReplication();
	}
	public void activerEcoute()
	{
	}
	/**
	 * Must run before initialiserObjet, which calls initialiserObjet on each of these fields and
	 * would fail on null ones.
	 */
	protected void creerChamps()
	{
		mWD_HTML1 = new GWDHTML1();
		mWD_Image_AvatarDefaut = new GWDImage_AvatarDefaut();
		mWD_Image_synchroRouge = new GWDImage_synchroRouge();
		mWD_Image_Horloge = new GWDImage_Horloge();
		mWD_Image_Calendrier = new GWDImage_Calendrier();
	}
	/**
	 * Each child control is initialised and then added under its name before
	 * terminerInitialisation completes the window.
	 */
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setQuid(2999351477301768114l);
		super.setChecksum("717061881");
		super.setNom("FI_phototeque");
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setTailleInitiale(320, 367);
		super.setTailleMin(0, 0);
		super.setTailleMax(999999999, 999999999);
		super.setCouleurFond(-1);
		activerEcoute();
		mWD_HTML1.initialiserObjet();
		super.ajouter("HTML1", mWD_HTML1);
		mWD_Image_AvatarDefaut.initialiserObjet();
		super.ajouter("Image_AvatarDefaut", mWD_Image_AvatarDefaut);
		mWD_Image_synchroRouge.initialiserObjet();
		super.ajouter("Image_synchroRouge", mWD_Image_synchroRouge);
		mWD_Image_Horloge.initialiserObjet();
		super.ajouter("Image_Horloge", mWD_Image_Horloge);
		mWD_Image_Calendrier.initialiserObjet();
		super.ajouter("Image_Calendrier", mWD_Image_Calendrier);
		super.terminerInitialisation();
	}
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	/**
	 * HTML control that receives the page built by remplirHtml; its initial size equals the
	 * window's 320 by 367.
	 */
	class GWDHTML1 extends WDChampHTML
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_phototeque.this.getWDFenetreInterneThis());
			super.setQuid(2999351735001242583l);
			super.setChecksum("718494546");
			super.setNom("HTML1");
			super.setType(23);
			super.setLibelle("HTML");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(-2, 0);
			super.setTailleInitiale(320, 367);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
			super.setParamSecurite(true, false);
			super.setParamZoom(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -2.0, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}
	/**
	 * Holds the default avatar image; remplirHtml exports it as AvatarDefaut.png and uses that
	 * path for residents and tiers without a usable photo.
	 */
	class GWDImage_AvatarDefaut extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_phototeque.this.getWDFenetreInterneThis());
			super.setQuid(2999351941160048393l);
			super.setChecksum("718863356");
			super.setNom("Image_AvatarDefaut");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(362, 18);
			super.setTailleInitiale(50, 50);
			super.setValeurInitiale("C:\\Mobile\\MonTitanMobile\\AvatarNoir5050.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0);
			super.setTransparence(1);
			super.setParamImage(2097158, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1, 1, false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 0, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}
	/**
	 * Holds the icon exported as synchroRouge.png and shown on cards whose post has modify equal
	 * to 1.
	 */
	class GWDImage_synchroRouge extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_phototeque.this.getWDFenetreInterneThis());
			super.setQuid(2999351941160310599l);
			super.setChecksum("719125562");
			super.setNom("Image_synchroRouge");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(370, 92);
			super.setTailleInitiale(17, 17);
			super.setValeurInitiale("C:\\Mobile\\MonTitanMobile\\synchroRouge2.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0);
			super.setTransparence(1);
			super.setParamImage(2097158, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1, 1, false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 0, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}
	/**
	 * Holds the icon exported as horloge.png and shown next to each card's time.
	 */
	class GWDImage_Horloge extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_phototeque.this.getWDFenetreInterneThis());
			super.setQuid(2999351941160572759l);
			super.setChecksum("719387722");
			super.setNom("Image_Horloge");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(372, 126);
			super.setTailleInitiale(17, 17);
			super.setValeurInitiale("C:\\Mobile\\MonTitanMobile\\clock-icon-grey.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0);
			super.setTransparence(1);
			super.setParamImage(2097158, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1, 1, false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 0, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}
	/**
	 * Holds the icon exported as calendrier.png and shown next to each card's date.
	 */
	class GWDImage_Calendrier extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_phototeque.this.getWDFenetreInterneThis());
			super.setQuid(2999351941160834903l);
			super.setChecksum("719649866");
			super.setNom("Image_Calendrier");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(371, 157);
			super.setTailleInitiale(17, 17);
			super.setValeurInitiale("C:\\Mobile\\MonTitanMobile\\calendar-icon.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0);
			super.setTransparence(1);
			super.setParamImage(2097158, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1, 1, false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 0, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}
}
