/*
 * Builds UidItem instances, either empty or from a stored value and its parameters. createFrom
 * ignores the value type.
 */
package fr.pcsoft.wdjava.agenda;

final class UidItemCreator implements PropertyCreator<UidItem> {
    @Override
    public UidItem createEmpty() {
        return new UidItem();
    }

    @Override
    public UidItem createFrom(String value, ValueType type, SettingsMap parameters) {
        return new UidItem(value, parameters);
    }
}
