// Stand-in for the absent runtime (fr.pcsoft.wdjava): date utilities of the agenda codec.
package fr.pcsoft.wdjava.core.utils;

import java.util.TimeZone;

public final class DateHelper
{
	/** The time zone of this id (GMT when the id is unknown, as java.util.TimeZone does). */
	public static TimeZone getTimeZone(String id)
	{
		return TimeZone.getTimeZone(id);
	}
}
