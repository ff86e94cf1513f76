package fr.pcsoft.wdjava.agenda;

/**
 * Types de valeur d'une propriété (paramètre VALUE) : ceux d'iCalendar et ceux de vCalendar 1.0.
 * */
enum ValueType
{
	BINARY, BOOLEAN, CAL_ADDRESS, DATE, DATE_TIME, DURATION, FLOAT, INTEGER, PERIOD, RECUR, TEXT, TIME, URI,
	UTC_OFFSET, INLINE, URL, CONTENT_ID, CID;

	/**
	 * Type de valeur portant ce nom (sans distinction de casse), ou null s'il est inconnu.
	 * */
	static ValueType get(String name)
	{
		for (ValueType t_type : values())
		{
			if (t_type.name().replace('_', '-').equalsIgnoreCase(name))
				return t_type;
		}
		return null;
	}
}
