/*
 * One-shot broadcast receiver that completes a CalendarIntentTask. On its first broadcast it
 * delivers the reserved event id as the result if that event exists, then unregisters itself and
 * finishes the task.
 */
package fr.pcsoft.wdjava.rdv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CalendarResultReceiver extends BroadcastReceiver
{
	final CalendarIntentTask calendarTask;
	final long nextId;

	CalendarResultReceiver(CalendarIntentTask aCalendarTask, long aNextId)
	{
		this.calendarTask = aCalendarTask;
		this.nextId = aNextId;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		try
		{
			if (WDRendezVous.eventExists(nextId))
				CalendarIntentTask.deliverResult(calendarTask, nextId);
		}
		finally
		{
			// These steps run in finally, so a failing existence check still unregisters the
			// receiver and finishes the task.
			calendarTask.activity.unregisterReceiver(this);
			calendarTask.finish();
		}
	}
}
