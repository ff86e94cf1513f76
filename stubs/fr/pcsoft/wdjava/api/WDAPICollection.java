// Stand-in for the absent runtime (fr.pcsoft.wdjava): the functions common to collections.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

public class WDAPICollection
{
	/** Sorts the array in place, in ascending order of value (the options are not told apart). */
	public static void trie(WDObjet tableau, int options)
	{
		((WDTableauSimple) tableau).trier();
	}
}
