/*
 * parse splits a rule on ';' into KEY=values items and collects each key's comma-separated values
 * in a MultiValueMap. It then reads the frequency, end date, count, interval and numeric lists
 * into a RecurrenceBuilder, matches each weekday entry against a pattern, and builds a
 * RepetitionData. format simply returns RepetitionData.toString. All key names come from keys,
 * which is computed once when the class loads.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.utils.MultiValueMap;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Interprétation et mise en forme des règles de récurrence.
 * */
final class RecurrenceRuleConverter implements Converter<RepetitionData>
{
	/**
	 * parse uses the entries by position: 8 frequency, 0 end date, 6 count, 7 interval, 3 weekday
	 * list, 9 weekday pattern, and the others the numeric lists.
	 */
	private static final String keys[] = {
		decode(toChars("",'.')),
		decode(toChars("",'.')),
		decode(toChars("",'.')),
		decode(toChars("",'.')),
		decode(toChars("",'.')),
		decode(toChars("",'.')),
		decode(toChars("",'.')),
		decode(toChars("",'.')),
		decode(toChars("",'.')),
		decode(toChars("",'.')),
		decode(toChars("",'.')),
		decode(toChars("",'.')),
		decode(toChars("",'.')),
		decode(toChars("",'.')) };

	/**
	 * Récupération des paramètres de récurrence par leur nom.
	 * */
	private <T> T getFirstValue(MultiValueMap<String, String> values, String name, Converter<T> converter) {
		// Only the first value is converted and later ones are ignored; a missing or empty list
		// gives null without calling the converter.
		List<String> temp = values.get(name);
		return (temp != null && !temp.isEmpty()) ? converter.parse(temp.get(0)) : null;
	}

	/**
	 * Récupération d'une énumération de paramètres associés à une clef.
	 * */
	private List<Integer> getValues(MultiValueMap<String, String> parameters, String key) {
		// Gives null rather than an empty list when the key is absent, so each builder add method
		// then receives null; values keep their order, so "1" and "15" give a two-element list.
		List<Integer> result = null;
		if (parameters.containsKey(key)) {
			result = new LinkedList<Integer>();
			Iterator<String> it = parameters.get(key).iterator();
			while (it.hasNext())
				result.add(AgendaCodec.intConverter.parse(it.next()));
		}
		return result;
	}

	private static char[] toChars(String s, char c)
	{
		char[] a = s.toCharArray();
		// A one-char string gets its only char XOR-ed with c before decode runs.
		if(a.length < 2)
			a[0] ^= c;
		return a;
	}

	private static String decode(char[] c)
	{
		// XORs each char in place with one of five masks chosen by position mod 5.
		for (int j = 0, l = c.length; l > j; j++) {
			char c2 = c[j];
			switch(j % 5) {
				case 0:
					c2 = (char)(c2 ^ ',');
					break;
				case 1:
					c2 = (char)(c2 ^ '~');
					break;
				case 2:
					c2 = (char)(c2 ^ 'o');
					break;
				case 3:
					c2 = (char)(c2 ^ '4');
					break;
				default:
					c2 = (char)(c2 ^ '.');
					break;
				}
			c[j] = c2;
		}
		return new String(c).intern();
	}

	public String format(RepetitionData data) {
		return data.toString();
	}

	/**
	 * Interprétation d'une chaîne composée de paramètres de récurrence.
	 * 
	 * @param rawString
	 *            Les paramètres sous forme de regle.
	 * 
	 * @return Un modèle initialisé et prêt à l'emploi.
	 * */
	public RepetitionData parse(String rawString) {
		MultiValueMap<String, String> parameters = new MultiValueMap<String, String>();
		// Each ';'-separated item is kept as text here and split into key and values below.
		List<String> values = AgendaCodec.splitValues(rawString, ';', new IdentityConverter(this));
		Iterator<String> it = values.iterator();
		while (it.hasNext()) {
			String current = it.next();
			int index = current.indexOf('=');
			// An item with no '=' (index -1) or an empty key (index 0) is skipped, so "X=1" is
			// kept while "=1" and "X" are dropped.
			if (index > 0) {
				// Keys are upper-cased, so "x=1" and "X=1" share one entry; a repeated key adds
				// its values to those already there.
				String key = AgendaCodec.unescapeValue(current.substring(0, index).toUpperCase());
				// The text after '=' is split on ',', so "A=1,2" stores 1 and 2 under A.
				parameters.addAll(key, AgendaCodec.splitValues(current.substring(index + 1), ',', AgendaCodec.stringConverter));
			}
		}

		RecurrenceBuilder model = new RecurrenceBuilder();
		// An unknown frequency name reaches the builder as null.
		model.setFrequency(getFirstValue(parameters, keys[8], new FrequencyConverter(this)));
		model.setUntil(getFirstValue(parameters, keys[0], AgendaCodec.dateTimeConverter));
		model.setOccurrences(getFirstValue(parameters, keys[6], AgendaCodec.intConverter));
		model.setInterval(getFirstValue(parameters, keys[7], AgendaCodec.intConverter));
		model.addByMonth(getValues(parameters, keys[13]));
		model.addBySetPos(getValues(parameters, keys[2]));
		model.addByMonthDay(getValues(parameters, keys[11]));
		model.addByWeekNo(getValues(parameters, keys[1]));
		model.addByYearDay(getValues(parameters, keys[5]));
		model.addByHour(getValues(parameters, keys[12]));
		model.addByMinute(getValues(parameters, keys[4]));
		model.addBySecond(getValues(parameters, keys[10]));

		// Jours de la semaine, éventuellement précédés d'un rang
		Pattern pWeekday = Pattern.compile(keys[9]);
		// The pattern is compiled again on every call.
		List<String> rawWeekdays = parameters.get(keys[3]);
		if (rawWeekdays != null)
			for (String rawWeekday : rawWeekdays) {
				Matcher mWeekday = pWeekday.matcher(rawWeekday);
				// find() looks for a match anywhere in the value, and a value with no match is
				// skipped.
				if (mWeekday.find()) {
					// Group 2 must be a known day code; any other value is dropped without error.
					DayOfWeek dayOfWeek = DayOfWeek.valueOfAbbr(mWeekday.group(2));
					if (dayOfWeek != null) {
						String rankText = mWeekday.group(1);
						// If group 1 captured "2" and group 2 "TU", this adds rank 2 with TUESDAY;
						// when group 1 matched nothing the rank is null.
						Integer rank = rankText != null ? Integer.valueOf(rankText) : null;
						model.addByDay(rank, dayOfWeek);
					}
				}
			}
		return model.build();
	}

}
