/* Stands in for the runtime's task that the caller waits for until it gives its result. */
package fr.pcsoft.wdjava.core.utils;

import android.os.Looper;

import fr.pcsoft.wdjava.core.erreur.WDException;

import java.util.concurrent.CountDownLatch;

/** A task that ends with a result or an error. */
public abstract class BlockingTask
{
	private final CountDownLatch m_fin = new CountDownLatch(1);
	private volatile Object m_resultat;
	private volatile Exception m_erreur;

	/** What the task does; it gives its result or error, then end() is called. */
	protected abstract void runTask();

	/** Runs the task, then waits until end() is called (an error given while it starts ends it at
	 * once) and throws the task's error if it gave one. Waiting on the main thread would stop the
	 * end from coming, so it is an error there. The parameters ((0, "", 0) from the callers) are not read. */
	public void execute(int p1, String p2, int p3) throws Exception
	{
		if (Looper.myLooper() == Looper.getMainLooper())
			throw new WDException("Une tâche bloquante ne peut pas être attendue sur le thread principal");
		runTask();
		if (m_erreur == null) m_fin.await();
		if (m_erreur != null) throw m_erreur;
	}

	protected void setResult(Object resultat) { m_resultat = resultat; }

	protected void setError(Exception erreur) { m_erreur = erreur; }

	/** The task is over: execute returns. */
	public void end()
	{
		m_fin.countDown();
	}

	public Object getResult() { return m_resultat; }
}
