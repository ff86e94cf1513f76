// Stand-in for the absent runtime (fr.pcsoft.wdjava): the context of the procedure being run (a stack, pushed and popped around each procedure).
package fr.pcsoft.wdjava.core.context;

import java.util.ArrayDeque;

import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.application.WDProjet;

public class WDAppelContexte
{
	private static final ArrayDeque<WDAppelContexte> pile = new ArrayDeque<>();
	private static final WDAppelContexte racine = new WDAppelContexte();

	/** Procedure run on a non-fatal error within this context ("" = none); every caller also catches WDException and runs it. */
	private String gestionErreur = "";

	public static WDAppelContexte getContexte()
	{
		return pile.isEmpty() ? racine : pile.peek();
	}

	public void activerGestionAutoErreurNonFatale(int mode, String procedure)
	{
		gestionErreur = procedure;
	}

	/** A non-fatal error (a failure a runtime function reports no other way): runs the current procedure's handler, if it set one. */
	public static void erreurNonFatale(String message)
	{
		String procedure = getContexte().gestionErreur;
		if (!procedure.isEmpty())
		{
			WDAPIVM.signalerErreur(message, "");
			WDProjet.executerProcedure(procedure);
		}
	}

	public static void empiler(String nom)
	{
		pile.push(new WDAppelContexte());
	}

	public static void depiler()
	{
		pile.pop();
	}
}
