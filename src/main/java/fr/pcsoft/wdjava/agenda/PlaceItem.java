/*
 * A string-valued calendar property mapped to the WD location identifier PROP_LIEU. Value handling
 * comes from StringItem, and this class supplies only its type name and identifier.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.EWDPropriete;

final class PlaceItem
    extends StringItem
{


    /**
     * Factory the codec uses to create this property from parsed input.
     */
    public static final PropertyCreator<PlaceItem> CREATOR = new PlaceItemCreator();

    /**
     * Type name returned by getTypeName, computed once when the class is initialised.
     */
    public static final String tag = decode(toChars(""));



    // Decodes a string obfuscated with a rotating XOR key
    private static String decode(char[] enc_)
    {
        int len_ = enc_.length;
        for( int pos_ = 0 ; len_ > pos_ ; pos_++ )
        {
            char c_ = enc_[pos_];
            int key_;
            // The key is chosen by position modulo 5, so position 5 reuses key 65.
            switch( pos_%5 )
            {
                case 0:
                    key_ = 65;
                    break;
                case 1:
                    key_ = 79;
                    break;
                case 2:
                    key_ = 91;
                    break;
                case 3:
                    key_ = 48;
                    break;
                default:
                    key_ = 46;
                    break;
            }
            enc_[pos_] = (char)( key_ ^ c_ );
        }
        return new String(enc_).intern();
    }


    private static char[] toChars(String str)
    {
        char[] enc_ = str.toCharArray();
        // A one-character input has that character XORed with 0x2e (46, the case-4 key) before the
        // position-0 key 65 is applied.
        if( enc_.length < 2 )
        {
            enc_[0] = (char)( enc_[0] ^ 0x2e );
        }
        return enc_;
    }


    PlaceItem()
    {
        super();
    }


    protected PlaceItem(String value, SettingsMap settings)
    {
        super(value, settings);
    }


    @Override
    protected String getTypeName()
    {
        return tag;
    }


    @Override
    protected EWDPropriete getIdProperty()
    {
        return EWDPropriete.PROP_LIEU;
    }

}
