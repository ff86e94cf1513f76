// Stand-in for the absent runtime (fr.pcsoft.wdjava): date helpers of core.util.
package fr.pcsoft.wdjava.core.util;

import java.time.LocalDateTime;

public class DateHelper
{
	public static LocalDateTime now()
	{
		return LocalDateTime.now();
	}
}
