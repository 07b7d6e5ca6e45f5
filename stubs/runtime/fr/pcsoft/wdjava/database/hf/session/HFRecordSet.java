/* Stands in for the runtime's record read from or written to the data engine. */
package fr.pcsoft.wdjava.database.hf.session;

/** The values of a record and the state the engine gave with it. */
public class HFRecordSet
{
	private Object[] m_valeurs;
	private boolean m_bTrouve;
	private boolean m_bEnDehors;
	private boolean m_bResultat;

	/** The record's values, one per bound field (null when not read). */
	public Object[] getValues() { return m_valeurs; }

	public void setValues(Object[] valeurs) { m_valeurs = valeurs; }

	/** The engine's "found" state after the operation. */
	public void setFound(boolean trouve) { m_bTrouve = trouve; }

	/** The engine's "out of the file" state after the operation. */
	public void setOut(boolean enDehors) { m_bEnDehors = enDehors; }

	/** The result of the engine's operation. */
	public void setResult(boolean resultat) { m_bResultat = resultat; }
}
