/* Stands in for the runtime's structure: a class with public members only. */
package fr.pcsoft.wdjava.core.poo;

public abstract class WDStructure extends WDClasse
{
}
