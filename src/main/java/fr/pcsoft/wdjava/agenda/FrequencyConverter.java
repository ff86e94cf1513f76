package fr.pcsoft.wdjava.agenda;

/**
 * Turns rule text into a Frequency and back; format writes the constant's name, such as WEEKLY.
 */
class FrequencyConverter implements Converter<Frequency> {
    final RecurrenceRuleConverter parser;

    FrequencyConverter(RecurrenceRuleConverter parser) {
        this.parser = parser;
    }

    @Override
    public String format(Frequency value) {
        return value.toString();
    }

    @Override
    public Frequency parse(String value) {
        Frequency result = null;
        try {
            // Upper-casing first lets "weekly" parse as WEEKLY; a name that is not a constant ends
            // in the catch, and the result is null.
            result = Frequency.valueOf(value.toUpperCase());
        } catch (IllegalArgumentException e) {
            // On n'a pas réussi à l'interpréter.
        }
        return result;
    }
}
