/*
 * Property holding several values of type T, parsed from and written back to a single
 * comma-separated text through the subclass converter.
 */
package fr.pcsoft.wdjava.agenda;

import java.util.LinkedList;
import java.util.List;

abstract class ListProperty<T>
	extends
		BaseItem<T>
{
	private static final char SEPARATOR = ',';
	protected List<T> items;
	
	public ListProperty()
	{
		items = new LinkedList<T>();
	}
	
	public ListProperty(String p_value, SettingsMap p_attributes)
	{
		this();
		attributes = p_attributes;
		// Each comma-separated piece goes through the converter, so the text "a,b" gives two
		// items.
		for (T t_entry : AgendaCodec.splitValues(p_value, SEPARATOR, getConverter()))
			items.add(t_entry);
	}
	
	public void add(T p_element)
	{
		// add ignores null elements.
		if (p_element != null)
			items.add(p_element);
	}
	
	@Override
	public boolean isEmpty()
	{
		return items.isEmpty();
	}

	@Override
	public String getValueText()
	{
		return AgendaCodec.joinValues(items, SEPARATOR, getConverter());
	}

	public List<T> getItems()
	{
		return items;
	}
}
