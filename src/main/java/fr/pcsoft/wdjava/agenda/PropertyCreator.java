/*
 * Factory for one property class; it builds the property from parsed text and attributes, or
 * empty.
 */
package fr.pcsoft.wdjava.agenda;

interface PropertyCreator<T extends BaseItem>
{
	public T createFrom(String p_value, ValueType p_type, SettingsMap p_attributes);
	public T createEmpty();
}
