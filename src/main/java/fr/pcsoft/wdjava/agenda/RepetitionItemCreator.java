/*
 * Creates RepetitionItem objects, either empty or from a raw rule and its parameters, ignoring the
 * value type.
 */
package fr.pcsoft.wdjava.agenda;

final class RepetitionItemCreator implements PropertyCreator<RepetitionItem>
{
	public RepetitionItem createEmpty() {
		return new RepetitionItem();
	}

	public RepetitionItem createFrom(String raw, ValueType type, SettingsMap parameters) {
		return new RepetitionItem(raw, parameters);
	}
}
