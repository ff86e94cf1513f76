/*
 * Creates PlaceItem objects, either empty or from a value and its attributes; the value type is
 * not used.
 */
package fr.pcsoft.wdjava.agenda;

final class PlaceItemCreator
	implements
		PropertyCreator<PlaceItem>
{
	@Override
	public PlaceItem createFrom(String p_value, ValueType p_type, SettingsMap p_attributes)
	{
		return new PlaceItem(p_value, p_attributes);
	}
	
	@Override
	public PlaceItem createEmpty()
	{
		return new PlaceItem();
	}
}
