package fr.pcsoft.wdjava.agenda;

final class DateItemCreator
    implements PropertyCreator<ImportanceItem>
{
    @Override
    public ImportanceItem createEmpty()
    {
        return new ImportanceItem( null );
    }


    @Override
    public ImportanceItem createFrom(String value, AttributeMap attributes, SettingsMap settings)
    {
        return new ImportanceItem( value, settings );
    }


}
