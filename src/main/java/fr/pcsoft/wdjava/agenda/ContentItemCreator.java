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
		return new ContentItem(null);
	}

	/**
	 * Creates a {@link ContentItem} from a property name and its settings.
	 *
	 * @param tagName
	 *            the property name.
	 * @param params
	 *            the property parameters.
	 * @param value
	 *            the property settings.
	 * @return the created {@link ContentItem}.
	 */
	@Override
	public ContentItem createFrom(String tagName, AttributeMap params, SettingsMap value) {
		return new ContentItem(tagName, value);
	}

}
