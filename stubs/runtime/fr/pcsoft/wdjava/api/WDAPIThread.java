/* Stands in for the runtime's thread functions: ThreadExécute runs a procedure named by a string
 * on a real Java thread; ThreadEtat; SectionCritiqueDébut/Fin with real locks. */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public class WDAPIThread
{
	/** ThreadEtat: no thread of that name runs. */
	public static final int THREAD_INEXISTANT = -1;
	/** ThreadEtat: the thread runs. */
	public static final int THREAD_EN_COURS = 1;

	private static final Map<String, Thread> ms_threads = new ConcurrentHashMap<>();
	private static final Map<String, ReentrantLock> ms_sections = new ConcurrentHashMap<>();
	/** The lock of SectionCritiqueDébut called without a name. */
	private static final String SECTION_ANONYME = "";

	/** Starts the procedure named by procedure (a string) with these parameters on a new thread
	 * named nom; the mode is accepted and not used. A thread of that name must not be running. */
	public static void threadExecute(String nom, int mode, WDObjet procedure, WDObjet... params)
	{
		threadExecute(nom, mode, procedure.getString(), params);
	}

	public static void threadExecute(String nom, int mode, String procedure, WDObjet... params)
	{
		final WDProjet projet = WDProjet.getInstance();
		if (projet == null) throw new WDException("threadExecute : aucun projet en cours");
		final WDObjet[] p = params == null ? new WDObjet[0] : params;
		final String cle = cle(nom);
		synchronized (ms_threads) {
			if (ms_threads.containsKey(cle))
				throw new WDException("threadExecute : un thread nommé " + nom + " est déjà en cours");
			Thread t = new Thread(() -> {
				try {
					projet.executerProcedure(procedure, p);
				} catch (Throwable e) {
					WDException.setDernierMessage("Thread " + nom + " : " + e.getMessage());
					System.err.println("Thread " + nom + " (" + procedure + ") : " + e);
					e.printStackTrace();
				} finally {
					ms_threads.remove(cle, Thread.currentThread());
				}
			}, nom);
			t.setDaemon(true);
			ms_threads.put(cle, t);
			t.start();
		}
	}

	/** THREAD_INEXISTANT (-1) when no thread of that name runs, else THREAD_EN_COURS. */
	public static WDObjet threadEtat(String nom)
	{
		Thread t = ms_threads.get(cle(nom));
		return new WDEntier4(t != null ? THREAD_EN_COURS : THREAD_INEXISTANT);
	}

	/** Enters the critical section of that name; waits while another thread is inside. The same
	 * thread may enter again (it must then leave as many times). */
	public static void sectionCritiqueDebut(String nom)
	{
		ms_sections.computeIfAbsent(cle(nom), k -> new ReentrantLock()).lock();
	}

	public static void sectionCritiqueDebut() { sectionCritiqueDebut(SECTION_ANONYME); }

	/** Leaves the critical section of that name; nothing when this thread is not inside. */
	public static void sectionCritiqueFin(String nom)
	{
		ReentrantLock verrou = ms_sections.get(cle(nom));
		if (verrou != null && verrou.isHeldByCurrentThread()) verrou.unlock();
	}

	public static void sectionCritiqueFin() { sectionCritiqueFin(SECTION_ANONYME); }

	private static String cle(String nom) { return StringUtils.sansCasseNiAccent(nom); }
}
