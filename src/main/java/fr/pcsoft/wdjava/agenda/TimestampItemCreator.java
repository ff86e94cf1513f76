/*
 * Creates TimestampItem objects, either empty or from a raw value and its settings; the value type
 * is not used.
 */
package fr.pcsoft.wdjava.agenda;

final class TimestampItemCreator
    implements PropertyCreator<TimestampItem>
{
    @Override
    public TimestampItem createEmpty()
    {
        return new TimestampItem();
    }


    @Override
    public TimestampItem createFrom(String value, ValueType type, SettingsMap settings)
    {
        return new TimestampItem( value, settings );
    }


}
