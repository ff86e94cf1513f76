// Stand-in for the absent runtime (fr.pcsoft.wdjava): converts an instant to the wall clock of a zone.
package fr.pcsoft.wdjava.core;

import java.time.LocalDateTime;
import java.util.Date;
import java.util.TimeZone;

public class DateConverter
{
	public static LocalDateTime convert(Date date, TimeZone zone)
	{
		return LocalDateTime.ofInstant(date.toInstant(), zone.toZoneId());
	}
}
