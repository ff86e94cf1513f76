package fr.pcsoft.wdjava.agenda;

/**
 * Conversion de valeurs textuelles du modèle vers le format iCalendar et inversement.
 * */
final class StringConverter implements Converter<String>
{

	public String parse(String value) {
		return parseText(value);
	}

	public String format(String value) {
		return formatString(value);
	}

	/**
	 * Applique un encodage des contrôleurs d'une valeur de chaîne textuelle.
	 * */
	public String formatString(String value) {
		return AgendaCodec.escapeValue(value);
	}

	/**
	 * Applique un décodage des contrôleurs d'une valeur de chaîne textuelle.
	 * */
	public String parseText(String rawValue) {
		return AgendaCodec.unescapeValue(rawValue);
	}
}
