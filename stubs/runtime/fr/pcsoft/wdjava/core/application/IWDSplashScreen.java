/* Stands in for the runtime's description of the splash screen that the app generates. */
package fr.pcsoft.wdjava.core.application;

public interface IWDSplashScreen
{
	int getIdImageFond();
	int getModeAffichageImageFond();
	int getIdNomApplication();
	int getIdInfoVersion();
	int getIdLogo();
	boolean isAvecAnimationChargement();
	int getIdMessageChargement();
	int getCouleurLibelle();
	int getCouleurFond();
	fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade getFondDegrade();
}
