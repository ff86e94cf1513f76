/*
 * Category property of an agenda event: a string list whose items map to the appointment's
 * PROP_CATEGORIE field. Parsing, joining and transfer to and from the appointment all come from
 * StringListProperty. This class supplies only the type name NAME and the property id.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.EWDPropriete;

final class CategoryProperty
	extends
		StringListProperty
{
	public static final String NAME;
	
	static
	{
		NAME = decodeChars(prepareChars(""));
	}
	
	public static final PropertyCreator<CategoryProperty> CREATOR = new CategoryPropertyCreator();

	private static String decodeChars(char[] r) {
        int length = r.length;
        int index;
        for (index = 0; length > index; ++index) {
            switch (index % 5) {
                case 0: {
                    r[index] ^= 10;
                    break;
                }
                case 1: {
                    r[index] ^= 65;
                    break;
                }
                case 2: {
                    r[index] ^= 123;
                    break;
                }
                case 3: {
                    r[index] ^= 48;
                    break;
                }
                default: {
                    r[index] ^= 16;
                    break;
                }
            }
        }

        return new String(r).intern();
    }

    private static char[] prepareChars(String s) {
        char[] r = s.toCharArray();
        if (r.length < 2) {
            r[0] ^= 16;
        }

        return r;
    }
	
	CategoryProperty()
	{
		super();
	}
	
	/**
	 * Builds the item list from the raw value text split on commas, and keeps p_attributes as its
	 * attributes.
	 */
	protected CategoryProperty(String p_value, SettingsMap p_attributes)
	{
		super(p_value, p_attributes);
	}

	@Override
	protected String getTypeName()
	{
		return NAME;
	}

	@Override
	protected EWDPropriete getIdProperty()
	{
		// Ties this property to PROP_CATEGORIE, which AgendaEvent uses to choose the appointment
		// field to store from and load into.
		return EWDPropriete.PROP_CATEGORIE;
	}
}
