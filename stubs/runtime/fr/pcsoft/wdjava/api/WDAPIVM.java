/* Stands in for the runtime's execution functions: run a control's handler, reset a variable, the
 * last error's message, run a procedure on the main thread, let pending main-thread work run. */
package fr.pcsoft.wdjava.api;

import android.os.Handler;
import android.os.Looper;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import java.util.concurrent.ConcurrentLinkedQueue;

public class WDAPIVM
{
	private static final ConcurrentLinkedQueue<Runnable> ms_enAttente = new ConcurrentLinkedQueue<>();

	/** Runs a control's handler as the user's action would (18: the click). */
	public static void executeTraitement(WDObjet champ, int traitement) { champ.checkType(WDChamp.class).executerTraitement(traitement); }

	/** Back to the variable's initial value: empty, 0, false, a new object. */
	public static void variableRAZ(WDObjet v)
	{
		if (v instanceof WDVariant) ((WDVariant) v).raz();
		else if (v instanceof WDInstance) ((WDInstance) v).raz();
		else if (v instanceof WDClasse) for (WDClasse.Membre m : ((WDClasse) v).getMembres()) variableRAZ(m.m_refMembre);
		else {
			try {
				v.setValeur(v.getClass().getDeclaredConstructor().newInstance());
			} catch (ReflectiveOperationException e) {
				throw new WDException("Impossible de réinitialiser une variable " + v.getClass().getSimpleName(), e);
			}
		}
	}

	/** The message of the last error. */
	public static WDObjet erreurInfo(int info) { return new WDChaineU(WDException.getDernierMessage()); }

	/** Runs the procedure "Collection.Procedure" or "Window.Procedure" on the main thread: now when
	 * called from it, else queued (the caller goes on). */
	public static void executeThreadPrincipal(WDObjet procedure, final WDObjet[] parametres)
	{
		final String nom = procedure.getString();
		executerSurThreadPrincipal(() -> {
			try {
				WDProjet.getInstance().executerProcedure(nom, parametres);
			} catch (WDException e) {
				WDAPIDialogue.erreur(e.getMessage());
			}
		});
	}

	/** Runs on the main thread: now when called from it, else queued and posted to the main Looper;
	 * multitache on the main thread runs what is queued. */
	public static void executerSurThreadPrincipal(Runnable r)
	{
		Looper principal = Looper.getMainLooper();
		if (principal == null || Looper.myLooper() == principal) {
			r.run();
			return;
		}
		ms_enAttente.add(r);
		new Handler(principal).post(WDAPIVM::executerEnAttente);
	}

	/** Runs the queued main-thread work (on the main thread). */
	public static void executerEnAttente()
	{
		Runnable r;
		while ((r = ms_enAttente.poll()) != null) r.run();
	}

	/** Lets other work run for |duree| hundredths of a second: on the main thread, the queued
	 * main-thread work runs meanwhile; on another thread, it sleeps. */
	public static void multitache(WDObjet duree)
	{
		long fin = System.currentTimeMillis() + Math.abs(duree.getLong()) * 10;
		boolean principal = Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper();
		try {
			do {
				if (principal) executerEnAttente();
				long reste = fin - System.currentTimeMillis();
				if (reste <= 0) break;
				Thread.sleep(principal ? Math.min(reste, 10) : reste);
			} while (true);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
