/*
 * Builds EndDateProperty objects for the factory, either through the package constructor or
 * through the one that takes a raw value and its parameters. createFrom receives a value type but
 * never uses it, so the same text always gives the same kind of property whatever type was
 * declared.
 */
package fr.pcsoft.wdjava.agenda;

/**
 * Creator implementation for {@link EndDateProperty} instances.
 * <p>
 * This creator provides both default (empty) and parsed-instance generation for
 * {@link EndDateProperty}.
 * </p>
 *
 */
final class EndDatePropertyCreator implements PropertyCreator<EndDateProperty> {

	/**
	 * Creates an empty {@link EndDateProperty} instance for internal factory use.
	 *
	 * @return A non-null, not-yet-parsed {@link EndDateProperty}.
	 */
	@Override
	public EndDateProperty createEmpty() {
		return new EndDateProperty();
	}

	/**
	 * Creates an {@link EndDateProperty} from a property value and its parameters.
	 *
	 * @param value
	 *            the property value.
	 * @param type
	 *            the value type.
	 * @param parameters
	 *            the property parameters.
	 * @return the created {@link EndDateProperty}.
	 */
	@Override
	public EndDateProperty createFrom(String value, ValueType type, SettingsMap parameters) {
		return new EndDateProperty(value, parameters);
	}

}
