package fr.pcsoft.wdjava.agenda;

/**
 * A simple pair of text values.
 * <p>
 * Stores two {@link String} values together, such as an identifier and an associated text.
 * </p>
 *
 */
final class TextPair {

	/**
	 * The first string value (label/identifier) of this pair.
	 */
	private String label;

	/**
	 * The second string value of this pair.
	 */
	private String value;

	/**
	 * Constructs a new {@code TextPair} with the specified label and value.
	 *
	 * @param label
	 *            the first text field of this pair.
	 * @param value
	 *            the second text field of this pair.
	 */
	public TextPair(String label, String value) {
		this.label = label;
		this.value = value;
	}

	/**
	 * Retrieves the first string value (key/label) of this pair.
	 *
	 * @return the label part of this pair.
	 */
	public final String getLabel() {
		return this.label;
	}

	/**
	 * Replaces the second string value of this pair.
	 *
	 * @param value
	 *            the new value part of this pair.
	 */
	public final void setValue(String value) {
		this.value = value;
	}

	/**
	 * Retrieves the second string value (value) of this pair.
	 *
	 * @return the value part of this pair.
	 */
	public final String getValue() {
		return this.value;
	}

	/**
	 * Replaces the first string value of this pair.
	 *
	 * @param label
	 *            the new label part of this pair.
	 */
	public final void setLabel(String label) {
		this.label = label;
	}
}
