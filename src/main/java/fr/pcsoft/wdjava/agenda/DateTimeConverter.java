/*
 * Converts text to SimpleDateTime and back; format writes the time part only when the value has
 * one.
 */
package fr.pcsoft.wdjava.agenda;

final class DateTimeConverter implements Converter<SimpleDateTime>
{
	public SimpleDateTime parse(String rawValue) {
		return SimpleDateTime.parse(rawValue);
	}

	public String format(SimpleDateTime value) {
		return value.format(value.hasTime(), false);
	}
}
