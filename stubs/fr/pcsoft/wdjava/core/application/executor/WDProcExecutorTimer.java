// Stand-in for the absent runtime (fr.pcsoft.wdjava): runs auto-procedures (a procedure's _autoWX body) on a repeating timer.
package fr.pcsoft.wdjava.core.application.executor;

import fr.pcsoft.wdjava.api.WDAPITimer;

public class WDProcExecutorTimer
{
	private static final WDProcExecutorTimer instance = new WDProcExecutorTimer();

	public static WDProcExecutorTimer getInstance()
	{
		return instance;
	}

	/** Arms (or re-arms) the timer named after the procedure: its _autoWX body runs every periode hundredths of a second. */
	public void initExecAutoProcedure_GEN(String nom, int mode, long periode, int delai, int option)
	{
		WDAPITimer.armer(nom, nom + "_autoWX", periode);
	}
}
