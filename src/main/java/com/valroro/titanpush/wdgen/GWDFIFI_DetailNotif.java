/*
 * Builds and shows the details of one stored alert as an HTML page inside an internal window.
 * declarerGlobale runs first: it takes the alert id as the required first parameter, registers it
 * and an empty Tel string as window globals, records a window name in a project-wide variable and
 * clears the shared "TEL" entry. init then reads the "alerte" record with that id, assembles CSS,
 * escaped title, reception time and escaped body into HTML, and puts the result in HTML1. It also
 * pulls a "tel" value from the record's body and writes it, with the alert id, into the
 * project-wide parameter tables for use elsewhere. creerChamps must run before initialiserObjet,
 * which dereferences mWD_HTML1.
 */
package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIXmlClassic;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.html.WDChampHTML;

public class GWDFIFI_DetailNotif extends WDFenetreInterne
{
	/**
	 * HTML display control; at 318 by 374 it sits inside the 320 by 377 internal window at
	 * position 0,0.
	 */
	class GWDHTML1 extends WDChampHTML
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetreInterne( GWDFIFI_DetailNotif.this.getWDFenetreInterneThis() );
			setQuid( 2999387396187818875L );
			setChecksum( "791620453" );
			setNom( "HTML1" );
			setType( 23 );
			setLibelle( "HTML" );
			setMenuContextuelSysteme();
			setNote( "", "" );
			setNavigable( true );
			setEtatInitial( 0 );
			setPositionInitiale( 0, 0 );
			setTailleInitiale( 318, 374 );
			setValeurInitiale( "" );
			setPlan( 0 );
			setTailleMin( 0, 0 );
			setTailleMax( 2147483647, 2147483647 );
			setVisibleInitial( true );
			setAltitude( 1 );
			setAncrageInitial( 10, 1000, 1000, 1000, 1000, 0 );
			setParamSecurite( true, false );
			setParamZoom( true );
			setTauxParallaxe( 0, 0 );
			setPresenceLibelle( false );
			setStyleLibelle( 0, creerPolice_GEN( "MS Shell Dlg", -11.0, 0 ), -1, 0, 8421504 );
			setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, -251658240, -218103808, -1, 4, 4, 1, 1 ), 0, 0, 0, 0 );
			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute()
		{
		}

	}

	public GWDHTML1 mWD_HTML1;
	/**
	 * Paramètre
	 */
	public WDObjet vWD_pIDAlerte = WDVarNonAllouee.ref ;
	/**
	 * Starts as the unallocated reference, becomes an empty string in declarerGlobale, and is
	 * filled in init with the "tel" value, spaces removed.
	 */
	public WDObjet vWD_Tel = WDVarNonAllouee.ref ;
	/**
	 * Only the first parameter is used and extra ones are ignored; with a null or empty array,
	 * pIDAlerte becomes null and a parameter error is reported.
	 */
	public void declarerGlobale( WDObjet [] WD_tabParam )
	{
		super.declarerGlobale( WD_tabParam );
		int WD_ntabParamLen = 0;
		if( WD_tabParam != null ) {
			WD_ntabParamLen = WD_tabParam.length;
		}
		if( WD_ntabParamLen > 0 )
			vWD_pIDAlerte = WD_tabParam[ 0 ];
		else {
			vWD_pIDAlerte = null;
			// Reports that 0 parameters were received where 1 is required.
			erreurPassageParametreFenetre( WD_ntabParamLen, 1 );
		}
		super.ajouterVariableGlobale(  "pIDAlerte", vWD_pIDAlerte );
		GWDPMonTitanMobile.vWD_gsFenetreEnCours .setValeur( "FI_NOTIFICATIONDETAIL" );
		vWD_Tel = new WDChaineU();
		super.ajouterVariableGlobale(  "Tel", vWD_Tel );
		// Clearing "TEL" here means any value left by a previously shown alert is gone before init
		// stores the new one.
		GWDPMonTitanMobile.vWD_tabParametreChaine .get( "TEL" ).setValeur( "" );
	}

	public void activerEcoute()
	{
	}

	protected void creerChamps()
	{
		mWD_HTML1 = new GWDHTML1();
	}

	/**
	 * Runs after declarerGlobale, so pIDAlerte is already set when the record lookup uses it.
	 */
	public void init()
	{
		super.init();
		WDObjet vWD_sCSS = new WDChaineU();
		WDObjet vWD_sHTML = new WDChaineU();
		WDObjet vWD_schainexml = new WDChaineU();
		WDObjet vWD_schaine = new WDChaineU();
		// The h1 title and the h3 date line share the same 12px left border colour, so they read
		// as one block above the justified body paragraph.
		vWD_sCSS . setValeur( "body {\r\nbackground-color: #fff;\r\ncolor: #000;\r\nfont-family: Verdana, sans-serif; \r\n}\r\n\r\np,\r\nul,\r\nol,\r\ndl,\r\nblockquote,\r\npre,\r\ntd,\r\nth,\r\nlabel,\r\ntextarea,\r\ncaption,\r\ndetails, \r\nfigure, \r\nhgroup {\r\nfont-size:  12px ;\r\n}\r\nh1 {\r\nfont-weight: normal;\r\npadding-left : 1em;\r\npadding-right : 1em;\r\nborder-left-style: solid;\r\nborder-left-color: #B71C1C;\r\nborder-left-width: 12px;\r\nmargin-bottom : 0 ;\r\nmargin-top : 0.0em;\r\nfont-size:  18px ;\r\n}\r\np {\r\nmargin-bottom : 0.3em ;\r\npadding-right : 1em;\r\npadding-left : 0.5em;\r\nmargin-top : 0.5em;\r\ntext-align : justify;\r\nfont-size:  12px \r\n}\r\nh3 {\r\nfont-size: 1.1em; /* equiv 22px */\r\ncolor: #808080;\r\nline-height: 0.8em;\r\npadding-right : 1em;\r\npadding-left : 1.9em;\r\nmargin-bottom : 0em ;\r\nborder-left-style: solid;\r\nborder-left-color: #B71C1C;\r\nborder-left-width: 12px;\r\nmargin-top : 0.0em;\r\nfont-size:  12px ;\r\n}" );
		// Looks up the first "alerte" record whose "idalerte" matches pIDAlerte; hTrouve below
		// tells whether one was found.
		WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent( "alerte" ), WDAPIHF.getRubriqueSansCasseNiAccent( "idalerte" ), vWD_pIDAlerte );
		// Both strings are reset so that, when no record matches, the tel extraction below runs on
		// an empty string and HTML1 is given an empty page.
		vWD_schainexml . setValeur( "" );
		vWD_schaine . setValeur( "" );
		if( WDAPIHF.hTrouve( WDAPIHF.getFichierSansCasseNiAccent( "alerte" ) ).getBoolean() ) {
			vWD_sHTML . setValeur( vWD_sHTML.opPlus( new WDChaineU("<html><head><style>").opPlus( vWD_sCSS ).opPlus( "</style></head><body>" ) ) );
			vWD_sHTML . setValeur( vWD_sHTML.opPlus( new WDChaineU("<h1>").opPlus( encoderTexteHTML( WDAPIHF.getFichierSansCasseNiAccent( "alerte" ).getRubriqueSansCasseNiAccent( "titre" ) ) ).opPlus( "</h1>" ) ) );
			vWD_sHTML . setValeur( vWD_sHTML.opPlus( "<h3>" ) );
			// Picks one of three formats. Same day as today gives time only, e.g. "14:05".
			// Otherwise, an absolute difference under 2 days (for example 1 for yesterday) gives
			// the relative-date mask plus " à " plus the time. Anything older gives the default
			// date string plus " à " plus the time. abs makes the rule the same for dates before
			// or after today.
			if( WDAPIHF.getFichierSansCasseNiAccent( "alerte" ).getRubriqueSansCasseNiAccent( "datereception" ).opEgal( WDAPIDate.dateSys() ) ) {
				vWD_sHTML . setValeur( vWD_sHTML.opPlus( WDAPIDate.heureVersChaine( WDAPIHF.getFichierSansCasseNiAccent( "alerte" ).getRubriqueSansCasseNiAccent( "heurereception" ), "HH:MM" ) ) );
			}
			else {
				if( WDAPIMath.abs( WDAPIDate.dateDifference( WDAPIDate.dateSys(), WDAPIHF.getFichierSansCasseNiAccent( "alerte" ).getRubriqueSansCasseNiAccent( "datereception" ) ) ).opInf( 2 ) ) {
					vWD_sHTML . setValeur( vWD_sHTML.opPlus( WDAPIDate.dateVersChaine( WDAPIHF.getFichierSansCasseNiAccent( "alerte" ).getRubriqueSansCasseNiAccent( "datereception" ), "UseDateRelativeDurationMask" ).opPlus( " à " ).opPlus( WDAPIDate.heureVersChaine( WDAPIHF.getFichierSansCasseNiAccent( "alerte" ).getRubriqueSansCasseNiAccent( "heurereception" ), "HH:MM" ) ) ) );
				}
				else {
					vWD_sHTML . setValeur( vWD_sHTML.opPlus( WDAPIDate.dateVersChaine( WDAPIHF.getFichierSansCasseNiAccent( "alerte" ).getRubriqueSansCasseNiAccent( "datereception" ) ).opPlus( " à " ).opPlus( WDAPIDate.heureVersChaine( WDAPIHF.getFichierSansCasseNiAccent( "alerte" ).getRubriqueSansCasseNiAccent( "heurereception" ), "HH:MM" ) ) ) );
				}
			}
			vWD_sHTML . setValeur( vWD_sHTML.opPlus( "</h3>" ) );
			// "|" characters are stripped from the raw alert text before the "Alerte" part is
			// extracted from it.
			vWD_schainexml . setValeur( WDAPIChaine.remplace( WDAPIHF.getFichierSansCasseNiAccent( "alerte" ).getRubriqueSansCasseNiAccent( "alerte" ), new WDChaineU("|"), new WDChaineU("") ) );
			vWD_schaine . setValeur( GWDCPProceduresGlobales.fWD_extractionAlerte( vWD_schainexml, new WDChaineU("Alerte") ) );
			// Escaping comes before the \r\n to <br /> replacement; in the reverse order the
			// inserted tags would themselves be escaped to &lt;br /&gt;.
			vWD_schaine . setValeur( encoderTexteHTML( vWD_schaine ) );
			vWD_schaine . setValeur( WDAPIChaine.remplace( vWD_schaine, new WDChaineU("\r\n"), new WDChaineU("<br />") ) );
			vWD_sHTML . setValeur( vWD_sHTML.opPlus( new WDChaineU("<p>").opPlus( vWD_schaine ).opPlus( "</p>" ) ) );
			vWD_sHTML . setValeur( vWD_sHTML.opPlus( "</body></html>" ) );
		}
		// The phone number is read from the pipe-stripped raw text, not from the escaped HTML
		// text, so it is not affected by entity encoding.
		vWD_Tel . setValeur( WDAPIXmlClassic.xmlExtraitChaine( vWD_schainexml.getString(), "tel" ) );
		vWD_Tel . setValeur( WDAPIChaine.remplace( vWD_Tel, new WDChaineU(" "), new WDChaineU("") ) );
		mWD_HTML1 .setValeur( vWD_sHTML );
		/**
		 * 
		 * Mémorisation des paramètres globaux
		 */
		GWDPMonTitanMobile.vWD_tabParametreChaine .get( "TEL" ).setValeur( vWD_Tel );
		// The alert id goes into the integer table, while the phone number above goes into the
		// string table.
		GWDPMonTitanMobile.vWD_tabParametreEntier .get( "pIDAlerte" ).setValeur( vWD_pIDAlerte );
		/**
		 * 
		 * Sablier
		 */
		GWDCPsurcharge.fWD_sablier(new WDBooleen(false) );
		WDAPIVM.multitache(new WDEntier4(-1) );
	}

	/**
	 * Base initialization runs first; the HTML control is initialized and added under "HTML1"
	 * before terminerInitialisation closes the sequence.
	 */
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setQuid( 2999387237273664446L );
		super.setChecksum( "791260043" );
		super.setNom( "FI_DetailNotif" );
		super.setMenuContextuelSysteme();
		super.setNote( "", "" );
		super.setTailleInitiale( 320, 377 );
		super.setTailleMin( -1, -1 );
		super.setTailleMax( 999999, 999999 );
		super.setCouleurFond( -1 );
		activerEcoute();
		mWD_HTML1.initialiserObjet();
		super.ajouter( "HTML1", mWD_HTML1 );
		super.terminerInitialisation();
	}

	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	/**
	 * "&" must be replaced first. Otherwise the "&" of entities added by later steps would be
	 * escaped again, for example "<" would become "&amp;lt;".
	 */
	private WDObjet encoderTexteHTML( WDObjet texte )
	{
		WDObjet res = WDAPIChaine.remplace( texte, new WDChaineU("&"), new WDChaineU("&amp;") );
		res = WDAPIChaine.remplace( res, new WDChaineU("<"), new WDChaineU("&lt;") );
		res = WDAPIChaine.remplace( res, new WDChaineU(">"), new WDChaineU("&gt;") );
		// Quotes and apostrophes are escaped as well, so the result can go into attribute values
		// as well as element text.
		res = WDAPIChaine.remplace( res, new WDChaineU("\""), new WDChaineU("&quot;") );
		res = WDAPIChaine.remplace( res, new WDChaineU("'"), new WDChaineU("&#39;") );
		// Example: the input a<b & "c" gives a&lt;b &amp; &quot;c&quot;.
		return res;
	}

}
