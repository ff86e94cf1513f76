// Stand-in for the absent runtime (fr.pcsoft.wdjava): a runtime error raised in a procedure (unchecked).
package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.application.WDProjet;

public class WDException extends RuntimeException
{
	public WDException(String message)
	{
		super(message);
	}

	/** Runs the named procedure (the error handler), with this error as the last one for erreurInfo. */
	public void executerProcedureWL(String nom)
	{
		WDAPIVM.signalerErreur(getMessage(), "");
		WDProjet.executerProcedure(nom);
	}
}
