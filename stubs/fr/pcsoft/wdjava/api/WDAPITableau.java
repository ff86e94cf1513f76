// Stand-in for the absent runtime (fr.pcsoft.wdjava): the array functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

public class WDAPITableau
{
	/** Appends a copy of the value. */
	public static void tableauAjoute(WDObjet tableau, WDObjet valeur)
	{
		((WDTableauSimple) tableau).ajouter(valeur);
	}

	/** Information 7: the number of elements. */
	public static WDObjet tableauInfo(WDObjet tableau, int info)
	{
		// Other kinds of information, which the runtime's TableauInfo also answers, throw here.
		if (info != 7)
		{
			throw new IllegalArgumentException(String.valueOf(info));
		}
		return tableau.getOccurrence();
	}
}
