package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.EWDPropriete;

import java.util.UUID;

final class UidItem extends StringItem {
    /**
     * Code identifiant la propriété.
     */
    public static final String typeName = decodeString(toCharArray(""));

    /**
     * Instance proposée pour la création des instances de ce type.
     */
    public static final PropertyCreator<UidItem> CREATOR = new UidItemCreator();


    /**
     * Constructeur utilisé par le créateur de ce type.
     */
    UidItem() {
        // Rien à faire
    }

    /**
     * Constructeur appelé en interne à partir d'une définition stockée dans
     * le WDAgenda
     *
     * @param uid   Code identifiant la propriété
     * @param parameters Paramètres de la propriété
     */
    protected UidItem(String uid, SettingsMap parameters) {
        super(uid, parameters);
    }

    /**
     * Crée un nouvel identifiant unique sous la forme d'une instance de
     * UidItem.
     *
     * @return Identifiant unique pour la propriété
     */
    public final static UidItem createWithRandomId() {
        UidItem uid = new UidItem();
        uid.setValue(UUID.randomUUID().toString());

        return uid;
    }

    @Override
    protected String getTypeName() {
        return typeName;
    }

    @Override
    protected EWDPropriete getIdProperty() {
        return EWDPropriete.PROP_ID;
    }

    private static String decodeString(char[] source) {
        for (int i = 0, len = source.length; len > i; ++i) {
            char src = source[i];
            char msk;
            switch (i % 5) {
                case 0: {
                    msk = 0x53;
                }
                break;
                case 1: {
                    msk = 0x76;
                }
                break;
                case 2: {
                    msk = 0x13;
                }
                break;
                case 3: {
                    msk = 0xf;
                }
                break;
                default: {
                    msk = 0x49;
                }
                break;
            }
            source[i] = (char) (src ^ msk);
        }
        return new String(source).intern();
    }

    private static char[] toCharArray(String source) {
        char[] result = source.toCharArray();
        if (result.length < 2) {
            result[0] = (char) (result[0] ^ 0x49);
        }
        return result;
    }
}
