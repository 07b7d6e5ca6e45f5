/* Stands in for the runtime's task that the caller waits for until it gives its result. */
package fr.pcsoft.wdjava.core.utils;

/** A task that ends with a result or an error. Running it and waiting are not part of the stand-in. */
public abstract class BlockingTask
{
	private Object m_resultat;
	private Exception m_erreur;

	/** What the task does; it gives its result or error, then end() is called. */
	protected abstract void runTask();

	/** Runs the task and waits for its end. */
	public void execute(int p1, String p2, int p3) throws Exception
	{
		throw new UnsupportedOperationException("execute");
	}

	protected void setResult(Object resultat) { m_resultat = resultat; }

	protected void setError(Exception erreur) { m_erreur = erreur; }

	/** The task is over. */
	public void end()
	{
		throw new UnsupportedOperationException("end");
	}

	public Object getResult() { return m_resultat; }
}
