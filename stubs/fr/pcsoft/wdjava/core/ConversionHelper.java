// Stand-in for the absent runtime (fr.pcsoft.wdjava): value conversions (the same as CoreUtils.toDate).
package fr.pcsoft.wdjava.core;

import java.util.Date;

public final class ConversionHelper
{
	public static Date toDate(WDObjet value, boolean withTime, boolean utc)
	{
		return CoreUtils.toDate(value, withTime, utc);
	}
}
