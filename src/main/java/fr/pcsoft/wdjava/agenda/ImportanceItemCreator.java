/*
 * Creates ImportanceItem objects, either empty or from a raw value and its settings; the value
 * type argument is not used.
 */
package fr.pcsoft.wdjava.agenda;

final class ImportanceItemCreator
    implements PropertyCreator<ImportanceItem>
{
    @Override
    public ImportanceItem createEmpty()
    {
        return new ImportanceItem();
    }


    @Override
    public ImportanceItem createFrom(String value, ValueType type, SettingsMap settings)
    {
        return new ImportanceItem( value, settings );
    }


}
