/*
 * Opens the calendar's event-insertion screen, prefilled from a WDRendezVous, and later reports
 * the id of the created event as the task's result. perform builds the Intent from the title, the
 * EventRecord dates, the description, the location and the invitees. It then reserves the next
 * event id, starts the activity for a result and registers a CalendarResultReceiver. That receiver
 * checks whether an event with the reserved id exists, hands the id to deliverResult if so, and
 * finishes the task.
 */
package fr.pcsoft.wdjava.rdv;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.CalendarContract;

import fr.pcsoft.wdjava.core.util.PendingTask;
import fr.pcsoft.wdjava.core.utils.StringHelper;

class CalendarIntentTask extends PendingTask
{
	/**
	 * These strings serve as the Intent action, the extra keys, the attendee column names and the
	 * broadcast filter action. decodeString builds each one when the class loads.
	 */
	private static final String[] lookupStrings = {decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")) };
	final WDRendezVous rendezVous;
	final Activity activity;

	CalendarIntentTask(WDRendezVous aRendezVous, Activity anActivity)
	{
		this.rendezVous = aRendezVous;
		this.activity = anActivity;
	}

	// Lets the result receiver hand the result over to the task
	static void deliverResult(CalendarIntentTask task, Object result)
	{
		task.setResult(result);
	}

	private static String decodeString(char[] cypherCharArray)
	{
		// decodeString XORs each char in place with one of five constants, chosen by the char's
		// index modulo 5, and then interns the resulting String.
		for (int i = 0, n = cypherCharArray.length; n > i; i++)
		{
			char c = cypherCharArray[i];
			switch (i % 5)
			{
			case 0:
				c = (char) ((int) c ^ 51);
				break;
			case 1:
				c = (char) ((int) c ^ 66);
				break;
			case 2:
				c = (char) ((int) c ^ 20);
				break;
			case 3:
				c = (char) ((int) c ^ 33);
				break;
			default:
				c = (char) ((int) c ^ 6);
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
			buffer[0] = (char) (buffer[0] ^ 6);
		}
		return buffer;
	}

	@Override
	protected void perform()
	{
		Intent calendarIntent = new Intent(lookupStrings[3]);

		calendarIntent.setData(CalendarContract.Events.CONTENT_URI);

		String title = rendezVous.title;
		if (title != null)
			calendarIntent.putExtra(lookupStrings[5], title);

		// Without an EventRecord only the title is prefilled; the dates, description and location
		// are added only when a record exists.
		if (rendezVous.eventRecord != null)
		{
			calendarIntent.putExtra(lookupStrings[6], EventRecord.getStartDate(rendezVous.eventRecord).toMillis())
						.putExtra(lookupStrings[7], EventRecord.getEndDate(rendezVous.eventRecord).toMillis())
						.putExtra(lookupStrings[2], EventRecord.getDescription(rendezVous.eventRecord))
						.putExtra(lookupStrings[4], EventRecord.getLocation(rendezVous.eventRecord));
		}

		if (!StringHelper.isNullOrEmpty(rendezVous.invitees))
		{
			ContentValues[] attendeeRows = WDRendezVous.getAttendeeRows(rendezVous, -1);
			if (attendeeRows != null && attendeeRows.length > 0)
			{
				for (int i = 0; i < attendeeRows.length; i++)
				{
					// Each attendee row's first lookup column is preferred, and the second is used
					// when the first is null or empty. Rows with neither value add nothing.
					String invitee = attendeeRows[i].getAsString(lookupStrings[9]);
					if (StringHelper.isNullOrEmpty(invitee))
						invitee = attendeeRows[i].getAsString(lookupStrings[0]);
					if (!StringHelper.isNullOrEmpty(invitee))
						calendarIntent.putExtra(lookupStrings[8], invitee);
				}
			}
		}

		// The id is reserved before the screen opens, so that the receiver can later test whether
		// an event with this id was saved.
		long nextId = WDRendezVous.getNextEventId();

		CalendarResultReceiver resultReceiver = new CalendarResultReceiver(this, nextId);

		activity.startActivityForResult(calendarIntent, 0x1012);
		// The receiver is registered right after the launch and unregisters itself on the first
		// broadcast it receives.
		activity.registerReceiver(resultReceiver, new IntentFilter(lookupStrings[1]));

	}
}
