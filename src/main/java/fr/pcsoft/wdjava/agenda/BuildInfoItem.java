/*
 * Builds a string-valued calendar property whose text combines the product name with the build
 * field of the application version, and which maps to no WD property identifier. createBuildInfo
 * is the factory that fills in the value, while CREATOR lets the codec build instances from parsed
 * input.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.application.ApplicationVersion;
import fr.pcsoft.wdjava.core.application.VersionField;
import fr.pcsoft.wdjava.core.info.ProductInfo;
import fr.pcsoft.wdjava.core.utils.StringFormatter;

final class BuildInfoItem
    extends StringItem
{


    /**
     * Shared factory the codec uses to build this property from a parsed value and its settings.
     */
    public static final PropertyCreator<BuildInfoItem> CREATOR = new BuildInfoItemCreator();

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
            // The key repeats every five characters, so position 7 uses case 7%5=2, which is key
            // 38.
            switch( pos_%5 )
            {
                case 0:
                    key_ = 11;
                    break;
                case 1:
                    key_ = 58;
                    break;
                case 2:
                    key_ = 38;
                    break;
                case 3:
                    key_ = 71;
                    break;
                default:
                    key_ = 45;
                    break;
            }
            enc_[pos_] = (char)( key_ ^ c_ );
        }
        // Interning makes equal results share one String instance.
        return new String(enc_).intern();
    }


    private static char[] toChars(String str)
    {
        char[] enc_ = str.toCharArray();
        // A one-character input first has that character XORed with 0x2d (45, the key used at
        // positions 4, 9 and so on), and decode then applies the position-0 key 11 to it.
        if( enc_.length < 2 )
        {
            enc_[0] = (char)( enc_[0] ^ 0x2d );
        }
        return enc_;
    }


    BuildInfoItem()
    {
        super();
    }


    protected BuildInfoItem(String value, SettingsMap settings)
    {
        super(value, settings);
    }


    public static final BuildInfoItem createBuildInfo()
    {
        BuildInfoItem buildInfoItem = new BuildInfoItem();
        // strings[2] is the format template, and its two arguments are the product name and the
        // BUILD field from ApplicationVersion.get, which also receives strings[1] and strings[0].
        buildInfoItem.setValue( StringFormatter.format( strings[2] ,
                new String[] { ProductInfo.getName(), ApplicationVersion.get(
                VersionField.BUILD ,
                strings[1] ,
                strings[0] ) } ) );
        return buildInfoItem;
    }


    @Override
    protected String getTypeName()
    {
        return tag;
    }


    @Override
    protected EWDPropriete getIdProperty()
    {
        // Unlike PlaceItem or TitleItem, this property has no WD identifier.
        return null;
    }

    /**
     * Static fields are set up in textual order, so this array is filled after CREATOR and tag,
     * and createBuildInfo reads it only when called.
     */
    private static final String[] strings = { decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")) };

}
