/* Stands in for the runtime's gradient description: colours, angle and stops. */
package fr.pcsoft.wdjava.ui.style.degrade;

public interface IWDDegrade
{
	/** Colours as the generated code gives them (0x00BBGGRR). */
	int[] getCouleurs();

	/** Angle in degrees (90: top to bottom). */
	int getAngle();

	/** Stops, in percent. */
	int[] getPositions();
}
