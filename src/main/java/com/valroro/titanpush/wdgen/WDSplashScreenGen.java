/*
 * Describes the start-up splash screen to the runtime through IWDSplashScreen. It returns Android
 * resource ids for the background image and the title and version strings, along with fixed
 * colours and a gradient. The logo and loading-message ids are zero, and the loading animation is
 * off.
 */
package com.valroro.titanpush.wdgen;

import com.valroro.titanpush.R;

public class WDSplashScreenGen implements fr.pcsoft.wdjava.core.application.IWDSplashScreen
{
	@Override
	public int getIdImageFond()
	{
		return R.drawable.splashscreen_160dpi_3;
	}
	@Override
	public int getModeAffichageImageFond()
	{
		return 8;
	}
	@Override
	public int getIdNomApplication()
	{
		return R.string.splashscreen_title;
	}
	@Override
	public int getIdInfoVersion()
	{
		return R.string.splashscreen_version;
	}
	@Override
	public int getIdLogo()
	{
		return 0;
	}
	@Override
	public boolean isAvecAnimationChargement()
	{
		return false;
	}
	@Override
	public int getIdMessageChargement()
	{
		return 0;
	}
	@Override
	public int getCouleurLibelle()
	{
		return 0x656565;
	}
	@Override
	public int getCouleurFond()
	{
		return 0;
	}
	@Override
	public fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade getFondDegrade()
	{
		// Builds a new gradient object on every call from three colour stops, the first and last
		// of which are equal.
		return fr.pcsoft.wdjava.ui.style.degrade.WDDegradeFactory.creerDegrade_GEN(new int[]{0xB4B4B4,0xFFFFFF,0xB4B4B4},90,new int[]{50});
	}
}
