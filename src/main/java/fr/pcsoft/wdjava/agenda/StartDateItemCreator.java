/*
 * Creates StartDateItem objects, either empty or from a value and its attributes; the value type
 * argument is not used.
 */
package fr.pcsoft.wdjava.agenda;

final class StartDateItemCreator
	implements
		PropertyCreator<StartDateItem>
{
	@Override
	public StartDateItem createFrom(String p_value, ValueType p_type, SettingsMap p_attributes)
	{
		return new StartDateItem(p_value, p_attributes);
	}

	@Override
	public StartDateItem createEmpty()
	{
		return new StartDateItem();
	}
}
