/*
 * Appointment object that reads and writes its values by EWDPropriete. Title and invitees are
 * plain strings; dates, all-day flag, time zone, description and location live in an EventRecord
 * created on first use; the remaining properties sit in an EnumMap. Each date read or write posts
 * a DateChangeNotifier to the main looper when propertyListener is set. The static helpers work
 * with the calendar provider: they build Attendees rows, guess the next event _ID and check that
 * an event exists.
 */
package fr.pcsoft.wdjava.rdv;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.utils.StringHelper;

import java.util.EnumMap;

public class WDRendezVous extends WDObjet
{
	/**
	 * Null until set; getProp then returns an empty string.
	 */
	String title = null;
	// start, end, all-day, time zone, description (PROP_CONTENU) and location; made on first use
	EventRecord eventRecord = null;
	// the invitees (PROP_INVITE)
	String invitees = null;
	/**
	 * When non-null, every read or write of the start or end date posts a change check.
	 */
	PropertyListener propertyListener = null;
	// PROP_ID, PROP_AUTEUR, PROP_CATEGORIE, PROP_NOTE, PROP_IMPORTANCE, PROP_AVECREPETITION, PROP_REPETITION
	private final EnumMap<EWDPropriete, WDObjet> properties = new EnumMap<EWDPropriete, WDObjet>(EWDPropriete.class);

	public WDRendezVous()
	{
	}

	private EventRecord record()
	{
		// Every EventRecord accessor goes through here, so eventRecord is never null once any of
		// them has run.
		if (eventRecord == null)
			eventRecord = new EventRecord(null);
		return eventRecord;
	}

	public boolean isAllDay()
	{
		return EventRecord.isAllDay(record());
	}

	// Provider _ID of this appointment (PROP_ID when it is one), 0 when it is not stored
	long getEventId()
	{
		try
		{
			// An unset PROP_ID reads as "" and, like any non-numeric text, ends in the catch: "42"
			// gives 42, while "" or "abc" give 0.
			return Long.parseLong(getProp(EWDPropriete.PROP_ID).getString());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	// Tells the listener, once the caller's statement is over, if the date it holds changed from oldDate
	private WDDateHeure watchDate(String oldDate, WDDateHeure date, EWDPropriete prop)
	{
		// A new Handler on the main looper is made for each call; without a listener nothing is
		// posted, and the date is returned unchanged either way.
		if (propertyListener != null)
			new Handler(Looper.getMainLooper()).post(new DateChangeNotifier(this, oldDate, date, prop, true));
		return date;
	}

	@Override
	public WDObjet getProp(EWDPropriete prop)
	{
		switch (prop)
		{
		case PROP_TITRE:
			// A null title reads as an empty string.
			return new WDChaineU(title == null ? "" : title);
		case PROP_INVITE:
			return new WDChaineU(invitees == null ? "" : invitees);
		case PROP_LIEU:
			return new WDChaineU(EventRecord.getLocation(record()));
		case PROP_CONTENU:
			return new WDChaineU(EventRecord.getDescription(record()));
		case PROP_FUSEAUHORAIRE:
			return new WDChaineU(EventRecord.getTimeZoneId(record()));
		case PROP_JOURNEEENTIERE:
			return new WDBooleen(isAllDay());
		case PROP_DATEDEBUT:
		case PROP_DATEFIN:
			// The string taken now is the baseline that the posted notifier later compares the
			// date with.
			WDDateHeure date = prop == EWDPropriete.PROP_DATEDEBUT ? EventRecord.getStartDate(record()) : EventRecord.getEndDate(record());
			return watchDate(date.getString(), date, prop);
		case PROP_AVECREPETITION:
			// Defaults when unset: false for PROP_AVECREPETITION, 0 for PROP_IMPORTANCE, and ""
			// for the five properties below.
			return properties.containsKey(prop) ? properties.get(prop) : new WDBooleen(false);
		case PROP_IMPORTANCE:
			return properties.containsKey(prop) ? properties.get(prop) : new WDEntier(0);
		case PROP_ID:
		case PROP_AUTEUR:
		case PROP_CATEGORIE:
		case PROP_NOTE:
		case PROP_REPETITION:
			return properties.containsKey(prop) ? properties.get(prop) : new WDChaineU("");
		default:
			// Any other property goes to WDObjet.
			return super.getProp(prop);
		}
	}

	@Override
	public void setProp(EWDPropriete prop, WDObjet value)
	{
		switch (prop)
		{
		case PROP_TITRE:
			// Keeps only the text; the WDObjet passed in is not stored.
			title = value.getString();
			break;
		case PROP_INVITE:
			invitees = value.getString();
			break;
		case PROP_LIEU:
			EventRecord.setLocation(record(), value.getString());
			break;
		case PROP_CONTENU:
			EventRecord.setDescription(record(), value.getString());
			break;
		case PROP_FUSEAUHORAIRE:
			EventRecord.setTimeZoneId(record(), value.getString());
			break;
		case PROP_JOURNEEENTIERE:
			EventRecord.setAllDay(record(), value.getBoolean());
			break;
		case PROP_DATEDEBUT:
			// The old start date is read before setStartDate, so the notifier gets the previous
			// value; value must clone to a WDDateHeure, or the cast throws ClassCastException.
			watchDate(EventRecord.getStartDate(record()).getString(), EventRecord.setStartDate(record(), (WDDateHeure) value.getClone()), prop);
			break;
		case PROP_DATEFIN:
			watchDate(EventRecord.getEndDate(record()).getString(), EventRecord.setEndDate(record(), (WDDateHeure) value.getClone()), prop);
			break;
		case PROP_ID:
		case PROP_AUTEUR:
		case PROP_CATEGORIE:
		case PROP_NOTE:
		case PROP_IMPORTANCE:
		case PROP_AVECREPETITION:
		case PROP_REPETITION:
			// Stored as passed, without getClone, so the type read back is the type set:
			// setProp(PROP_IMPORTANCE, "2") stores a WDChaineU, not a WDEntier.
			properties.put(prop, value);
			break;
		default:
			super.setProp(prop, value);
		}
	}

	@Override
	public void setProp(EWDPropriete prop, String value)
	{
		// Every overload wraps its value and goes through the WDObjet version, so all of them
		// follow the same switch.
		setProp(prop, new WDChaineU(value));
	}

	@Override
	public void setProp(EWDPropriete prop, int value)
	{
		setProp(prop, new WDEntier(value));
	}

	@Override
	public void setProp(EWDPropriete prop, boolean value)
	{
		setProp(prop, new WDBooleen(value));
	}

	// One Attendees row per invitee of the appointment (with the event id when eventId >= 0)
	static ContentValues[] getAttendeeRows(WDRendezVous rendezVous, int eventId)
	{
		// One row per piece returned by StringHelper.split, each piece going into ATTENDEE_EMAIL.
		String[] invitees = StringHelper.split(rendezVous.invitees);
		ContentValues[] rows = new ContentValues[invitees.length];
		for (int i = 0; i < invitees.length; i++)
		{
			rows[i] = new ContentValues();
			rows[i].put(CalendarContract.Attendees.ATTENDEE_EMAIL, invitees[i]);
			// A negative eventId leaves EVENT_ID out of every row.
			if (eventId >= 0)
				rows[i].put(CalendarContract.Attendees.EVENT_ID, eventId);
		}
		return rows;
	}

	// The _ID the provider will give to the next inserted event
	static long getNextEventId()
	{
		// Sorting _ID in descending order puts the largest existing id in the first row.
		Cursor cursor = WDAppManager.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
					new String[] { CalendarContract.Events._ID }, null, null, CalendarContract.Events._ID + " DESC");
		if (cursor == null)
			return 1;
		try
		{
			// A largest _ID of 41 gives 42; a null cursor or an empty table gives 1.
			return cursor.moveToFirst() ? cursor.getLong(0) + 1 : 1;
		}
		finally
		{
			cursor.close();
		}
	}

	static boolean eventExists(long eventId)
	{
		// Queries the single event URI; the result is true when at least one row comes back, and
		// false for a null cursor.
		Cursor cursor = WDAppManager.getContentResolver().query(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId),
					new String[] { CalendarContract.Events._ID }, null, null, null);
		if (cursor == null)
			return false;
		try
		{
			return cursor.moveToFirst();
		}
		finally
		{
			cursor.close();
		}
	}
}
