/* Stands in for the runtime's reference to a procedure, given to code that calls it back. */
package fr.pcsoft.wdjava.core;

/** A procedure to call back, by its name ("Collection.Procedure", "Window.Procedure" or "Procedure"). */
public class ProcedureRef
{
	private final String m_sNom;

	public ProcedureRef(String nom) { m_sNom = nom; }

	public String getNom() { return m_sNom; }
}
