package fr.pcsoft.wdjava.agenda;

final class BlockItemCreator
    implements PropertyCreator<PropertylessItem>
{
    @Override
    public PropertylessItem createEmpty()
    {
        return new PropertylessItem();
    }


    @Override
    public PropertylessItem createFrom(String value, AttributeMap attributes, SettingsMap settings)
    {
        return new PropertylessItem( value, settings );
    }


}
