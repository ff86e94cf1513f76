// Stand-in for the absent runtime (fr.pcsoft.wdjava): conversions between values, texts and java.util dates.
package fr.pcsoft.wdjava.core;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;

import fr.pcsoft.wdjava.core.types.WDDateHeure;

public final class CoreUtils
{
	private static final DateTimeFormatter DIGITS = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

	/** The integer of a text (an optional sign and digits); 0 when it is not one, never null. */
	public static Integer toInteger(String text)
	{
		return parseInt(text);
	}

	public static int parseInt(String text)
	{
		String trimmed = (text == null) ? "" : text.trim();
		return trimmed.matches("[-+]?\\d{1,9}") ? Integer.parseInt(trimmed) : 0;
	}

	/**
	 * The instant of a date-time value (a WDDateHeure, or a value whose text is YYYYMMDD[HHMMSS...]) in the
	 * device's zone. The two flags of the runtime's conversion leave such a value as it is.
	 */
	public static Date toDate(WDObjet value, boolean withTime, boolean utc)
	{
		WDDateHeure dateTime = value.checkType(WDDateHeure.class);
		if (dateTime == null)
			dateTime = new WDDateHeure(LocalDateTime.parse((value.getString() + "000000").substring(0, 14), DIGITS));
		return new Date(dateTime.toMillis());
	}

	/** The wall-clock time of an instant in the device's zone, as a WDDateHeure holds it. */
	public static LocalDateTime fromDate(Date date)
	{
		return LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
	}

	public static Calendar newCalendar()
	{
		return Calendar.getInstance();
	}
}
