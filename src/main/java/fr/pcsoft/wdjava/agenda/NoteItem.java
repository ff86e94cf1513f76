package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.EWDPropriete;

/**
 * Property representing the note/comment of an agenda item.
 * <p>
 * This property stores one optional user note for an event or task.
 * </p>
 *
 */
final class NoteItem extends StringItem {

    public static final String TAG_NAME;
    public static final PropertyCreator<NoteItem> CREATOR;

    static {
        TAG_NAME = decrypt(toChars(""));
        CREATOR = new NoteItemCreator();
    }

    /**
     * Constructor for the creator of this type.
     */
    NoteItem() {
    }

    /**
     * Internal constructor with value and parameters.
     */
    protected NoteItem(final String s, final SettingsMap settings) {
        super(s, settings);
    }

    private static String decrypt(final char[] chars) {
        for (int n = chars.length, i = 0; n > i; ++i) {
            final char c = chars[i];
            chars[i] = (char) (c ^ ((i % 5 != 0) ? ((i % 5 != 1) ? ((i % 5 != 2) ? ((i % 5 != 3) ? 'm' : '\f') : '\u0010') : '*') : '\u001f'));
        }
        return new String(chars).intern();
    }

    private static char[] toChars(final String s) {
        final char[] charArray = s.toCharArray();
        if (charArray.length < 2) {
            charArray[0] ^= 'm';
        }
        return charArray;
    }

    /**
     * @return the tag name for this property.
     */
    @Override
    protected String getTypeName() {
        return NoteItem.TAG_NAME;
    }

    /**
     * @return the {@link EWDPropriete#PROP_NOTE} identifier.
     */
    @Override
    protected EWDPropriete getIdProperty() {
        return EWDPropriete.PROP_NOTE;
    }
}
