// Stand-in for the absent runtime (fr.pcsoft.wdjava): a collection value whose elements are read by index from 0.
package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;

public abstract class WDCollection extends WDObjet
{
	public abstract int getCount();

	public abstract WDObjet getElementAt(int index);
}
