/*
 * Builds BuildInfoItem objects, either empty or from a raw value and its parameters; the value
 * type argument is never used.
 */
package fr.pcsoft.wdjava.agenda;

final class BuildInfoItemCreator implements PropertyCreator<BuildInfoItem>
{
	public BuildInfoItem createEmpty() {
		return new BuildInfoItem();
	}
	
	public BuildInfoItem createFrom(String raw, ValueType type, SettingsMap parameters) {
		return new BuildInfoItem(raw, parameters);
	}
}
