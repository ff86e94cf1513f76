/*
 * Holds a day with an optional rank, where a null rank means none. toString puts the rank in front
 * of the enum name, not the rule code: rank 2 with TUESDAY gives "2TUESDAY", and with no rank it
 * gives "TUESDAY".
 */
package fr.pcsoft.wdjava.agenda;

/**
 * Associe un rang facultatif à un jour de la semaine.
 * */
public class RankedWeekday
{
	private final Integer index;
	private final DayOfWeek day;

	public RankedWeekday(final DayOfWeek day) {
		this(null, day);
	}

	public RankedWeekday(final Integer index, final DayOfWeek day) {
		this.index = index;
		this.day = day;
	}

	/**
	 * Obtient le rang associé, ou null s'il n'y en a pas.
	 * */
	public Integer getIndex() {
		return index;
	}

	/**
	 * Obtient le jour de la semaine.
	 * 
	 * @see #getIndex()
	 * */
	public DayOfWeek getDay() {
		return day;
	}

	public String toString() {
		return index != null ? index.toString() + day.name() : day.name();
	}
}
