/*
 * Builds an internal window that lists stored alerts in a repeating zone and lets the user open
 * one. Setup runs in a fixed order: creerChamps constructs the zone, initialiserObjet configures
 * it, and the zone's initialiserSousObjets registers its row attributes and then its cells. init
 * and the zone's pull-to-refresh handler both fetch notifications through a global procedure and
 * then call fWD_remplitZR. That method queries the ALERTE table newest first, formats a date label
 * per row, adds the rows and records each alert ID in a project-wide array indexed by row.
 * Selecting a row marks that alert as read in the file and opens its detail through the General
 * window.
 */
package com.valroro.titanpush.wdgen;

@SuppressWarnings("all")
public class GWDFIFI_Notification extends fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne
{
	/**
	 * Repeating zone whose rows each show a title, a message, a date and a read marker; its
	 * attribute classes bind per-row values to properties of those cells.
	 */
	class GWDZR_Alerte extends fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee
	{
		class GWDTitre extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				// Attaches the label to the enclosing internal window before the rest of its
				// settings are applied.
				super.setFenetreInterne(GWDFIFI_Notification.this.getWDFenetreInterneThis());
				super.setQuid(2999352211749015004L);
				super.setChecksum("724888102");
				super.setNom("Titre");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
				super.setLibelle("Titre");
				super.setNote("","");
				super.setEtatInitial(0);
				super.setPositionInitiale(33,2);
				super.setTailleInitiale(275,21);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(8,1000,1000,1000,1000,0);
				super.setEllipse(32768);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(3355443,-1,creerPolice_GEN("MS Shell Dlg",-16.0,1),3,0,8421504);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,15132390,6710886,-1,4,4,1,1),0,0,0,0);
				// activerEcoute is empty in this class, so this call adds no listener; it keeps
				// the same step order as the other controls, before terminerInitialisation.
				activerEcoute();
				super.terminerInitialisation();
			}
			
			public void activerEcoute()
			{
				
			}
		}
		
		class GWDLIB_Message extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetreInterne(GWDFIFI_Notification.this.getWDFenetreInterneThis());
				super.setQuid(2999352211749080540L);
				super.setChecksum("724953638");
				super.setNom("LIB_Message");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
				// At run time each row's text comes through the zMessage attribute, which is bound
				// to this label's PROP_VALEUR.
				super.setLibelle("Message\r\nLigne 2\r\nligne 3");
				super.setNote("","");
				super.setEtatInitial(0);
				super.setPositionInitiale(33,22);
				super.setTailleInitiale(197,48);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(10,1000,1000,1000,1000,0);
				super.setEllipse(32768);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(8421504,-1,creerPolice_GEN("MS Shell Dlg",-14.0,0),3,0,8421504);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,15132390,6710886,-1,4,4,1,1),0,0,0,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			
			public void activerEcoute()
			{
				
			}
		}
		
		class GWDLIB_Date extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetreInterne(GWDFIFI_Notification.this.getWDFenetreInterneThis());
				super.setQuid(2999352211749146076L);
				super.setChecksum("725019174");
				super.setNom("LIB_Date");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
				super.setLibelle("Date");
				super.setNote("","");
				super.setEtatInitial(0);
				super.setPositionInitiale(235,25);
				super.setTailleInitiale(73,37);
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(0);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(6,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(3355443,-1,creerPolice_GEN("MS Shell Dlg",-10.0,0),3,0,8421504);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,15132390,6710886,-1,4,4,1,1),0,0,0,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			
			public void activerEcoute()
			{
				
			}
		}
		
		/**
		 * Image cell for the read marker; its visibility per row is driven by the zLu attribute.
		 */
		class GWDLu extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetreInterne(GWDFIFI_Notification.this.getWDFenetreInterneThis());
				super.setQuid(2999352211749211612L);
				super.setChecksum("725086990");
				super.setNom("Lu");
				super.setType(30001);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setEtatInitial(0);
				super.setPositionInitiale(8,7);
				super.setTailleInitiale(14,14);
				super.setValeurInitiale("C:\\Mobile\\MonTitanMobile\\Lu.svg");
				super.setPlan(0);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setTransparence(1);
				super.setParamImage(6,0,true,100);
				super.setSymetrie(0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(1,1,false,300,true,false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(3355443,creerPolice_GEN("Roboto",-18.0,0),-1,0,8421504);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,15132390,6710886,-1,4,4,0,1),0,0,0,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			
			public void activerEcoute()
			{
				
			}
		}
		
		/**
		 * Has no associated control, so it carries each row's alert ID without displaying it;
		 * selectionLigne reads it back with mWD_ID.get(this).
		 */
		class GWDID extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setNom("ID");
				super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR);
				// Calls the zone's own activerEcoute, which turns on the selection listener; every
				// attribute repeats this call.
				GWDZR_Alerte.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		class GWDzTitre extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setNom("zTitre");
				// mWD_Titre is declared after this attribute, but it already exists here because
				// all field initializers run when the zone is constructed, before
				// initialiserSousObjets calls this method.
				super.setChampAssocie(GWDZR_Alerte.this.mWD_Titre);
				super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR);
				GWDZR_Alerte.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		class GWDzMessage extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setNom("zMessage");
				super.setChampAssocie(GWDZR_Alerte.this.mWD_LIB_Message);
				super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR);
				GWDZR_Alerte.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		class GWDzDate extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setNom("zDate");
				super.setChampAssocie(GWDZR_Alerte.this.mWD_LIB_Date);
				super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR);
				GWDZR_Alerte.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		class GWDzLu extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setNom("zLu");
				super.setChampAssocie(GWDZR_Alerte.this.mWD_Lu);
				// Bound to PROP_VISIBLE rather than PROP_VALEUR, so a true value shows the marker;
				// fWD_remplitZR passes the negation of the Lu column, so unread alerts show the
				// image and read ones hide it.
				super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE);
				GWDZR_Alerte.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		/**
		 * Field initializers only construct the sub-objects; their settings are applied later, in
		 * initialiserSousObjets.
		 */
		public GWDzTitre mWD_zTitre = new GWDzTitre();
		public GWDzMessage mWD_zMessage = new GWDzMessage();
		public GWDzDate mWD_zDate = new GWDzDate();
		public GWDzLu mWD_zLu = new GWDzLu();
		public GWDID mWD_ID = new GWDID();
		public GWDTitre mWD_Titre = new GWDTitre();
		public GWDLIB_Message mWD_LIB_Message = new GWDLIB_Message();
		public GWDLIB_Date mWD_LIB_Date = new GWDLIB_Date();
		public GWDLu mWD_Lu = new GWDLu();
		
		/**
		 * Attributes are registered before cells. Their order (zTitre, zMessage, zDate, zLu, ID)
		 * matches the order of values that fWD_remplitZR passes to zoneRepeteeAjouteLigne, so keep
		 * the two aligned when adding an attribute.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			
			mWD_zTitre.initialiserObjet();
			super.ajouterAttributZR(mWD_zTitre);
			
			mWD_zMessage.initialiserObjet();
			super.ajouterAttributZR(mWD_zMessage);
			
			mWD_zDate.initialiserObjet();
			super.ajouterAttributZR(mWD_zDate);
			
			mWD_zLu.initialiserObjet();
			super.ajouterAttributZR(mWD_zLu);
			
			mWD_ID.initialiserObjet();
			super.ajouterAttributZR(mWD_ID);
			
			mWD_Titre.initialiserObjet();
			super.ajouterChamp("Titre",mWD_Titre);
			
			mWD_LIB_Message.initialiserObjet();
			super.ajouterChamp("LIB_Message",mWD_LIB_Message);
			
			mWD_LIB_Date.initialiserObjet();
			super.ajouterChamp("LIB_Date",mWD_LIB_Date);
			
			mWD_Lu.initialiserObjet();
			super.ajouterChamp("Lu",mWD_Lu);
			creerAttributAuto();
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetreInterne(GWDFIFI_Notification.this.getWDFenetreInterneThis());
			// Each row is 319 by 70, while the zone is 223 high, so about three rows (223 / 70 ≈
			// 3.2) fit on screen at once.
			super.setRectCompPrincipal(0,0,319,70);
			super.setQuid(2999352211748621788L);
			super.setChecksum("724507198");
			super.setNom("ZR_Alerte");
			super.setType(30);
			super.setLibelle("Zone répétée");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(0,0);
			super.setTailleInitiale(319,223);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10,1000,1000,1000,1000,0);
			super.setNumTab(1);
			super.setModeAscenseur(1,1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(false);
			super.setPersistant(false);
			super.setParamAffichage(0,1,314,70);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false,null);
			super.setDeplacementParDnd(0);
			super.setSwipe(3,"FI_Action",true,true,"FI_Action",true,true);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(3355443,creerPolice_GEN("Roboto",-18.0,0),-1,0,8421504);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,15132390,6710886,-1,4,4,1,1),0,0,0,0);
			super.setStyleSeparateurVerticaux(true,15132390);
			super.setStyleSeparateurHorizontaux(1,15132390);
			super.setDessinerLigneVide(false);
			super.setPullToRefresh("FI_PULL_TO_REFRESH",-1);
			super.setCouleurCellule(16777215,16777215,16777215,-1);
			super.setCadreFondLigne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},-1,0,5));
			super.setImagePlusMoins("");
			activerEcoute();
			// Sub-objects are initialized only after the zone's own properties and its selection
			// listener are set, and before terminerInitialisation.
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		
		/**
		 * Looks up the selected row's alert by its hidden ID and, if the alert is found, persists
		 * it as read, hides the row's marker and opens its detail.
		 */
		public void selectionLigne()
		{
			super.selectionLigne();
			
			// Mark the selected alert as read, then open its detail
			fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherchePremier(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("alerte"),fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("idalerte"),mWD_ID.get(this));
			// If no record matches, nothing else happens: the file is not changed, the marker
			// stays and no detail opens.
			if (fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("alerte")).getBoolean()) { 
				// Sets lu in the current record buffer only; the following hModifie writes that
				// buffer back to the file.
				fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("alerte").getRubriqueSansCasseNiAccent("lu").setValeur(1);
				fr.pcsoft.wdjava.api.WDAPIHF.hModifie(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("alerte"));
				get(this).get("zLu").setValeur(0);
				// Runs after hModifie, so the global procedure works with the already updated
				// record.
				GWDCPProceduresGlobales.fWD_pastille();
				// Passes a copy of the found record's idalerte, not the row attribute, to the
				// General window's detail procedure.
				GWDPMonTitanMobile.ms_Project.getFen_General().fWD_detailNotification(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("alerte").getRubriqueSansCasseNiAccent("idalerte").getClone().getClone());
			}
			
		}
		
		/**
		 * Pull-to-refresh follows the same sequence as init, fetch then refill then
		 * sablier(false), but without the multitache call.
		 */
		public fr.pcsoft.wdjava.core.WDObjet raffraichissementPTR()
		{
			super.raffraichissementPTR();
			
			GWDCPProceduresGlobales.fWD_recupereNotifs();
			fWD_remplitZR();
			GWDCPsurcharge.fWD_sablier(new fr.pcsoft.wdjava.core.types.WDBooleen(false));
			
			// Returns an empty WDVoid because the handler yields no value.
			return new fr.pcsoft.wdjava.core.types.WDVoid("raffraichissementPTR");
		}
		
		public void activerEcoute()
		{
			super.activerEcouteurSelection();
		}
		
	}
	
	
	/**
	 * Null until creerChamps assigns it; initialiserObjet dereferences it, so creerChamps must run
	 * first.
	 */
	public GWDZR_Alerte mWD_ZR_Alerte;
	
	/**
	 * Rebuilds the zone and the shared ID array from the ALERTE table, then runs the global
	 * pastille procedure.
	 */
	public void fWD_remplitZR()
	{
		// Paired with finExecProcLocale in the finally block, so the pairing also holds on the
		// early return after a failed query.
		initExecProcLocale("RemplitZR");
		try
		{
			fr.pcsoft.wdjava.core.WDObjet vWD_sdSource = new fr.pcsoft.wdjava.core.types.database.WDSourceDonnees();
			fr.pcsoft.wdjava.core.WDObjet vWD_sReq = new fr.pcsoft.wdjava.core.types.WDChaineU();
			fr.pcsoft.wdjava.core.WDObjet vWD_sDate = new fr.pcsoft.wdjava.core.types.WDChaineU();
			fr.pcsoft.wdjava.core.WDObjet vWD_nind = new fr.pcsoft.wdjava.core.types.WDEntier4();
			// Clears both the shared array and the zone before refilling, so IDs from an earlier
			// fill cannot stay next to new rows.
			fr.pcsoft.wdjava.api.WDAPITableau.tableauSupprimeTout(GWDPMonTitanMobile.vWD_tabidAlerteIndiceZr);
			fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Alerte);
			((fr.pcsoft.wdjava.core.types.database.WDSourceDonnees) vWD_sdSource).setNomSource("sdSource");
			// Newest first: ordered by reception date, then by time within the same day.
			vWD_sReq.setValeur("SELECT  * FROM ALERTE ORDER BY DateRéception DESC, HeureRéception DESC");
			if(fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL(vWD_sdSource, vWD_sReq).getBoolean())
			{
				// finParcours sits in a finally block, so the iteration is released even if a row
				// throws.
				fr.pcsoft.wdjava.core.parcours.IWDParcours parcours1 = null;
				try {
					parcours1 = fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier.pourTout(vWD_sdSource, null, true);
					while(parcours1.testParcours())
					{
						// Rows with an invalid date or time are skipped entirely: they are neither
						// added to the zone nor stored in the array. The non-short-circuit &
						// evaluates both checks.
						if (fr.pcsoft.wdjava.api.WDAPIDate.dateValide(vWD_sdSource.get("DateRéception")).getBoolean() & fr.pcsoft.wdjava.api.WDAPIDate.heureValide(vWD_sdSource.get("HeureRéception")).getBoolean()) { 
							// Today: time only; a day before or after: relative date; otherwise full date
							if (vWD_sdSource.get("DateRéception").opEgal(fr.pcsoft.wdjava.api.WDAPIDate.dateSys())) {
								// Received today: only the time is shown, for example 14:05.
								vWD_sDate.setValeur(fr.pcsoft.wdjava.api.WDAPIDate.heureVersChaine(vWD_sdSource.get("HeureRéception"),"HH:MM"));
							}
							else {
								// The same-day case is already handled above, so abs(difference) <
								// 2 here means exactly one day before or after; the date then uses
								// the relative mask, followed by " à " and the time.
								if (fr.pcsoft.wdjava.api.WDAPIMath.abs(fr.pcsoft.wdjava.api.WDAPIDate.dateDifference(fr.pcsoft.wdjava.api.WDAPIDate.dateSys(),vWD_sdSource.get("DateRéception"))).opInf(2)) {
									vWD_sDate.setValeur(fr.pcsoft.wdjava.api.WDAPIDate.dateVersChaine(vWD_sdSource.get("DateRéception"),"UseDateRelativeDurationMask").opPlus(" à ").opPlus(fr.pcsoft.wdjava.api.WDAPIDate.heureVersChaine(vWD_sdSource.get("HeureRéception"),"HH:MM")));
								}
								else {
									// Two or more days away: the default date format, followed by
									// " à " and the HH:MM time.
									vWD_sDate.setValeur(fr.pcsoft.wdjava.api.WDAPIDate.dateVersChaine(vWD_sdSource.get("DateRéception")).opPlus(" à ").opPlus(fr.pcsoft.wdjava.api.WDAPIDate.heureVersChaine(vWD_sdSource.get("HeureRéception"),"HH:MM")));
								}
							}
							// The message cell gets the Alerte column with every "|" removed and
							// then the content of its "alerte" element extracted; the call returns
							// the index of the new row, stored in vWD_nind.
							vWD_nind.setValeur(fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Alerte,new fr.pcsoft.wdjava.core.WDObjet[]{vWD_sdSource.get("Titre"),fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlExtraitChaine(fr.pcsoft.wdjava.api.WDAPIChaine.remplace(vWD_sdSource.get("Alerte"),new fr.pcsoft.wdjava.core.types.WDChaineU("|"),new fr.pcsoft.wdjava.core.types.WDChaineU("")).getString(),"alerte"),vWD_sDate,new fr.pcsoft.wdjava.core.types.WDBooleen(!vWD_sdSource.get("Lu").getBoolean()),vWD_sdSource.get("IDAlerte")}));
							// Stores the alert ID at the new row's index, so the project-wide
							// array mirrors the zone's rows one for one.
							GWDPMonTitanMobile.vWD_tabidAlerteIndiceZr.get(vWD_nind).setValeur(vWD_sdSource.get("IDAlerte"));
						}
					}
				}
				finally {
					if(parcours1 != null) {
						parcours1.finParcours();
					}
				}
			}
			else {
				// A failed query shows the error and returns, so the pastille procedure below is
				// not reached.
				fr.pcsoft.wdjava.api.WDAPIDialogue.erreur(fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo().getString());
				return;
			}
			// Reached only after a successful query, once every row has been added.
			GWDCPProceduresGlobales.fWD_pastille();
		}
		finally {
			finExecProcLocale();
		}
	}
	
	public void declarerGlobale(fr.pcsoft.wdjava.core.WDObjet[] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);
		
		if (WD_tabParam != null)
		{
			int WD_ntabParamLen = WD_tabParam.length;
			
		}
		// Records this window's name in the project-global "current window" value whenever its
		// globals are declared.
		GWDPMonTitanMobile.vWD_gsFenetreEnCours.setValeur("FI_NOTIFICATION");
	}
	
	public void init()
	{
		// Loads notifications, fills the zone and calls sablier with false, in that order; the
		// fill depends on data that fWD_recupereNotifs has already stored.
		super.init();
		
		GWDCPProceduresGlobales.fWD_recupereNotifs();
		fWD_remplitZR();
		GWDCPsurcharge.fWD_sablier(new fr.pcsoft.wdjava.core.types.WDBooleen(false));
		fr.pcsoft.wdjava.api.WDAPIVM.multitache(new fr.pcsoft.wdjava.core.types.WDEntier4(-1));
	}
	
	public void activerEcoute()
	{
		
	}
	
	/**
	 * Constructing the zone also constructs all its attribute and cell objects through their field
	 * initializers.
	 */
	protected void creerChamps()
	{
		mWD_ZR_Alerte = new GWDZR_Alerte();
	}
	
	/**
	 * Configures the window itself, then initializes the zone and registers it under the name
	 * "ZR_Alerte" before terminerInitialisation.
	 */
	public void initialiserObjet()
	{
		super.initialiserObjet();
		
		super.setQuid(2999352130142847721L);
		super.setChecksum("723112648");
		super.setNom("FI_Notification");
		super.setMenuContextuelSysteme();
		super.setNote("","");
		super.setTailleInitiale(320,223);
		super.setTailleMin(-1,-1);
		super.setTailleMax(999999,999999);
		super.setCouleurFond(-1);
		activerEcoute();
		mWD_ZR_Alerte.initialiserObjet();
		super.ajouter("ZR_Alerte",mWD_ZR_Alerte);
		super.terminerInitialisation();
	}
	
	/**
	 * Always returns true for this window.
	 */
	public boolean isUniteAffichageLogique()
	{
		return true;
	}
	
}
