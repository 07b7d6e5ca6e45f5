/* Stands in for the runtime's reference to a procedure, given to code that calls it back. */
package fr.pcsoft.wdjava.core;

/** A procedure to call back. */
public class ProcedureRef
{
}
