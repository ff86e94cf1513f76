/*
 * Keeps an appointment's repetition rule as a map of its nine rule properties and turns the five
 * pattern strings into sorted value sets, one per field. getProp and setProp send these nine
 * properties to the map and every other property to WDObjet. getFields reads the patterns through
 * getProp, so an unset pattern parses as an empty string, and hands each parsed set to
 * RepetitionFields by field number.
 */
package fr.pcsoft.wdjava.rdv;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.utils.RepetitionFields;

import java.text.ParseException;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * The repetition rule of an appointment.
 * <p>
 * PROP_TYPE: 0 daily, 1 weekly, 2 monthly, 3 yearly, 4 by the patterns.
 * PROP_TYPEFIN: 0 no end, 1 after PROP_OCCURRENCE repetitions, 2 on the date PROP_DATEFIN.
 * The patterns (PROP_MINUTE, PROP_HEURE, PROP_JOURDUMOIS, PROP_MOIS, PROP_JOURDELASEMAINE) are lists of
 * comma-separated numbers, or an interval: a two-character prefix followed by the step.
 */
public class WDRepetition extends WDObjet
{
	/** The value that marks an interval pattern among a field's values. */
	private static final int INTERVAL = 99;

	/**
	 * Only these properties are kept in the map; any other property goes to the WDObjet
	 * implementation.
	 */
	private static final Set<EWDPropriete> PROPERTIES = EnumSet.of(EWDPropriete.PROP_TYPE, EWDPropriete.PROP_TYPEFIN,
			EWDPropriete.PROP_OCCURRENCE, EWDPropriete.PROP_DATEFIN, EWDPropriete.PROP_MINUTE, EWDPropriete.PROP_HEURE,
			EWDPropriete.PROP_JOURDUMOIS, EWDPropriete.PROP_MOIS, EWDPropriete.PROP_JOURDELASEMAINE);

	/**
	 * An unset property from this set reads as the integer 0; PROP_DATEFIN reads as an empty
	 * WDDateHeure, and the patterns read as an empty string.
	 */
	private static final Set<EWDPropriete> INTEGERS = EnumSet.of(EWDPropriete.PROP_TYPE, EWDPropriete.PROP_TYPEFIN,
			EWDPropriete.PROP_OCCURRENCE);

	/**
	 * Holds only the values that were set; an EnumMap keeps one value per property, so setting a
	 * property again replaces the old value.
	 */
	private final EnumMap<EWDPropriete, WDObjet> properties = new EnumMap<EWDPropriete, WDObjet>(EWDPropriete.class);

	public WDRepetition()
	{
	}

	@Override
	public WDObjet getProp(EWDPropriete prop)
	{
		if (!PROPERTIES.contains(prop))
			return super.getProp(prop);
		WDObjet value = properties.get(prop);
		// The default is built anew on every call and never stored, so changing the returned
		// object leaves the property unset.
		if (value == null)
		{
			if (prop == EWDPropriete.PROP_DATEFIN)
				value = new WDDateHeure();
			else if (INTEGERS.contains(prop))
				value = new WDEntier(0);
			else
				value = new WDChaineU("");
		}
		return value;
	}

	@Override
	public void setProp(EWDPropriete prop, WDObjet value)
	{
		if (!PROPERTIES.contains(prop))
			super.setProp(prop, value);
		else
			properties.put(prop, value);
	}

	@Override
	public void setProp(EWDPropriete prop, String value)
	{
		// Stores a WDChaineU even for PROP_TYPE or PROP_OCCURRENCE, and getProp then returns that
		// string object rather than a WDEntier.
		setProp(prop, new WDChaineU(value));
	}

	@Override
	public void setProp(EWDPropriete prop, int value)
	{
		setProp(prop, new WDEntier(value));
	}

	public String getMonthPattern()
	{
		return getProp(EWDPropriete.PROP_MOIS).getString();
	}

	public String getDayOfMonthPattern()
	{
		return getProp(EWDPropriete.PROP_JOURDUMOIS).getString();
	}

	public String getDayOfWeekPattern()
	{
		return getProp(EWDPropriete.PROP_JOURDELASEMAINE).getString();
	}

	public String getHourPattern()
	{
		return getProp(EWDPropriete.PROP_HEURE).getString();
	}

	/**
	 * The pattern values by field: 1 minute, 2 hour, 3 day of the month, 4 month, 5 day of the week.
	 *
	 * @param reference The rule's reference date (the patterns do not depend on it).
	 * @throws ParseException If a pattern is neither a list of numbers nor an interval.
	 */
	public RepetitionFields getFields(WDDateHeure reference) throws ParseException
	{
		String[] patterns = { getProp(EWDPropriete.PROP_MINUTE).getString(), getHourPattern(), getDayOfMonthPattern(),
				getMonthPattern(), getDayOfWeekPattern() };
		RepetitionFields fields = new RepetitionFields();
		// Field numbers start at 1, so patterns[field - 1] pairs the minute pattern with field 1
		// and the day-of-week pattern with field 5; reordering the array changes this numbering.
		for (int field = 1; field <= patterns.length; field++)
			fields.setValues(field, parsePattern(patterns[field - 1]));
		return fields;
	}

	private static Set<Integer> parsePattern(String pattern) throws ParseException
	{
		// A TreeSet sorts the values and merges duplicates, so "5,1,5" gives {1, 5}.
		Set<Integer> values = new TreeSet<Integer>();
		int offset = 0;
		// split drops trailing empty tokens, and empty tokens between commas are skipped below, so
		// "" and "1,,2," parse without error; "" gives an empty set.
		for (String token : pattern.split(","))
		{
			String text = token.trim();
			// Nine digits at most keeps Integer.valueOf within int range.
			if (text.matches("\\d{1,9}"))
				values.add(Integer.valueOf(text));
			else if ((text.length() > 2) && text.substring(2).matches("\\d{1,9}"))
				values.add(INTERVAL);
			else if (!text.isEmpty())
				throw new ParseException(pattern, offset);
			// offset tracks where the next token starts, counting its comma. For "1,x" the
			// ParseException carries offset 2; for "1, x" it points at the space before the x.
			offset += token.length() + 1;
		}
		return values;
	}
}
