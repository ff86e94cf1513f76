// Stand-in for the absent runtime (fr.pcsoft.wdjava): time zone lookup (the same as DateHelper.getTimeZone).
package fr.pcsoft.wdjava.core.utils;

import java.util.TimeZone;

public final class TimeZoneUtils
{
	public static TimeZone getTimeZone(String id)
	{
		return DateHelper.getTimeZone(id);
	}
}
