package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.CoreUtils;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.utils.CalendarHelper;
import fr.pcsoft.wdjava.core.utils.RepetitionFields;
import fr.pcsoft.wdjava.core.utils.StringHelper;
import fr.pcsoft.wdjava.rdv.WDRepetition;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

/**
 * Container for recurrence rule data.
 * <p>
 * This class stores the recurrence pattern including frequency, interval, end condition, and various
 * refinements (hours, minutes, weekdays, etc.). It converts from and to {@link WDRepetition}.
 * </p>
 *
 */
final class RepetitionData {
	/**
	 * Interval (recurring value, e.g., 2 for "every 2 weeks").
	 */
	private Integer interval;

	/**
	 * Number of occurrences until the recurring stops.
	 */
	private Integer occurrences;

	/**
	 * End date of the recurrence.
	 */
	private SimpleDateTime endDate;

	/**
	 * List of selected seconds for the repetition.
	 */
	private List<Integer> seconds;

	/**
	 * List of specific minutes.
	 */
	private List<Integer> minutes;

	/**
	 * List of specific hours.
	 */
	private List<Integer> hours;

	/**
	 * List of specific days of month.
	 */
	private List<Integer> daysOfMonth;

	/**
	 * List of specific months.
	 */
	private List<Integer> months;

	/**
	 * List of specific weekdays.
	 */
	private List<RankedWeekday> weekdays;

	/**
	 * List of specific set positions.
	 */
	private List<Integer> setPositions;

	/**
	 * List of specific weeks.
	 */
	private List<Integer> weeks;

	/**
	 * List of specific days of year.
	 */
	private List<Integer> daysOfYear;

	/**
	 * Repetition frequency (DAILY, WEEKLY, etc.).
	 */
	private Frequency frequency;

	/**
	 * Labels used in the textual form of the rule.
	 */
	private final static String labels[];

	/**
	 * Static initializer decrypting label strings.
	 */
	static {
		labels = new String[] {decrypt(toChars("")), decrypt(toChars("")),
				decrypt(toChars("")), decrypt(toChars("")),
				decrypt(toChars("")), decrypt(toChars("")),
				decrypt(toChars("")), decrypt(toChars("")),
				decrypt(toChars("")), decrypt(toChars("")),
				decrypt(toChars("")), decrypt(toChars("")),
				decrypt(toChars("")), decrypt(toChars(""))};
	}

	/**
	 * Constructs a repetition rule from a builder.
	 *
	 * @param builder
	 *            the configured {@link RecurrenceBuilder}.
	 */
	RepetitionData(final RecurrenceBuilder builder) {
		this.frequency = builder.frequency;
		this.interval = builder.interval;
		this.occurrences = builder.occurrences;
		this.endDate = builder.until;
		this.setPositions = (builder.bySetPos != null) ? Collections.unmodifiableList(builder.bySetPos) : null;
		this.minutes = (builder.byMinute != null) ? Collections.unmodifiableList(builder.byMinute) : null;
		this.hours = (builder.byHour != null) ? Collections.unmodifiableList(builder.byHour) : null;
		this.daysOfMonth = (builder.byMonthDay != null) ? Collections.unmodifiableList(builder.byMonthDay) : null;
		this.weeks = (builder.byWeekNo != null) ? Collections.unmodifiableList(builder.byWeekNo) : null;
		this.daysOfYear = (builder.byYearDay != null) ? Collections.unmodifiableList(builder.byYearDay) : null;
		this.months = (builder.byMonth != null) ? Collections.unmodifiableList(builder.byMonth) : null;
		this.seconds = (builder.bySecond != null) ? Collections.unmodifiableList(builder.bySecond) : null;
		this.weekdays = (builder.byDay != null) ? Collections.unmodifiableList(builder.byDay) : null;
	}

	/**
	 * Default constructor with no recurring.
	 */
	public RepetitionData() {
		this.seconds = null;
		this.setPositions = null;
		this.interval = Integer.valueOf(1);
		this.endDate = null;
		this.occurrences = null;
		this.frequency = Frequency.DAILY;
		this.weeks = null;
		this.daysOfYear = null;
		this.months = null;
		this.daysOfMonth = null;
		this.minutes = null;
		this.hours = null;
		this.weekdays = null;
	}

	/**
	 * Constructs from a WDJava WDRepetition object.
	 * <p>
	 * Parses the repetition rule and extracts frequency, interval, end condition, and refinements.
	 * </p>
	 *
	 * @param repetition
	 *            the {@link WDRepetition} to convert.
	 */
	public RepetitionData(final WDRepetition repetition) {
		this.interval = Integer.valueOf(1);
		this.occurrences = null;
		this.endDate = null;
		this.setPositions = null;
		this.minutes = null;
		this.hours = null;
		this.daysOfMonth = null;
		this.weeks = null;
		this.daysOfYear = null;
		this.months = null;
		this.seconds = null;
		this.weekdays = null;
		final int endType = repetition.getProp(EWDPropriete.PROP_TYPEFIN).getInt();
		if (endType == 2) {
			this.endDate = new SimpleDateTime(CoreUtils.toDate(repetition.getProp(EWDPropriete.PROP_DATEFIN), false, false));
		}
		else if (endType == 1) {
			this.occurrences = Integer.valueOf(repetition.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		}
		switch (repetition.getProp(EWDPropriete.PROP_TYPE).getInt()) {
		case 0: {
			this.frequency = Frequency.DAILY;
			break;
		}
		case 1: {
			this.frequency = Frequency.WEEKLY;
			break;
		}
		case 2: {
			this.frequency = Frequency.MONTHLY;
			break;
		}
		case 3: {
			this.frequency = Frequency.YEARLY;
			break;
		}
		case 4: {
			try {
				final RepetitionFields fields = repetition.getFields(new WDDateHeure());
				if (!StringHelper.isEmpty(repetition.getMonthPattern())) {
					final List monthValues = this.readValues(repetition, fields, 4);
					this.months = ((monthValues != null) ? Collections.unmodifiableList(monthValues) : null);
					this.frequency = Frequency.YEARLY;
				}
				if (!StringHelper.isEmpty(repetition.getDayOfMonthPattern())) {
					final List dayOfMonthValues = this.readValues(repetition, fields, 3);
					this.daysOfMonth = ((dayOfMonthValues != null) ? Collections.unmodifiableList(dayOfMonthValues) : null);
					this.frequency = Frequency.MONTHLY;
				}
				if (!StringHelper.isEmpty(repetition.getDayOfWeekPattern())) {
					final List weekdayValues = this.readValues(repetition, fields, 5);
					this.weekdays = ((weekdayValues != null) ? Collections.unmodifiableList(weekdayValues) : null);
					this.frequency = Frequency.WEEKLY;
				}
				if (!StringHelper.isEmpty(repetition.getHourPattern())) {
					final List hourValues = this.readValues(repetition, fields, 2);
					this.hours = ((hourValues != null) ? Collections.unmodifiableList(hourValues) : null);
					this.frequency = Frequency.DAILY;
				}
				if (!StringHelper.isEmpty(repetition.getProp(EWDPropriete.PROP_MINUTE).getString())) {
					final List minuteValues = this.readValues(repetition, fields, 1);
					this.minutes = ((minuteValues != null) ? Collections.unmodifiableList(minuteValues) : null);
					this.frequency = Frequency.HOURLY;
				}
			}
			catch (final ParseException e) {
				// An unparsable pattern keeps the rule as read so far
				return;
			}
			break;
		}
		}
	}

	/**
	 * Reads field values from WDJava repetition for a specific field.
	 * <p>
	 * Called during construction from WDRepetition to extract the values of the given field index.
	 * </p>
	 *
	 * @param repetition
	 *            the WDRepetition source.
	 * @param fields
	 *            the parsed fields of the repetition.
	 * @param field
	 *            the field index to read (1=MINUTE, 2=HOUR, 3=DAY OF MONTH, 4=MONTH, 5=DAY OF WEEK).
	 * @return list of values in the specified field, or null when the field only holds an interval.
	 */
	public List readValues(final WDRepetition repetition, final RepetitionFields fields, final int field) {
		List list = null;
		final Set values = fields.getValues(field);
		if (values == null || values.isEmpty()) {
			return list;
		}
		EWDPropriete propriete;
		switch (field) {
		case 1: {
			this.frequency = Frequency.MINUTELY;
			propriete = EWDPropriete.PROP_MINUTE;
			break;
		}
		case 2: {
			this.frequency = Frequency.DAILY;
			propriete = EWDPropriete.PROP_HEURE;
			break;
		}
		case 3: {
			this.frequency = Frequency.DAILY;
			propriete = EWDPropriete.PROP_JOURDUMOIS;
			break;
		}
		case 4: {
			this.frequency = Frequency.MONTHLY;
			propriete = EWDPropriete.PROP_MOIS;
			break;
		}
		case 5: {
			this.frequency = Frequency.DAILY;
			propriete = EWDPropriete.PROP_JOURDELASEMAINE;
			break;
		}
		default: {
			propriete = null;
			break;
		}
		}
		// 99 marks an interval pattern instead of a list of values
		if (values.contains(Integer.valueOf(99))) {
			String pattern = repetition.getProp(propriete).getString();
			if (!StringHelper.isEmpty(pattern)) {
				if ((pattern = pattern.trim()).startsWith(labels[0]) && pattern.length() > 2) {
					final int parsedInterval = CoreUtils.parseInt(pattern.substring(2));
					if (parsedInterval > 0) {
						this.interval = Integer.valueOf(parsedInterval);
					}
				}
			}
		}
		else {
			final Set fieldValues = fields.getValues(field);
			if (field == 5) {
				list = new LinkedList<RankedWeekday>();
				for (final Integer dayNumber : (Set<Integer>) fieldValues) {
					list.add(new RankedWeekday(DayOfWeek.valueOfDayNumber(dayNumber)));
				}
			}
			else {
				list = new LinkedList(fieldValues);
			}
		}
		return list;
	}

	private final String joinValues(final List list) {
		String string;
		if (((list != null) ? list.size() : 0) == 0) {
			string = "";
		}
		else {
			final StringBuilder sb = new StringBuilder();
			for (final Object item : list) {
				if (sb.length() > 0) {
					sb.append(',');
				}
				sb.append(item.toString());
			}
			string = sb.toString();
		}
		return string;
	}

	private static String decrypt(final char[] chars) {
		for (int n = chars.length, i = 0; n > i; ++i) {
			final char c = chars[i];
			chars[i] = (char) (c ^ ((i % 5 != 0) ? ((i % 5 != 1) ? ((i % 5 != 2) ? ((i % 5 != 3) ? 'i' : 'W') : 'M') : '\u0010') : '\''));
		}
		return new String(chars).intern();
	}

	private static char[] toChars(final String s) {
		final char[] charArray = s.toCharArray();
		if (charArray.length < 2) {
			charArray[0] ^= 'i';
		}
		return charArray;
	}

	/**
	 * Converts this repetition rule to WDJava WDRepetition.
	 *
	 * @param startDate
	 *            the reference start date for calculating repetition pattern.
	 * @return the corresponding {@link WDRepetition}, or null if the rule cannot be expressed.
	 */
	public final WDRepetition toRepetition(final SimpleDateTime startDate) {
		if (this.daysOfYear == null && this.seconds == null && this.setPositions == null && this.weeks == null) {
			String weekdayText = "";
			String dayText = "";
			String hourText = "";
			String minuteText = "";
			String monthText = "";
			if (this.frequency != null) {
				switch (this.frequency) {
				case SECONDLY: {
					return null;
				}
				case MINUTELY: {
					if (!startDate.hasTime()) {
						return null;
					}
					minuteText = ((this.interval.intValue() <= 1) ? "" : (labels[0] + this.interval));
					break;
				}
				case HOURLY: {
					if (!startDate.hasTime()) {
						return null;
					}
					hourText = ((this.interval.intValue() <= 1) ? "" : (labels[0] + this.interval));
					break;
				}
				case DAILY: {
					break;
				}
				case WEEKLY: {
					if (this.weekdays != null && this.weekdays.size() > 0) {
						if (this.frequency != Frequency.WEEKLY) {
							return null;
						}
						for (final RankedWeekday weekday : this.weekdays) {
							if (weekday.getIndex() != null) {
								return null;
							}
							if (!weekdayText.equals("")) {
								weekdayText += ",";
							}
							weekdayText += String.valueOf(CalendarHelper.toDayNumber(weekday.getDay().getCalendarConstant()));
						}
					}
					else {
						final Calendar calendar = CoreUtils.newCalendar();
						calendar.setTime(startDate.toLocalDate());
						weekdayText = String.valueOf(CalendarHelper.toDayNumber(calendar.get(Calendar.DAY_OF_WEEK)));
					}
					break;
				}
				case MONTHLY: {
					dayText = (this.daysOfMonth != null && !this.daysOfMonth.isEmpty()) ? this.joinValues(this.daysOfMonth) : String.valueOf(startDate.getDay());
					monthText = ((this.interval.intValue() <= 1) ? "" : (labels[0] + this.interval));
					break;
				}
				case YEARLY: {
					if (this.interval.intValue() > 1) {
						return null;
					}
					dayText = String.valueOf(startDate.getDay());
					monthText = String.valueOf(startDate.getMonth());
					break;
				}
				default: {
					break;
				}
				}
			}
			String minuteValue;
			if (minuteText.equals("")) {
				minuteValue = (minuteText += this.joinValues(this.minutes));
			}
			else {
				minuteValue = minuteText;
			}
			String hourValue;
			if (hourText.equals("")) {
				hourValue = (hourText += this.joinValues(this.hours));
			}
			else {
				hourValue = hourText;
			}
			String monthValue;
			if (monthText.equals("")) {
				monthValue = (monthText += this.joinValues(this.months));
			}
			else {
				monthValue = monthText;
			}
			final WDRepetition repetition = new WDRepetition();
			repetition.setProp(EWDPropriete.PROP_TYPE, 4);
			repetition.setProp(EWDPropriete.PROP_MINUTE, minuteValue);
			repetition.setProp(EWDPropriete.PROP_HEURE, hourValue);
			repetition.setProp(EWDPropriete.PROP_JOURDUMOIS, dayText);
			repetition.setProp(EWDPropriete.PROP_JOURDELASEMAINE, weekdayText);
			repetition.setProp(EWDPropriete.PROP_MOIS, monthValue);
			if (this.endDate != null) {
				repetition.setProp(EWDPropriete.PROP_DATEFIN, this.endDate.toDateTime(TimeZone.getDefault()));
				repetition.setProp(EWDPropriete.PROP_TYPEFIN, 2);
			}
			else if (this.occurrences != null && this.occurrences.intValue() > 0) {
				repetition.setProp(EWDPropriete.PROP_OCCURRENCE, this.occurrences.intValue());
				repetition.setProp(EWDPropriete.PROP_TYPEFIN, 1);
			}
			else {
				repetition.setProp(EWDPropriete.PROP_TYPEFIN, 0);
			}
			return repetition;
		}
		return null;
	}

	/**
	 * Gets the list of second refinements.
	 *
	 * @return list of second values, or null if not set.
	 */
	public List<Integer> getSeconds() {
		return this.seconds;
	}

	/**
	 * Gets the repetition frequency.
	 *
	 * @return frequency (DAILY, WEEKLY, etc.).
	 */
	public Frequency getFrequency() {
		return this.frequency;
	}

	/**
	 * Gets the end date of the recurrence.
	 *
	 * @return a copy of the end date, or null if not set.
	 */
	public SimpleDateTime getEndDate() {
		return (this.endDate != null) ? new SimpleDateTime(this.endDate) : null;
	}

	/**
	 * Gets the list of day-of-year refinements.
	 *
	 * @return list of days of year, or null if not set.
	 */
	public List<Integer> getDaysOfYear() {
		return this.daysOfYear;
	}

	/**
	 * Gets the list of week refinements.
	 *
	 * @return list of weeks, or null if not set.
	 */
	public List<Integer> getWeeks() {
		return this.weeks;
	}

	/**
	 * Gets the interval (recurrence value).
	 *
	 * @return interval, or null if not set.
	 */
	public Integer getInterval() {
		return this.interval;
	}

	/**
	 * Gets the number of occurrences limit.
	 *
	 * @return number of occurrences, or null if not set.
	 */
	public Integer getOccurrences() {
		return this.occurrences;
	}

	/**
	 * Gets the list of set-position refinements.
	 *
	 * @return list of set positions, or null if not set.
	 */
	public List<Integer> getSetPositions() {
		return this.setPositions;
	}

	/**
	 * Gets the list of day-of-month refinements.
	 *
	 * @return list of day-of-month values, or null if not set.
	 */
	public List<Integer> getDaysOfMonth() {
		return this.daysOfMonth;
	}

	/**
	 * Gets the list of minute refinements.
	 *
	 * @return list of minute values, or null if not set.
	 */
	public List<Integer> getMinutes() {
		return this.minutes;
	}

	/**
	 * Gets the list of month refinements.
	 *
	 * @return list of month values, or null if not set.
	 */
	public List<Integer> getMonths() {
		return this.months;
	}

	/**
	 * Gets the list of weekday refinements.
	 *
	 * @return list of weekdays, or null if not set.
	 */
	public List<RankedWeekday> getWeekdays() {
		return this.weekdays;
	}

	/**
	 * Gets the list of hour refinements.
	 *
	 * @return list of hour values, or null if not set.
	 */
	public List<Integer> getHours() {
		return this.hours;
	}

	/**
	 * Converts this repetition rule to a textual form.
	 *
	 * @return a string representation of the rule.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		if (this.frequency != null) {
			sb.append(labels[4]).append(this.frequency.name());
		}
		if (this.endDate != null) {
			sb.append(';').append(labels[2]).append(this.endDate.format(true, false));
		}
		else if (this.occurrences != null) {
			sb.append(';').append(labels[11]).append(this.occurrences);
		}
		if (interval != null) {
			sb.append(';').append(labels[5]).append(this.interval);
		}
		if (weeks != null) {
			sb.append(';').append(labels[9]).append(joinValues(this.weeks));
		}
		if (hours != null) {
			sb.append(';').append(labels[3]).append(joinValues(this.hours));
		}
		if (minutes != null) {
			sb.append(';').append(labels[1]).append(joinValues(this.minutes));
		}
		if (setPositions != null) {
			sb.append(';').append(labels[6]).append(joinValues(this.setPositions));
		}
		if (months != null) {
			sb.append(';').append(labels[10]).append(joinValues(this.months));
		}
		if (daysOfMonth != null) {
			sb.append(';').append(labels[7]).append(joinValues(this.daysOfMonth));
		}
		if (seconds != null) {
			sb.append(';').append(labels[8]).append(joinValues(this.seconds));
		}
		if (daysOfYear != null) {
			sb.append(';').append(labels[13]).append(joinValues(this.daysOfYear));
		}
		if (weekdays != null && !weekdays.isEmpty()) {
			sb.append(';').append(labels[12]);
			int i = 0;
			for (final RankedWeekday weekday : weekdays) {
				if (i > 0) {
					sb.append(',');
				}
				final String abbreviation = weekday.getDay().getAbbreviation();
				final Integer index = weekday.getIndex();
				sb.append((index != null) ? (index + abbreviation) : abbreviation);
				++i;
			}
		}
		return sb.toString();
	}
}
