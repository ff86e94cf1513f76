/*
 * Makes TimeZoneItem instances, either empty or from the raw text and parameters; the value type
 * is ignored.
 */
package fr.pcsoft.wdjava.agenda;

final class TimeZoneItemCreator implements PropertyCreator<TimeZoneItem>
{
	public TimeZoneItem createEmpty() {
		return new TimeZoneItem();
	}
	
	public TimeZoneItem createFrom(String raw, ValueType type, SettingsMap parameters) {
		return new TimeZoneItem(raw, parameters);
	}
}
