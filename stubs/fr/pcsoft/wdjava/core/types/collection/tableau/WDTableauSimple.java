// Stand-in for the absent runtime (fr.pcsoft.wdjava): a one-dimensional dynamic array, 1-based.
package fr.pcsoft.wdjava.core.types.collection.tableau;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;

public class WDTableauSimple extends WDObjet
{
	private final List<WDObjet> elements = new ArrayList<>();

	/** Called with one dimension of size 0 (an empty array); the element type code is not used. */
	public WDTableauSimple(int nbDimensions, int[] dimensions, int options, int typeElement)
	{
	}

	@Override
	public WDObjet get(int indice)
	{
		return elements.get(indice - 1);
	}

	@Override
	public WDObjet getOccurrence()
	{
		return new WDEntier(elements.size());
	}

	/** Appends a copy of the value. */
	public void ajouter(WDObjet valeur)
	{
		elements.add(valeur.getClone());
	}

	/** Sorts in ascending order of value. */
	public void trier()
	{
		elements.sort(WDObjet::comparer);
	}
}
