// Stand-in for the absent runtime (fr.pcsoft.wdjava): calendar utilities.
package fr.pcsoft.wdjava.core.utils;

public final class CalendarHelper
{
	/** The day number (1 Monday to 7 Sunday) of a java.util.Calendar day constant (SUNDAY = 1 to SATURDAY = 7). */
	public static int toDayNumber(int calendarDay)
	{
		return (calendarDay + 5) % 7 + 1;
	}
}
