package fr.pcsoft.wdjava.agenda;

/**
 * Creator implementation for {@link ContentItem} instances.
 * <p>
 * This creator provides both default (empty) and parsed-instance generation for
 * {@link ContentItem}.
 * </p>
 *
 */
final class ContentItemCreator implements PropertyCreator<ContentItem> {

	/**
	 * Creates an empty {@link ContentItem} instance for internal factory use.
	 *
	 * @return A non-null, not-yet-parsed {@link ContentItem}.
	 */
	@Override
	public ContentItem createEmpty() {
		return new ContentItem();
	}

	/**
	 * Creates a {@link ContentItem} from a property value and its parameters.
	 *
	 * @param value
	 *            the property value.
	 * @param type
	 *            the value type.
	 * @param parameters
	 *            the property parameters.
	 * @return the created {@link ContentItem}.
	 */
	@Override
	public ContentItem createFrom(String value, ValueType type, SettingsMap parameters) {
		return new ContentItem(value, parameters);
	}

}
