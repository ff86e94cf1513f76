// Stand-in for the absent runtime (fr.pcsoft.wdjava): the runtime's own functions (last error).
package fr.pcsoft.wdjava.api;

import android.app.ActivityThread;
import android.app.Application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class WDAPIVM
{
	private static Application app;
	private static String message = "";
	private static String detail = "";

	/** 1: message of the last error; 19: its detail. Empty while no error was recorded in this Application. */
	public static WDObjet erreurInfo(int info)
	{
		// Other kinds of information, which the runtime's ErreurInfo also answers, throw here.
		if (info != 1 && info != 19)
		{
			throw new IllegalArgumentException(String.valueOf(info));
		}
		if (app != ActivityThread.currentApplication())
		{
			return new WDChaineU();
		}
		return new WDChaineU(info == 1 ? message : detail);
	}

	/** Records the last error (read by erreurInfo(1) and erreurInfo(19)). */
	public static void signalerErreur(String message, String detail)
	{
		app = ActivityThread.currentApplication();
		WDAPIVM.message = message;
		WDAPIVM.detail = detail;
	}

	/** Runs the procedure the name gives ("FEN_x.Proc": a window's procedure), as WDProjet.executerProcedure. */
	public static void executeTraitement(WDObjet nom, int traitement)
	{
		WDProjet.executerProcedure(nom.getString());
	}

	/** Android redraws the views when the procedure returns; the main looper is not run from inside it. */
	public static void multitache(int duree)
	{
	}
}
