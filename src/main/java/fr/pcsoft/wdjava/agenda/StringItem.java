package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.utils.StringHelper;

/**
 * Base class for properties stored as a simple string value.
 * <p>
 * This abstract class simplifies string-valued properties by providing default implementations for
 * {@link #load(WDObjet)}, {@link #store(WDObjet)}, {@link #createDefault()}, and
 * {@link #isEmpty()}. Subclasses need only provide the type name and ID property.
 * </p>
 *
 */
abstract class StringItem extends ValueProperty<String> {

	/**
	 * Constructor for subclasses.
	 */
	protected StringItem() {
	}

	/**
	 * Instantiates with string value.
	 * <p>
	 * Delegates to {@link ValueProperty#ValueProperty(String, SettingsMap)}.
	 * </p>
	 */
	public StringItem(String value, SettingsMap settings) {
		super(value, settings);
	}

	/**
	 * Loads the string value onto a WDObjet.
	 */
	@Override
	protected void load(WDObjet target) {
		EWDPropriete propriete = getIdProperty();
		if (propriete != null)
			target.setProp(propriete, getValue());
	}

	/**
	 * @return {@code true} if the string value is empty.
	 */
	@Override
	public boolean isEmpty() {
		return StringHelper.isEmpty(getValue());
	}

	/**
	 * Extracts and stores the string value from an object.
	 */
	@Override
	public void store(WDObjet source) {
		setValue(source.getString());
	}

	/**
	 * @return the converter for string values, uses {@link AgendaCodec#stringConverter}.
	 */
	@Override
	protected Converter<String> getConverter() {
		return AgendaCodec.stringConverter;
	}

	/**
	 * Creates a default empty string value.
	 *
	 * @return {@code ""}.
	 */
	@Override
	protected String createDefault() {
		return "";
	}
}
