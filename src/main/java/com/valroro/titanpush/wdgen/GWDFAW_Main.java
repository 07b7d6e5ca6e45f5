/*
 * Shows a window containing one text label whose caption repeats a sample notification message
 * five times. creerChamps only constructs the label. initialiserObjet then sets the window's
 * properties, initializes the label and registers it, so creerChamps must run first or
 * mWD_Libelle1 is still null. The overridden getters report fixed display settings to the base
 * window class, such as isMaximisee and isThemeDark both true and the template name "210
 * AWATCH#WM". The nested activity class finds its window through the project's static instance
 * rather than holding one itself.
 */
package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

public class GWDFAW_Main extends WDFenetre
{
	/**
	 * Label owned by the outer window; its initialiserObjet binds it to that window before setting
	 * any property, and calls terminerInitialisation last.
	 */
	class GWDLibelle1 extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre( GWDFAW_Main.this.getWDFenetreThis() );
			setQuid( 2900411485390761191L );
			setChecksum( "695093024" );
			setNom( "Libellé1" );
			setType( 3 );
			setTypeSaisie( 0 );
			setMasqueSaisie( new WDChaineU("0") );
			// Line breaks in the caption are \r\n pairs, so each copy spans three lines.
			setLibelle( "Mon Titan Mobile : Nouvelle notification : \r\nTitre de la notification\r\nContenu de la notificationMon Titan Mobile : Nouvelle notification : \r\nTitre de la notification\r\nContenu de la notification\r\nMon Titan Mobile : Nouvelle notification : \r\nTitre de la notification\r\nContenu de la notification\r\nMon Titan Mobile : Nouvelle notification : \r\nTitre de la notification\r\nContenu de la notification\r\nMon Titan Mobile : Nouvelle notification : \r\nTitre de la notification\r\nContenu de la notification" );
			setNote( "", "" );
			setEtatInitial( 0 );
			setPositionInitiale( 0, 0 );
			// 136 by 150 is the same initial size given to the window below, so the label fills it
			// from position 0,0.
			setTailleInitiale( 136, 150 );
			setPlan( 0 );
			setCadrageHorizontal( 0 );
			setCadrageVertical( 0 );
			setTailleMin( 0, 0 );
			// 2147483647 is Integer.MAX_VALUE in both directions, so the label's size has no
			// practical upper bound.
			setTailleMax( 2147483647, 2147483647 );
			setVisibleInitial( true );
			setAltitude( 1 );
			setAncrageInitial( 10, 1000, 1000, 1000, 1000, 0 );
			setEllipse( 0 );
			setTauxParallaxe( 0, 0 );
			setPresenceLibelle( true );
			setStyleLibelle( 16777215, -1, creerPolice_GEN( "MS Shell Dlg", -8.0, 0 ), 3, 0, 8421504 );
			setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 2368034, 0, -1, 4, 4, 1, 1 ), 0, 0, 0, 0 );
			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute()
		{
		}

	}

	public GWDLibelle1 mWD_Libelle1;
	/**
	 * The window takes no parameters and declares no globals of its own; everything passed in is
	 * handed to the superclass.
	 */
	public void declarerGlobale( WDObjet [] WD_tabParam )
	{
		super.declarerGlobale( WD_tabParam );
		if( WD_tabParam != null ) {
			final int WD_ntabParamLen = WD_tabParam.length;
		}
	}

	public void fermetureFenetre()
	{
		super.fermetureFenetre();
	}

	public void activerEcoute()
	{
	}

	protected void creerChamps()
	{
		mWD_Libelle1 = new GWDLibelle1();
	}

	public void initialiserObjet()
	{
		super.setQuid( 2900411438143030414L );
		super.setChecksum( "693637133" );
		super.setNom( "AW_Main" );
		super.setType( 1 );
		super.setMenuContextuelSysteme();
		super.setNote( "", "" );
		super.setCouleur( 0 );
		super.setCouleurFond( 0 );
		super.setPositionInitiale( 0, 0 );
		super.setTailleInitiale( 136, 150 );
		super.setTitre( "AW_Main" );
		super.setTailleMin( -1, -1 );
		super.setTailleMax( 20000, 20000 );
		super.setVisibleInitial( true );
		super.setPositionFenetre( 3 );
		super.setPersistant( true );
		super.setGFI( true );
		super.setAnimationFenetre( 0 );
		super.setImageFond( "", 1, 0, 1 );
		super.setCouleurTexteAutomatique( -201326592 );
		super.setCouleurBarreSysteme( -16777215 );
		// Order matters: the window's own properties are set first, then the child label is
		// initialized, added under the name "Libellé1", and only then is the window's
		// initialization finished.
		activerEcoute();
		mWD_Libelle1.initialiserObjet();
		super.ajouter( "Libellé1", mWD_Libelle1 );
		super.terminerInitialisation();
	}

	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	public int getModeActionBar()
	{
		return 0;
	}

	public boolean isMaximisee()
	{
		return true;
	}

	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	public int getModeBarreSysteme()
	{
		return 1;
	}

	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	public boolean isThemeDark()
	{
		return true;
	}

	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	public String getNomGabarit()
	{
		return "210 AWATCH#WM";
	}

	/**
	 * Activity that hosts this window; it keeps no reference of its own and asks the project
	 * object for the window each time.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		protected WDFenetre getFenetre()
		{
			return GWDPMonTitanMobile. ms_Project .mWD_AW_Main ;
		}

	}

}
