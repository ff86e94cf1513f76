package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.EWDPropriete;

/**
 * Property representing the content/description of an agenda item.
 * <p>
 * This property stores the detailed description, notes, or body of an event or task.
 * </p>
 *
 */
final class ContentItem extends StringItem {

    public static final String TAG_NAME;
    public static final PropertyCreator<ContentItem> CREATOR;

    static {
        TAG_NAME = decrypt(toChars(""));
        CREATOR = new ContentItemCreator();
    }

    /**
     * Constructor for the creator of this type.
     */
    ContentItem() {
    }

    /**
     * Internal constructor with value and parameters.
     */
    protected ContentItem(final String s, final SettingsMap settings) {
        super(s, settings);
    }

    private static String decrypt(final char[] chars) {
        for (int n = chars.length, i = 0; n > i; ++i) {
            final char c = chars[i];
            chars[i] = (char) (c ^ ((i % 5 != 0) ? ((i % 5 != 1) ? ((i % 5 != 2) ? ((i % 5 != 3) ? 'N' : '\u0007') : '[') : '\f') : 'h'));
        }
        return new String(chars).intern();
    }

    private static char[] toChars(final String s) {
        final char[] charArray = s.toCharArray();
        if (charArray.length < 2) {
            charArray[0] ^= 'N';
        }
        return charArray;
    }

    /**
     * @return the tag name for this property.
     */
    @Override
    protected String getTypeName() {
        return ContentItem.TAG_NAME;
    }

    /**
     * @return the {@link EWDPropriete#PROP_CONTENU} identifier.
     */
    @Override
    protected EWDPropriete getIdProperty() {
        return EWDPropriete.PROP_CONTENU;
    }
}
