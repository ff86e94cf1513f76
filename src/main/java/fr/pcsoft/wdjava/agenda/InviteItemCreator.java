/*
 * Builds InviteItem objects. createFrom passes the raw value through PairedTextItem.extractValue
 * and pairs the result with a label taken from the parameters under labelKey. labelKey is computed
 * once, when the class loads.
 */
package fr.pcsoft.wdjava.agenda;

final class InviteItemCreator implements
                          PropertyCreator<InviteItem> {
    /**
     * Clé du paramètre portant le libellé.
     */
    private static final String labelKey = decodeString(toCharArray(""));

    @Override
    public InviteItem createEmpty() {
        return new InviteItem();
    }

    @Override
    public InviteItem createFrom(String value, ValueType type,
                                 SettingsMap parameters) {
        // The value type is not used; the text passed on is whatever PairedTextItem.extractValue
        // returns.
        value = PairedTextItem.extractValue(value);

        // A null parameter map gives an empty label; otherwise the first value stored under
        // labelKey is used.
        return new InviteItem((parameters != null ? parameters.getFirst(labelKey)
                                             : ""), value);
    }

    /**
     * Changes the array in place, XOR-ing each char with one of five masks chosen by its position
     * mod 5, and then interns the result.
     */
    private static String decodeString(char[] source) {
        for (int i = 0, len = source.length; len > i; ++i) {
            char src = source[i];
            char msk;
            switch (i % 5) {
                case 0: {
                    msk = 0x4e;
                }
                break;
                case 1: {
                    msk = 0x5e;
                }
                break;
                case 2: {
                    msk = 0x3e;
                }
                break;
                case 3: {
                    msk = 0x25;
                }
                break;
                default: {
                    msk = 0x27;
                }
                break;
            }
            source[i] = (char) (src ^ msk);
        }
        return new String(source).intern();
    }

    private static char[] toCharArray(String source) {
        char[] result = source.toCharArray();
        // An input of one char gets an extra XOR on its only char before decodeString runs.
        if (result.length < 2) {
            result[0] = (char) (result[0] ^ 0x27);
        }
        return result;
    }
}
