/*
 * Names the seven days, each with its rule code and its java.util.Calendar constant. The two
 * numberings differ: MONDAY is day 1 here, while Calendar.MONDAY is 2 and Calendar.SUNDAY is 1.
 * valueOfDayNumber indexes values() directly, so reordering the constants would change which day a
 * number gives.
 */
package fr.pcsoft.wdjava.agenda;

import java.util.Calendar;

/**
 * Jours de la semaine, numérotés du lundi (1) au dimanche (7).
 * */
enum DayOfWeek
{
	MONDAY("MO", Calendar.MONDAY),
	TUESDAY("TU", Calendar.TUESDAY),
	WEDNESDAY("WE", Calendar.WEDNESDAY),
	THURSDAY("TH", Calendar.THURSDAY),
	FRIDAY("FR", Calendar.FRIDAY),
	SATURDAY("SA", Calendar.SATURDAY),
	SUNDAY("SU", Calendar.SUNDAY);

	private final String abbreviation;
	private final int calendarConstant;

	DayOfWeek(String abbreviation, int calendarConstant)
	{
		this.abbreviation = abbreviation;
		this.calendarConstant = calendarConstant;
	}

	/**
	 * Code du jour dans une règle de récurrence (SU à SA).
	 * */
	String getAbbreviation()
	{
		return abbreviation;
	}

	/**
	 * Constante java.util.Calendar du jour.
	 * */
	int getCalendarConstant()
	{
		return calendarConstant;
	}

	/**
	 * Case-insensitive linear search, so "tu" gives TUESDAY; a code that matches no day, or null,
	 * gives null.
	 */
	static DayOfWeek valueOfAbbr(String abbreviation)
	{
		for (DayOfWeek t_day : values())
		{
			if (t_day.abbreviation.equalsIgnoreCase(abbreviation))
				return t_day;
		}
		return null;
	}

	/**
	 * Jour d'un numéro de jour (1 lundi à 7 dimanche), ou null hors de cet intervalle.
	 * */
	static DayOfWeek valueOfDayNumber(int dayNumber)
	{
		// For example, 3 reads values()[2], which is WEDNESDAY.
		return ((dayNumber >= 1) && (dayNumber <= 7)) ? values()[dayNumber - 1] : null;
	}
}
