/* Stands in for the runtime's factory of gradients (the splash background). */
package fr.pcsoft.wdjava.ui.style.degrade;

public class WDDegradeFactory
{
	public static IWDDegrade creerDegrade_GEN(final int[] couleurs, final int angle, final int[] positions)
	{
		return new IWDDegrade()
		{
			@Override public int[] getCouleurs() { return couleurs.clone(); }
			@Override public int getAngle() { return angle; }
			@Override public int[] getPositions() { return positions.clone(); }
		};
	}
}
