package fr.pcsoft.wdjava.agenda;

interface PropertyCreator<T extends BaseItem>
{
	public T createFrom(String p_value, AttributeMap p_map, SettingsMap p_attributes);
	public T createEmpty();
}
