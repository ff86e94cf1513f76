// Stand-in for the absent runtime (fr.pcsoft.wdjava): the context of the procedure being run (a stack, pushed and popped around each procedure).
package fr.pcsoft.wdjava.core.context;

import java.util.ArrayDeque;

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

	public static void empiler(String nom)
	{
		pile.push(new WDAppelContexte());
	}

	public static void depiler()
	{
		pile.pop();
	}
}
