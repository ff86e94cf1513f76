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
		return parseText(value);
	}

	public String parseText(String rawValue) {
		return rawValue;
	}
}
