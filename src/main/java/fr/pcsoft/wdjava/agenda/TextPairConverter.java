/*
 * Converts TextPair values to and from text. format writes only the pair's value behind a fixed
 * prefix, and parse splits the text with TextHelper.splitParts into a kind and a content. The
 * prefix is built once, when the class loads, by unmasking a literal with XOR.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.utils.StringHelper;
import fr.pcsoft.wdjava.core.utils.TextHelper;

/**
 * Convertisseur des couples de textes.
 */
final class TextPairConverter implements Converter<TextPair> {
    /**
     * Préfixe placé devant la valeur formatée.
     */
    private static final String decodedPrefix = decodeString(toCharArray(""));

    /**
     * Schéma de décodage utilisé pour les chaines.
     *
     * @param source Chaine codée
     * @return Texte décodé
     */
    private static String decodeString(char[] source) {
        for (int i = 0, len = source.length; len > i; ++i) {
            char src = source[i];
            char msk;
            // The mask cycles every five characters, so character i is unmasked with the value
            // chosen by i % 5.
            switch (i % 5) {
                case 0: {
                    msk = 0x21;
                }
                break;
                case 1: {
                    msk = 0x1;
                }
                break;
                case 2: {
                    msk = 0x5c;
                }
                break;
                case 3: {
                    msk = 0xc;
                }
                break;
                default: {
                    msk = 0x22;
                }
                break;
            }
            source[i] = (char) (src ^ msk);
        }
        return new String(source).intern();
    }

    /**
     * Conversion d'une chaine en tableau de caractères.
     */
    private static char[] toCharArray(String source) {
        char[] result = source.toCharArray();
        if (result.length < 2) {
            result[0] = (char) (result[0] ^ 0x22);
        }
        return result;
    }

    /*
     * (non-Javadoc)
     * @see fr.pcsoft.wdjava.agenda.Converter#format(java.lang.Object)
     */
    @Override
    public String format(TextPair value) {
        String t = (value != null ? value.getValue() : "");
        // A null pair or an empty value gives an empty string without the prefix. The pair's kind
        // is never part of the output.
        return (!StringHelper.isEmpty(t) ? decodedPrefix + t : "");
    }

    /*
     * (non-Javadoc)
     * @see fr.pcsoft.wdjava.agenda.Converter#parse(java.lang.String)
     */
    @Override
    public TextPair parse(String source) {
        String[] parts = TextHelper.splitParts(source);
        // Missing parts become empty strings. A source that splits into a single part gives a pair
        // whose content is empty.
        String kind = (parts.length > 0 ? parts[0] : "");
        String content = (parts.length > 1 ? parts[1] : "");

        return new TextPair(kind, content);
    }
}
