/*
 * Reminder with a lead time in minutes and a provider method, set by default to 0 and
 * METHOD_DEFAULT. The cursor constructor reads both from the current Reminders row and does not
 * move the cursor, so the caller must position it first.
 */
package fr.pcsoft.wdjava.rdv;

import android.database.Cursor;
import android.provider.CalendarContract;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.cursor.CursorReader;

public class WDRappelRDV extends WDObjet implements Cloneable
{
	private long minutes = 0;
	private long method = CalendarContract.Reminders.METHOD_DEFAULT;

	public WDRappelRDV()
	{
	}

	WDRappelRDV(Cursor aCursor)
	{
		minutes = CursorReader.getLong(aCursor, CalendarContract.Reminders.MINUTES);
		method = CursorReader.getLong(aCursor, CalendarContract.Reminders.METHOD);
	}
}
