// Stand-in for the absent runtime (fr.pcsoft.wdjava): timers, as a Handler on the main looper (intervals in hundredths of a second).
package fr.pcsoft.wdjava.api;

import java.util.HashMap;
import java.util.Map;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;

public class WDAPITimer
{
	private static final Map<Object, Minuterie> minuteries = new HashMap<>();
	private static Application application;
	private static Handler handler;

	public static void timerSys(WDObjet procedure, int intervalle, long id)
	{
		armer(id, procedure.getString(), intervalle);
	}

	/** Arms the timer with that key, replacing the one armed under it: the procedure runs by name every interval. 0 arms nothing. */
	public static void armer(Object cle, String procedure, long intervalle)
	{
		verifier();
		Minuterie ancienne = minuteries.remove(cle);
		if (ancienne != null)
		{
			handler.removeCallbacks(ancienne);
		}
		if (intervalle > 0)
		{
			Minuterie minuterie = new Minuterie(procedure, intervalle);
			minuteries.put(cle, minuterie);
			handler.postDelayed(minuterie, intervalle * 10);
		}
	}

	/** Internal, read by tests: the interval of the timer armed under that key (a timerSys id, or an auto-procedure's name), 0 if none. */
	public static long getIntervalle(Object cle)
	{
		verifier();
		Minuterie minuterie = minuteries.get(cle);
		return minuterie == null ? 0 : minuterie.intervalle;
	}

	/** Timers belong to one Application: a new one (a new test) starts with none. */
	private static void verifier()
	{
		Application courante = ActivityThread.currentApplication();
		if (courante != application)
		{
			application = courante;
			minuteries.clear();
			handler = new Handler(Looper.getMainLooper());
		}
	}

	private static class Minuterie implements Runnable
	{
		private final String procedure;
		private final long intervalle;

		Minuterie(String procedure, long intervalle)
		{
			this.procedure = procedure;
			this.intervalle = intervalle;
		}

		@Override
		public void run()
		{
			handler.postDelayed(this, intervalle * 10);
			WDProjet.executerProcedure(procedure);
		}
	}
}
