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
    public TimestampItem createFrom(String value, AttributeMap attributes, SettingsMap settings)
    {
        return new TimestampItem( value, settings );
    }


}
