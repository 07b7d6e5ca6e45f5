/* Stands in for the runtime's system timers (TimerSys): a procedure named by a string runs on the
 * main Looper every period; the timers of a window end with it. */
package fr.pcsoft.wdjava.api;

import android.os.Handler;
import android.os.Looper;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class WDAPITimer
{
	private static final Map<Integer, Timer> ms_timers = new ConcurrentHashMap<>();
	private static final AtomicInteger ms_dernierId = new AtomicInteger();

	/** One running timer. */
	private static final class Timer implements Runnable
	{
		final int m_nId;
		final String m_strProcedure;
		/** The window or internal window that the procedure's name starts with ("Fen_General" in
		 * "Fen_General.threadLastPost"), without case or accents; "" for a global procedure. */
		final String m_strFenetre;
		final long m_nPeriodeMs;
		final Handler m_handler = new Handler(Looper.getMainLooper());
		volatile boolean m_bArrete;

		Timer(int id, String procedure, long periodeMs)
		{
			m_nId = id;
			m_strProcedure = procedure;
			int point = procedure.lastIndexOf('.');
			m_strFenetre = point < 0 ? "" : StringUtils.sansCasseNiAccent(procedure.substring(0, point));
			m_nPeriodeMs = periodeMs;
		}

		@Override
		public void run()
		{
			if (m_bArrete) return;
			WDProjet projet = WDProjet.getInstance();
			if (projet == null) {
				arreter();
				return;
			}
			try {
				projet.executerProcedure(m_strProcedure);
			} catch (RuntimeException e) {
				WDException.setDernierMessage("Timer " + m_strProcedure + " : " + e.getMessage());
				System.err.println("Timer " + m_strProcedure + " : " + e);
				e.printStackTrace();
			}
			if (!m_bArrete) m_handler.postDelayed(this, m_nPeriodeMs);
		}

		void arreter()
		{
			m_bArrete = true;
			m_handler.removeCallbacks(this);
			ms_timers.remove(m_nId, this);
		}
	}

	/** Runs the procedure named by procedure (a string, "Window.Procedure" or "Procedure") on the
	 * main thread every periode hundredths of a second, the first time one period from now.
	 * Starting a procedure's timer again replaces the one it had. Gives the timer's number. */
	public static WDObjet timerSys(WDObjet procedure, WDObjet periode, WDObjet... autres)
	{
		return timerSys(procedure.getString(), periode.getInt());
	}

	public static WDObjet timerSys(String procedure, int periode)
	{
		if (periode <= 0) throw new WDException("timerSys : période invalide (" + periode + ")");
		String cle = StringUtils.sansCasseNiAccent(procedure);
		for (Timer t : new ArrayList<>(ms_timers.values()))
			if (StringUtils.sansCasseNiAccent(t.m_strProcedure).equals(cle)) t.arreter();
		Timer t = new Timer(ms_dernierId.incrementAndGet(), procedure, periode * 10L);
		ms_timers.put(t.m_nId, t);
		t.m_handler.postDelayed(t, t.m_nPeriodeMs);
		return new WDEntier4(t.m_nId);
	}

	/** Ends the timers whose procedure belongs to that window or internal window (its name, case
	 * and accents ignored); called when it closes. */
	public static void finTimersFenetre(String nomFenetre)
	{
		String cle = StringUtils.sansCasseNiAccent(nomFenetre);
		for (Timer t : new ArrayList<>(ms_timers.values()))
			if (t.m_strFenetre.equals(cle)) t.arreter();
	}

	/** Ends every timer (when the app stops, and between tests). */
	public static void finTousLesTimers()
	{
		for (Timer t : new ArrayList<>(ms_timers.values())) t.arreter();
	}
}
