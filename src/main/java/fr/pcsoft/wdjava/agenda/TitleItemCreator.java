/*
 * Builds TitleItem objects for the factory, either through the package constructor or from a raw
 * value and its parameters. createFrom accepts a value type but never passes it on, so the
 * declared type does not change the title that is built.
 */
package fr.pcsoft.wdjava.agenda;

/**
 * Creator implementation for {@link TitleItem} instances.
 * <p>
 * This creator provides both default (empty) and parsed-instance generation for {@link TitleItem}.
 * </p>
 *
 */
final class TitleItemCreator implements PropertyCreator<TitleItem> {

	/**
	 * Creates an empty {@link TitleItem} instance for internal factory use.
	 *
	 * @return A non-null, not-yet-parsed {@link TitleItem}.
	 */
	@Override
	public TitleItem createEmpty() {
		return new TitleItem();
	}

	/**
	 * Creates a {@link TitleItem} from a property value and its parameters.
	 *
	 * @param value
	 *            the property value.
	 * @param type
	 *            the value type.
	 * @param parameters
	 *            the property parameters.
	 * @return the created {@link TitleItem}.
	 */
	@Override
	public TitleItem createFrom(String value, ValueType type, SettingsMap parameters) {
		return new TitleItem(value, parameters);
	}

}
