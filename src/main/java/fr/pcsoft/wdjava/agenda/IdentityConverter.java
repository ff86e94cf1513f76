/*
 * Passes string values through unchanged in both directions; format goes through formatString, so
 * a subclass can override that single point.
 */
package fr.pcsoft.wdjava.agenda;

/**
 * Conserve les valeurs en l'état, sans échappement.
 * */
class IdentityConverter implements Converter<String>
{
	final RecurrenceRuleConverter parser;

	IdentityConverter(RecurrenceRuleConverter parser) {
		this.parser = parser;
	}

	public String parse(String rawValue) {
		return rawValue;
	}

	public String format(String value) {
		return formatString(value);
	}

	public String formatString(String value) {
		return value;
	}
}
