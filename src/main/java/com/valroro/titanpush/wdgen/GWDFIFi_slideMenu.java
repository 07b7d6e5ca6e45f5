/*
 * Builds a narrow sliding side menu with three action buttons whose labels, visibility and actions
 * depend on the current screen, read from the shared GWDPMonTitanMobile.vWD_gsFenetreEnCours.
 * creerChamps creates the controls, and initialiserObjet configures and registers them.
 * declarerGlobale records the buttons' designed Y positions and the panel height, and init then
 * calls fWD_chargeMenuCoulissant to relabel, hide and restack the buttons for that screen. Each
 * button's click handler branches on the same screen name, acts through the project-wide windows,
 * data file and parameter tables, and finally hides the sliding panel. The layout step restores
 * the recorded values before shrinking anything, so they must exist before it runs.
 */
package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITel;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

/**
 * The controls are inner classes so that each button can reach this panel through
 * GWDFIFi_slideMenu.this when it attaches itself during initialisation.
 */
@SuppressWarnings("all")
public class GWDFIFi_slideMenu extends WDFenetreInterne
{
	/**
	 * First action button: 'PAIRAGE' on the notification list, 'AFFICHER TOKEN' on settings and
	 * 'SUPPRIMER LA NOTIFICATION' on a notification detail, as relabelled by
	 * fWD_chargeMenuCoulissant.
	 */
	class GWDbtn_1 extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Attaches the button to the enclosing panel before its other properties are set; the
			// panel's initialiserObjet calls this only after creerChamps has built the button.
			super.setFenetreInterne(GWDFIFi_slideMenu.this.getWDFenetreInterneThis());
			super.setQuid(3000554321651126360l);
			super.setChecksum("820736954");
			super.setNom("btn_1");
			super.setType(4);
			super.setLibelle("SUPPRIMER TOUTES LES NOTIFICATIONS");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Designed at y=46 with height 48, so btn_2 at y=94 and btn_3 at y=142 follow with no
			// gap; fWD_chargeMenuCoulissant relies on this stacking when it moves a button up into
			// a hidden one's slot.
			super.setPositionInitiale(1,46);
			super.setTailleInitiale(167,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000,0);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,2,1,null,null,null);
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg",-7d,0), 0, 8421504);
			super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg",-7d,0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg",-7d,0), 0, 8421504);
			super.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -201326592 , 0, 16777215, 4, 4,1 ,1 ));
			super.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -201326592 , 0, 16777215, 4, 4,1 ,1 ));
			super.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -201326592 , 0, 16777215, 4, 4,1 ,1 ));
			super.setImageFond("",1,0,2,1);
			// Registers the click listener so that clicSurBoutonGauche is called;
			// terminerInitialisation comes last.
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Upper-casing the shared screen name and comparing it with upper-case literals makes
			// the switch case-insensitive; a name that matches none of the three falls through to
			// only closing the panel.
			final WDObjet _WDExpSelon0=WDAPIChaine.majuscule(GWDPMonTitanMobile.vWD_gsFenetreEnCours);
			if (_WDExpSelon0.opEgal("FI_NOTIFICATION"))
			{
				// On the notification list this button does no work of its own: it runs the
				// processing of the general window's btn_setting selected by code 18.
				WDAPIVM.executeTraitement(GWDPMonTitanMobile.ms_Project.getFen_General().mWD_btn_setting,18); 
			}
			else
			{
				if (_WDExpSelon0.opEgal("FI_SETTING"))
				{
					// The title is queued before ouvreFille so that it applies to the wrapper
					// window opened next, which receives the info screen name, an empty string and
					// the device token.
					WDAPIFenetre.titreSuivant("TOKEN");
					WDAPIFenetre.ouvreFille(GWDPMonTitanMobile.ms_Project.mWD_fen_wrapper ,new WDObjet[]{new WDChaineU("FI_info"),new WDChaineU(""),GWDPMonTitanMobile.vWD_TokenDevice});
					// The token shown in the wrapper is also copied to the clipboard.
					WDAPIDiversSTD.versPressePapier(GWDPMonTitanMobile.vWD_TokenDevice); 
				}
				else
				{
					if (_WDExpSelon0.opEgal("FI_NOTIFICATIONDETAIL"))
					{
						// A zero alert id means no notification is selected, so nothing is looked
						// up or deleted.
						if(GWDPMonTitanMobile.vWD_tabParametreEntier.get("pIDAlerte").opDiff(0))
						{
							// hSupprime deletes the record that this search positioned on, so the
							// search must come first; if hTrouve reports no match, nothing is
							// deleted and the general window is not called.
							WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("alerte"),WDAPIHF.getRubriqueSansCasseNiAccent("idalerte"),GWDPMonTitanMobile.vWD_tabParametreEntier.get("pIDAlerte"));
							if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("alerte")).getBoolean()) 
							{
								WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("alerte"));
								// After a deletion, control passes to the general window's
								// notification button by running its processing with code 18.
								WDAPIVM.executeTraitement(GWDPMonTitanMobile.ms_Project.getFen_General().mWD_btn_notification,18);
								
							}
						}
						
					}
				}
			}
			// Every path, including an unmatched screen, a zero id and a failed search, ends by
			// hiding the sliding panel.
			WDAPIFenetre.fenCoulissanteVisible(1,false); 

		}
	}

	/**
	 * Second action button: 'MARQUER TOUT COMME LU' on the notification list and 'APPELER' on
	 * settings and notification detail.
	 */
	class GWDbtn_2 extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFi_slideMenu.this.getWDFenetreInterneThis());
			super.setQuid(3000554660953949564l);
			super.setChecksum("821143853");
			super.setNom("btn_2");
			super.setType(4);
			super.setLibelle("Bouton");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(1,94);
			super.setTailleInitiale(167,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000,0);
			super.setNumTab(4);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,2,1,null,null,null);
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg",-7d,0), 0, 8421504);
			super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg",-7d,0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg",-7d,0), 0, 8421504);
			super.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -201326592 , 0, 16777215, 4, 4,1 ,1 ));
			super.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -201326592 , 0, 16777215, 4, 4,1 ,1 ));
			super.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -201326592 , 0, 16777215, 4, 4,1 ,1 ));
			super.setImageFond("",1,0,2,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			final WDObjet _WDExpSelon0=WDAPIChaine.majuscule(GWDPMonTitanMobile.vWD_gsFenetreEnCours);
			if (_WDExpSelon0.opEgal("FI_NOTIFICATION"))
			{
				// Marks nothing itself: it opens the yes/no screen in the wrapper with an action
				// name and the question text, and leaves the action to that screen.
				WDAPIFenetre.ouvreFille(GWDPMonTitanMobile.ms_Project.mWD_fen_wrapper ,new WDObjet[]{new WDChaineU("FI_ouinon"),new WDChaineU("marquerNotificationCommeLu"),new WDChaineU("Voulez vous vraiment marquer toutes les notifications comme lues ?")});
			}
			else
			{
				if (_WDExpSelon0.opEgal("FI_SETTING"))
				{
					// On settings the dialer is pre-filled with a fixed number from the code.
					WDAPITel.telDialerCompose("0500000000");
				}
				else
				{
					if (_WDExpSelon0.opEgal("FI_NOTIFICATIONDETAIL"))
					{
						// Dials the phone number from the shared string parameters;
						// fWD_chargeMenuCoulissant hides this button when that value is empty, so
						// the visible button reaches this path only with a number.
						WDAPITel.telDialerCompose(GWDPMonTitanMobile.vWD_tabParametreChaine.get("TEL").getString());
					}
				}
			}
			WDAPIFenetre.fenCoulissanteVisible(1,false); 

		}
	}

	/**
	 * Third button, labelled and active only on the notification list; on settings and detail it
	 * is hidden, and on any other screen a click just closes the panel.
	 */
	class GWDbtn_3 extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFi_slideMenu.this.getWDFenetreInterneThis());
			super.setQuid(3000554703903764081l);
			super.setChecksum("821285420");
			super.setNom("btn_3");
			super.setType(4);
			super.setLibelle("Bouton");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(1,142);
			super.setTailleInitiale(167,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000,0);
			super.setNumTab(5);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,2,1,null,null,null);
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg",-7d,0), 0, 8421504);
			super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg",-7d,0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg",-7d,0), 0, 8421504);
			super.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -201326592 , 0, 16777215, 4, 4,1 ,1 ));
			super.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -201326592 , 0, 16777215, 4, 4,1 ,1 ));
			super.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -201326592 , 0, 16777215, 4, 4,1 ,1 ));
			super.setImageFond("",1,0,2,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			final WDObjet _WDExpSelon0=WDAPIChaine.majuscule(GWDPMonTitanMobile.vWD_gsFenetreEnCours);
			if (_WDExpSelon0.opEgal("FI_NOTIFICATION"))
			{
				// Like btn_2, this goes through the yes/no screen, passing an action name and a
				// question for that screen to act on.
				WDAPIFenetre.ouvreFille(GWDPMonTitanMobile.ms_Project.mWD_fen_wrapper ,new WDObjet[]{new WDChaineU("FI_ouinon"),new WDChaineU("SupprimerTouteNotification"),new WDChaineU("Voulez vous vraiment supprimer toutes les notifications ?")});
			}
			WDAPIFenetre.fenCoulissanteVisible(1,false); 

		}
	}

	/**
	 * Has no screen-dependent action, so a click only closes the panel.
	 */
	class GWDbtn_4 extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFi_slideMenu.this.getWDFenetreInterneThis());
			super.setQuid(3000840787301876701l);
			super.setChecksum("742845385");
			super.setNom("btn_4");
			super.setType(4);
			super.setLibelle("Bouton");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// fWD_chargeMenuCoulissant never moves, hides or relabels this button.
			super.setPositionInitiale(450,82);
			super.setTailleInitiale(167,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000,0);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,2,1,null,null,null);
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg",-8d,0), 0, 8421504);
			super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg",-8d,0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg",-8d,0), 0, 8421504);
			super.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -201326592 , 0, -234881024, 4, 4,1 ,1 ));
			super.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -201326592 , 0, -234881024, 4, 4,1 ,1 ));
			super.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -201326592 , 0, 0, 4, 4,1 ,1 ));
			super.setImageFond("",1,0,2,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			WDAPIFenetre.fenCoulissanteVisible(1,false); 

		}
	}

	/**
	 * Label-less button spanning the whole panel (167×591 from y=-3) at altitude 1, below btn_4 to
	 * btn_1 at altitudes 2 to 5, so a tap on empty space lands here and closes the panel.
	 */
	class GWDbtn_invisible1 extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFi_slideMenu.this.getWDFenetreInterneThis());
			super.setQuid(3006788973493491021l);
			super.setChecksum("828268305");
			super.setNom("btn_invisible1");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(0,-3);
			super.setTailleInitiale(167,591);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000,0);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,2,1,null,null,null);
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg",-8d,0), 0, 8421504);
			super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg",-8d,0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg",-8d,0), 0, 8421504);
			super.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, -201326592 , 0, -1, 4, 4,0 ,1 ));
			super.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, -201326592 , 0, -1, 4, 4,0 ,1 ));
			super.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, -201326592 , 0, -1, 4, 4,0 ,1 ));
			super.setImageFond("",1,0,2,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			WDAPIFenetre.fenCoulissanteVisible(1,false); 

		}
	}

	/**
	 * Restores all three buttons to visible at their recorded Y positions and the panel to its
	 * recorded height, so each call starts from the designed layout rather than from the shrunk
	 * one left by a previous call. It then relabels the buttons and hides those the screen does
	 * not need, moving the buttons below a hidden one up and reducing the panel height by the
	 * hidden button's height.
	 */
	public void fWD_chargeMenuCoulissant()
	{
		// Paired with finExecProcLocale in the finally block, so the local-procedure context is
		// closed even if a step throws.
		initExecProcLocale("chargeMenuCoulissant");
		try
		{
			mWD_btn_1.setProp( EWDPropriete.PROP_VISIBLE,true);
			mWD_btn_2.setProp( EWDPropriete.PROP_VISIBLE,true);
			mWD_btn_3.setProp( EWDPropriete.PROP_VISIBLE,true);
			mWD_btn_1.setProp( EWDPropriete.PROP_Y,vWD_gyInitialeBouton1);
			mWD_btn_2.setProp( EWDPropriete.PROP_Y,vWD_gyInitialeBouton2);
			mWD_btn_3.setProp( EWDPropriete.PROP_Y,vWD_gyInitialeBouton3);
			this.setProp( EWDPropriete.PROP_HAUTEUR,vWD_gTailleFenetreInitial);

			// Any screen other than the three matched keeps all three buttons visible with their
			// designed labels and the full height.
			final WDObjet _WDExpSelon0=WDAPIChaine.majuscule(GWDPMonTitanMobile.vWD_gsFenetreEnCours);
			if (_WDExpSelon0.opEgal("FI_NOTIFICATION"))
			{
				mWD_btn_1.setProp( EWDPropriete.PROP_LIBELLE,"PAIRAGE");
				mWD_btn_2.setProp( EWDPropriete.PROP_LIBELLE,"MARQUER TOUT COMME LU");
				mWD_btn_3.setProp( EWDPropriete.PROP_LIBELLE,"SUPPRIMER TOUTES LES NOTIFICATIONS");
				// Outside professional mode, pairing is not offered. With the designed layout,
				// btn_1 (y=46) is hidden, btn_3 takes btn_2's y=94, btn_2 takes y=46, and the
				// height drops by 48, from 590 to 542.
				if (GWDPMonTitanMobile.vWD_MODEOUVERTURE.opDiff("PROFESSIONEL"))
				{
					mWD_btn_1.setProp( EWDPropriete.PROP_VISIBLE,false);

					// btn_3 must read btn_2's position before btn_2 is moved; reversing these two
					// steps would put both buttons at y=46.
					mWD_btn_3.setProp( EWDPropriete.PROP_Y,mWD_btn_2.getProp( EWDPropriete.PROP_Y));

					mWD_btn_2.setProp( EWDPropriete.PROP_Y,mWD_btn_1.getProp( EWDPropriete.PROP_Y));
					// opDecProp subtracts the hidden button's height from this panel's own height.
					opDecProp( EWDPropriete.PROP_HAUTEUR,mWD_btn_1.getProp(  EWDPropriete.PROP_HAUTEUR));

				}

			}
			else
			{
				if (_WDExpSelon0.opEgal("FI_SETTING"))
				{
					mWD_btn_1.setProp( EWDPropriete.PROP_LIBELLE,"AFFICHER TOKEN");
					mWD_btn_2.setProp( EWDPropriete.PROP_LIBELLE,"APPELER");
					mWD_btn_3.setProp( EWDPropriete.PROP_VISIBLE,false);
					// btn_3 is last in the stack, so hiding it needs no moves, only a shrink of 48
					// with the designed sizes.
					opDecProp( EWDPropriete.PROP_HAUTEUR,mWD_btn_3.getProp(  EWDPropriete.PROP_HAUTEUR));
					// With no stored device token there is nothing to show, so btn_1 is hidden and
					// APPELER moves up to y=46; the panel then ends at 590-48-48=494 with the
					// designed sizes.
					if (GWDPMonTitanMobile.vWD_tabParametreChaine.get("TOKENDEVICE").opEgal(""))
					{
						mWD_btn_1.setProp( EWDPropriete.PROP_VISIBLE,false);

						mWD_btn_2.setProp( EWDPropriete.PROP_Y,mWD_btn_1.getProp( EWDPropriete.PROP_Y));
						opDecProp( EWDPropriete.PROP_HAUTEUR,mWD_btn_1.getProp(  EWDPropriete.PROP_HAUTEUR));

					}

				}
				else
				{
					if (_WDExpSelon0.opEgal("FI_NOTIFICATIONDETAIL"))
					{
						mWD_btn_1.setProp( EWDPropriete.PROP_LIBELLE,"SUPPRIMER LA NOTIFICATION");
						mWD_btn_2.setProp( EWDPropriete.PROP_LIBELLE,"APPELER");
						mWD_btn_3.setProp( EWDPropriete.PROP_VISIBLE,false);
						opDecProp( EWDPropriete.PROP_HAUTEUR,mWD_btn_3.getProp(  EWDPropriete.PROP_HAUTEUR));
						// Without a phone number the call button is hidden too; btn_2 was then the
						// last visible button, so nothing moves and the height shrinks again, to
						// 494 with the designed sizes.
						if (GWDPMonTitanMobile.vWD_tabParametreChaine.get("TEL").opEgal(""))
						{
							mWD_btn_2.setProp( EWDPropriete.PROP_VISIBLE,false);

							opDecProp( EWDPropriete.PROP_HAUTEUR,mWD_btn_2.getProp(  EWDPropriete.PROP_HAUTEUR));

						}

					}
				}
			}
		}
		finally
		{
			finExecProcLocale();
		}		
	}

	/**
	 * Captures the designed Y of btn_1 to btn_3 and the panel height as WDReel globals while the
	 * controls still hold their initial values; fWD_chargeMenuCoulissant restores from these, and
	 * until this runs the fields hold WDVarNonAllouee.ref.
	 */
	@Override
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
			super.declarerGlobale(WD_tabParam);

		vWD_gyInitialeBouton1 =  new WDReel();
		vWD_gyInitialeBouton1.setValeur( mWD_btn_1.getProp( EWDPropriete.PROP_Y));
		super.ajouterVariableGlobale("gyInitialeBouton1",vWD_gyInitialeBouton1);
		vWD_gyInitialeBouton2 =  new WDReel();
		vWD_gyInitialeBouton2.setValeur( mWD_btn_2.getProp( EWDPropriete.PROP_Y));
		super.ajouterVariableGlobale("gyInitialeBouton2",vWD_gyInitialeBouton2);
		vWD_gyInitialeBouton3 =  new WDReel();
		vWD_gyInitialeBouton3.setValeur( mWD_btn_3.getProp( EWDPropriete.PROP_Y));
		super.ajouterVariableGlobale("gyInitialeBouton3",vWD_gyInitialeBouton3);
		vWD_gTailleFenetreInitial =  new WDReel();
		vWD_gTailleFenetreInitial.setValeur( this.getProp( EWDPropriete.PROP_HAUTEUR));
		super.ajouterVariableGlobale("gTailleFenetreInitial",vWD_gTailleFenetreInitial);
	}

	/**
	 * Runs the layout step once base initialisation is done, so the menu matches the current
	 * screen when it is first shown.
	 */
	@Override
	public void init()
	{
		super.init();
		fWD_chargeMenuCoulissant();
	}

	/**
	 * Empty because listening is enabled per button, in each inner class's activerEcoute.
	 */
	@Override
	public void activerEcoute()
	{
		;
	}

	/**
	 * Only constructs the controls; initialiserObjet configures and registers them afterwards, by
	 * which time these fields are non-null.
	 */
	protected void creerChamps()
	{
		mWD_gr_boutonHaut= new fr.pcsoft.wdjava.ui.champs.WDGroupe();
		mWD_btn_invisible1= new GWDbtn_invisible1();
		mWD_btn_4= new GWDbtn_4();
		mWD_btn_3= new GWDbtn_3();
		mWD_btn_2= new GWDbtn_2();
		mWD_btn_1= new GWDbtn_1();
	}

	/**
	 * Configures the 169×590 panel, then initialises each control and adds it under its name,
	 * initialising each one before its ajouter call, and ends with terminerInitialisation.
	 */
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setQuid(3000554085426822066l);
		super.setChecksum("819646653");
		super.setNom("Fi_slideMenu");
		super.setMenuContextuelSysteme();
		super.setNote("","");
		super.setTailleInitiale(169,590);
		super.setTailleMin(0,0);
		super.setTailleMax(999999999,999999999);
		super.setCouleurFond(-1);
		activerEcoute();
		mWD_gr_boutonHaut.init("gr_boutonHaut");
		this.ajouter("gr_boutonHaut",mWD_gr_boutonHaut);
		mWD_btn_invisible1.initialiserObjet();
		this.ajouter("btn_invisible1",mWD_btn_invisible1);
		mWD_btn_4.initialiserObjet();
		this.ajouter("btn_4",mWD_btn_4);
		mWD_btn_3.initialiserObjet();
		this.ajouter("btn_3",mWD_btn_3);
		mWD_btn_2.initialiserObjet();
		this.ajouter("btn_2",mWD_btn_2);
		mWD_btn_1.initialiserObjet();
		this.ajouter("btn_1",mWD_btn_1);
		super.terminerInitialisation();
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	/**
	 * Designed layout values captured in declarerGlobale and read by fWD_chargeMenuCoulissant;
	 * they stay unallocated until then.
	 */
	public WDObjet vWD_gyInitialeBouton1 = WDVarNonAllouee.ref;
	public WDObjet vWD_gyInitialeBouton2 = WDVarNonAllouee.ref;
	public WDObjet vWD_gyInitialeBouton3 = WDVarNonAllouee.ref;
	public WDObjet vWD_gTailleFenetreInitial = WDVarNonAllouee.ref;
	/**
	 * Controls created in creerChamps and used by the click handlers and the layout step.
	 */
	public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_gr_boutonHaut;
	public GWDbtn_invisible1 mWD_btn_invisible1;
	public GWDbtn_4 mWD_btn_4;
	public GWDbtn_3 mWD_btn_3;
	public GWDbtn_2 mWD_btn_2;
	public GWDbtn_1 mWD_btn_1;
}
