// Stand-in for the absent runtime (fr.pcsoft.wdjava): a collection of elements read from a cursor queried for its owner.
package fr.pcsoft.wdjava.core.poo.collection;

import android.database.Cursor;

import java.util.List;

import fr.pcsoft.wdjava.core.WDObjet;

public abstract class CursorCollection<O, E>
{
	protected final O owner;
	protected List<E> remindersList = null;

	protected CursorCollection(O owner)
	{
		this.owner = owner;
	}

	protected abstract Cursor queryCursor(O owner);

	protected abstract E readElement(Cursor cursor);

	public abstract WDObjet createElement();

	public abstract Class<E> getElementClass();

	public abstract int getElementType();
}
