// Stand-in for the absent runtime (fr.pcsoft.wdjava): procedure parameter handling.
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDParametre
{
	/** Detaches the parameters of a deferred call from the caller's variables (each becomes a copy). */
	public static void traiterParametreTraitementNonBloquant(WDObjet[] params)
	{
		for (int i = 0; i < params.length; i++)
		{
			if (params[i] != null)
				params[i] = params[i].getClone();
		}
	}
}
