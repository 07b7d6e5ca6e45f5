/* Stands in for the runtime's launcher: the app's WDLanceur sets the project up (init) then starts
 * it (run). */
package fr.pcsoft.wdjava.core.application;

public abstract class WDAbstractLanceur
{
	public abstract void init();

	public abstract void run();
}
