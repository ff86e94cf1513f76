/*
 * The reminder collection of a WDRendezVous, read from the Android calendar Reminders provider
 * through the CursorCollection base class. queryCursor selects three columns from the rows
 * matching the owner's event id. readElement turns each row into a WDRappelRDV. copy gives a new
 * owner its own clones of the elements held in remindersList.
 */
package fr.pcsoft.wdjava.rdv;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.CalendarContract;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.poo.collection.CursorCollection;

import java.util.ArrayList;

public class ReminderList extends CursorCollection<WDRendezVous, WDRappelRDV>
{
	/**
	 * The projection column names and the selection clause for the reminders query, built by
	 * decodeString when the class loads.
	 */
	private static final String[] lookupStrings = {decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")) };

	public ReminderList(WDRendezVous rendezVousOwner)
	{
		super(rendezVousOwner);
	}

	/**
	 * Each char is XORed with one of five constants, chosen by its index modulo 5, and the result
	 * is interned.
	 */
	private static String decodeString(char[] cypherCharArray)
	{
		for (int i = 0, n = cypherCharArray.length; n > i; i++)
		{
			char c = cypherCharArray[i];
			switch (i % 5)
			{
			case 0:
				c = (char) ((int) c ^ 44);
				break;
			case 1:
				c = (char) ((int) c ^ 126);
				break;
			case 2:
				c = (char) ((int) c ^ 28);
				break;
			case 3:
				c = (char) ((int) c ^ 70);
				break;
			default:
				c = (char) ((int) c ^ '?');
				break;
			}
			cypherCharArray[i] = c;
		}
		return new String(cypherCharArray).intern();
	}

	private static char[] toCharBuffer(String s)
	{
		char[] buffer = s.toCharArray();
		if (buffer.length < 2)
		{
			buffer[0] = (char) (buffer[0] ^ '?');
		}
		return buffer;
	}

	@Override
	protected Cursor queryCursor(WDRendezVous rendezVous)
	{
		Cursor cursor = null;

		long eventId = rendezVous.getEventId();
		// An event id of 0 or below skips the query, and null is returned as the cursor.
		if (eventId > 0)
		{
			ContentResolver resolver = WDAppManager.getContentResolver();
			// The event id is bound as the only selection argument rather than joined into the
			// clause, and the sort order is left null.
			cursor = resolver.query(CalendarContract.Reminders.CONTENT_URI,
						new String[]
						{ lookupStrings[1], lookupStrings[3], lookupStrings[2] }, lookupStrings[0],
						new String[]
						{ String.valueOf(eventId) }, null);
		}

		return cursor;
	}

	@Override
	public WDObjet createElement()
	{
		return new WDRappelRDV();
	}

	public ReminderList copy(WDRendezVous newOwner)
	{
		ReminderList copy = new ReminderList(newOwner);

		// A null remindersList stays null in the copy. Otherwise each element is replaced by its
		// getClone result instead of being shared with the original list.
		if (remindersList != null)
		{
			copy.remindersList = new ArrayList<WDRappelRDV>(remindersList.size());
			for (WDRappelRDV rappel : remindersList)
				copy.remindersList.add((WDRappelRDV) rappel.getClone());
		}

		return copy;
	}

	@Override
	protected WDRappelRDV readElement(Cursor aCursor)
	{
		return new WDRappelRDV(aCursor);
	}

	@Override
	public Class<WDRappelRDV> getElementClass()
	{
		return WDRappelRDV.class;
	}

	@Override
	public int getElementType()
	{
		return 2028;
	}

}
