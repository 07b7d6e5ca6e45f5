/* Stands in for the runtime's value type of this name (see WDObjet for the shared rules). */
package fr.pcsoft.wdjava.core.types;

/** A Unicode string. */
public class WDChaineU extends WDChaine
{
	public WDChaineU() {}
	public WDChaineU(String s) { super(s); }
}
