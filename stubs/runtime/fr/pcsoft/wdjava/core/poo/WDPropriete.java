/* Stands in for the runtime's description of a class property (the app's structures have none). */
package fr.pcsoft.wdjava.core.poo;

public class WDPropriete
{
}
