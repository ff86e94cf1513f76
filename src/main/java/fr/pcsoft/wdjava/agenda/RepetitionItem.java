package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.rdv.WDRepetition;

/**
 * Property representing the recurrence/repetition aspect of an item.
 * <p>
 * This property wraps {@link WDRepetition} and provides bidirectional conversion to/from
 * {@link RepetitionData} for persistence.
 * </p>
 *
 */
final class RepetitionItem extends ValueProperty<RepetitionData> {

	/**
	 * Tag name of this property.
	 */
	public static final String TAG_NAME = decrypt(toChars(""));

	/**
	 * Factory for creating {@code RepetitionItem} instances.
	 */
	public static final PropertyCreator<RepetitionItem> CREATOR = new RepetitionItemCreator();

	/**
	 * Internal constructor for creator.
	 */
	RepetitionItem() {
	}

	/**
	 * Creates the property from its name and settings.
	 */
	protected RepetitionItem(String value, SettingsMap settings) {
		super(value, settings);
	}

	private static String decrypt(final char[] chars) {
		for (int n = chars.length, i = 0; n > i; ++i) {
			final char c = chars[i];
			chars[i] = (char) (c ^ ((i % 5 != 0) ? ((i % 5 != 1) ? ((i % 5 != 2) ? ((i % 5 != 3) ? 'o' : 'B') : ')') : '<') : '\u000b'));
		}
		return new String(chars).intern();
	}

	private static char[] toChars(final String s) {
		final char[] charArray = s.toCharArray();
		if (charArray.length < 2) {
			charArray[0] ^= 'o';
		}
		return charArray;
	}

	/**
	 * Loads the repetition onto a WDObjet.
	 * <p>
	 * If this property and {@link StartDateItem} both exist, creates a {@link WDRepetition} and
	 * assigns it to the item.
	 * </p>
	 */
	@Override
	protected void load(WDObjet target) {
		EWDPropriete propriete = getIdProperty();
		if (propriete != null) {
			RepetitionData repetitionData = getValue();
			if (repetitionData != null) {
				Node owner = getOwner();
				if (owner != null) {
					StartDateItem startDateItem = owner.getProperty(StartDateItem.class);
					if (startDateItem != null) {
						SimpleDateTime startDate = startDateItem.getValue();
						WDRepetition repetition = repetitionData.toRepetition(startDate);
						if (repetition != null) {
							target.setProp(EWDPropriete.PROP_AVECREPETITION, true);
							target.setProp(propriete, repetition);
						}
					}
				}
			}
		}
	}

	/**
	 * @return {@code true} if the repetition rule is not available (empty).
	 */
	@Override
	public boolean isEmpty() {
		return value == null;
	}

	/**
	 * @return the tag name for this property.
	 */
	@Override
	protected String getTypeName() {
		return TAG_NAME;
	}

	/**
	 * Extracts and stores the repetition from an object.
	 */
	@Override
	public void store(WDObjet source) {
		WDRepetition rdvRepetition = source.checkType(WDRepetition.class);
		if (rdvRepetition != null)
			setValue(new RepetitionData(rdvRepetition));
	}

	/**
	 * @return the converter for the {@link RepetitionData}, uses
	 *         {@link AgendaCodec#repetitionConverter}.
	 */
	@Override
	protected Converter<RepetitionData> getConverter() {
		return AgendaCodec.repetitionConverter;
	}

	/**
	 * Returns the property identifier in the WDJava object model.
	 */
	@Override
	protected EWDPropriete getIdProperty() {
		return EWDPropriete.PROP_REPETITION;
	}

	/**
	 * Creates a default empty Repetition.
	 */
	@Override
	protected RepetitionData createDefault() {
		return new RepetitionData();
	}
}
