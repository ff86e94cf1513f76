/*
 * Single-value property whose text form comes from the subclass converter: parsed in the text
 * constructor and formatted back by getValueText.
 */
package fr.pcsoft.wdjava.agenda;

abstract class ValueProperty<T>
	extends
		BaseItem<T>
{
	protected T value;
	
	public ValueProperty()
	{
		// createDefault runs here, before any subclass constructor body.
		setValue(createDefault());
	}
	
	protected ValueProperty(String p_value, SettingsMap p_attributes)
	{
		super();
		attributes = p_attributes;
		setValue(getConverter().parse(p_value));
	}
	
	public void setValue(T p_value)
	{
		value = p_value;
	}
	
	@Override
	public String getValueText()
	{
		return getConverter().format(this.getValue());
	}
	
	protected abstract T createDefault();
	
	public T getValue()
	{
		return value;
	}
}
