/*
 * A mutable holder for one calendar event's title, description, time-zone id, location, all-day
 * flag, and start and end WDDateHeure. A record is built either with defaults (the current hour to
 * one hour later, in the device time zone) or from a calendar Cursor row, which may use either of
 * two pairs of date column names. The rest of the package reads and writes the fields through
 * static accessors, and copy gives a shallow clone.
 */
package fr.pcsoft.wdjava.rdv;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.DateConverter;
import fr.pcsoft.wdjava.core.allocation.Allocator;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.database.cursor.CursorReader;

import java.time.LocalDateTime;
import java.util.Date;
import java.util.TimeZone;

class EventRecord implements Cloneable
{
	/**
	 * Cursor column names, built by decodeString when the class loads.
	 */
	private static final String[] lookupStrings = {decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")) };
	private String title = "";
	private String description = "";

	private WDDateHeure startDate = null;
	private WDDateHeure endDate = null;

	private String timeZoneId = "";

	private String location = "";
	private boolean allDay = false;

	private EventRecord()
	{
		startDate = (WDDateHeure) Allocator.allocate(26, LocalDateTime.now());
		// The start is truncated to the hour: 14:37:12.500 becomes 14:00:00.000, and the end then
		// becomes 15:00:00.000.
		startDate.setMinute(0);
		startDate.setSeconde(0);
		startDate.setMilliSeconde(0);
		// The end date is a clone of the start, so adding an hour to it does not move the start.
		endDate = (WDDateHeure) startDate.getClone();
		endDate.addHours(1);
		timeZoneId = TimeZone.getDefault().getID();
	}

	private EventRecord(Cursor aCursor, boolean short_dt_col_names)
	{

		title = CursorReader.getString(aCursor, lookupStrings[8]);
		if (title == null)
			title = "";

		description = CursorReader.getString(aCursor, lookupStrings[3]);
		if (description == null)
			description = "";

		// A null time-zone value falls back to the device default. The resulting TimeZone is then
		// used to convert both dates.
		timeZoneId = CursorReader.getString(aCursor, lookupStrings[5]);
		if (timeZoneId == null)
			timeZoneId = TimeZone.getDefault().getID();

		TimeZone timeZone = TimeZone.getTimeZone(timeZoneId);

		location = CursorReader.getString(aCursor, lookupStrings[7]);
		if (location == null)
			location = "";

		allDay = CursorReader.getBoolean(aCursor, lookupStrings[4]);

		// short_dt_col_names selects which pair of columns holds the start and end times in epoch
		// milliseconds; the start and the end always use the same pair.
		long timeMili = CursorReader.getLong(aCursor, short_dt_col_names ? lookupStrings[6] : lookupStrings[2]);
		startDate = (WDDateHeure) Allocator.allocate(26, DateConverter.convert(new Date(timeMili), timeZone));

		timeMili = CursorReader.getLong(aCursor, short_dt_col_names ? lookupStrings[1] : lookupStrings[0]);
		endDate = (WDDateHeure) Allocator.allocate(26, DateConverter.convert(new Date(timeMili), timeZone));
	}

	EventRecord(Cursor aCursor, boolean short_dt_col_names, DateChangeNotifier notifier)
	{
		this(aCursor, short_dt_col_names);
	}

	EventRecord(DateChangeNotifier notifier)
	{
		this();
	}

	// Static accessors used by the other classes of the package
	static WDDateHeure getStartDate(EventRecord record)
	{
		return record.startDate;
	}

	/**
	 * Each setter returns the value it stores, so a call can be used inside an expression.
	 */
	static WDDateHeure setStartDate(EventRecord record, WDDateHeure startDate)
	{
		record.startDate = startDate;
		return startDate;
	}

	static WDDateHeure getEndDate(EventRecord record)
	{
		return record.endDate;
	}

	static WDDateHeure setEndDate(EventRecord record, WDDateHeure endDate)
	{
		record.endDate = endDate;
		return endDate;
	}

	static boolean isAllDay(EventRecord record)
	{
		return record.allDay;
	}

	static boolean setAllDay(EventRecord record, boolean allDay)
	{
		record.allDay = allDay;
		return allDay;
	}

	static String getTimeZoneId(EventRecord record)
	{
		return record.timeZoneId;
	}

	static String setTimeZoneId(EventRecord record, String timeZoneId)
	{
		record.timeZoneId = timeZoneId;
		return timeZoneId;
	}

	static String getTitle(EventRecord record)
	{
		return record.title;
	}

	static String setTitle(EventRecord record, String title)
	{
		record.title = title;
		return title;
	}

	static String getDescription(EventRecord record)
	{
		return record.description;
	}

	static String setDescription(EventRecord record, String description)
	{
		record.description = description;
		return description;
	}

	static String getLocation(EventRecord record)
	{
		return record.location;
	}

	static String setLocation(EventRecord record, String location)
	{
		record.location = location;
		return location;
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
				c = (char) ((int) c ^ 18);
				break;
			case 1:
				c = (char) ((int) c ^ 80);
				break;
			case 2:
				c = (char) ((int) c ^ 10);
				break;
			case 3:
				c = (char) ((int) c ^ 98);
				break;
			default:
				c = (char) ((int) c ^ '#');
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
			buffer[0] = (char) (buffer[0] ^ '#');
		}
		return buffer;
	}

	/**
	 * Only the text fields are nulled; the dates and the all-day flag are kept. After this, the
	 * static getters return null for the text fields.
	 */
	public void clear()
	{

		title = null;
		description = null;
		location = null;
		timeZoneId = null;
	}

	/**
	 * Object.clone copies fields shallowly, so the copy shares the same WDDateHeure objects:
	 * changing a date in place affects both records, while a setter replaces the reference in one
	 * record only.
	 */
	public EventRecord copy()
	{
		EventRecord newEvent = null;
		try
		{
			newEvent = (EventRecord) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		// The result is null only if clone throws CloneNotSupportedException, which Object.clone
		// does not do for a class implementing Cloneable.
		return newEvent;
	}

}
