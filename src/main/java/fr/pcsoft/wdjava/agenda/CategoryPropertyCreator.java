/*
 * Creates CategoryProperty objects, either empty or from a raw value and its parameters;
 * createFrom drops the value type argument.
 */
package fr.pcsoft.wdjava.agenda;

final class CategoryPropertyCreator implements PropertyCreator<CategoryProperty> {

    @Override
    public CategoryProperty createEmpty() {
        return new CategoryProperty();
    }

    @Override
    public CategoryProperty createFrom(String value, ValueType type, SettingsMap parameters) {
        return new CategoryProperty(value, parameters);
    }
}
