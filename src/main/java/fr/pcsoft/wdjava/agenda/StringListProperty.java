/*
 * String-list property base that moves its items to and from a single appointment field as one
 * string. store splits the field text with StringHelper.split and adds each piece. load joins the
 * items with SEPARATOR2 and sets the field named by getIdProperty. The agenda text form goes
 * through ListProperty, with comma separators and AgendaCodec.stringConverter.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

abstract class StringListProperty
	extends
		ListProperty<String>
{
	private static final String SEPARATOR2;
	
	static
	{
		SEPARATOR2 = decodeChars(prepareChars(""));
	}
	
	private static String decodeChars(char[] r) {
        int length = r.length;
        int index;
        for (index = 0; length > index; ++index) {
            switch (index % 5) {
                case 0: {
                    r[index] ^= 101;
                    break;
                }
                case 1: {
                    r[index] ^= 125;
                    break;
                }
                case 2: {
                    r[index] ^= 17;
                    break;
                }
                case 3: {
                    r[index] ^= 125;
                    break;
                }
                default: {
                    r[index] ^= 112;
                    break;
                }
            }
        }

        return new String(r).intern();
    }

    private static char[] prepareChars(String s) {
        char[] r = s.toCharArray();
        if (r.length < 2) {
            r[0] ^= 112;
        }

        return r;
    }
	
	public StringListProperty()
	{
		super();
	}
	
	public StringListProperty(String p_value, SettingsMap p_attributes)
	{
		super(p_value, p_attributes);
	}
	
	@Override
	protected void load(WDObjet p_variable)
	{
		EWDPropriete t_id = getIdProperty();
		if (t_id != null)
		{
			// Items are joined with SEPARATOR2 only between entries, so an empty list sets the
			// field to an empty string.
			StringBuilder t_builder = new StringBuilder();
			for (String t_item : items)
			{
				if (t_builder.length() > 0)
					t_builder.append(SEPARATOR2);
				t_builder.append(t_item);
			}
			p_variable.setProp(t_id, t_builder.toString());
		}
	}
	
	@Override
	public void store(WDObjet p_variable)
	{
		// Appends to the current items instead of replacing them; null or empty text adds nothing,
		// and add skips null pieces.
		String p_text = p_variable.getString();
		if (!fr.pcsoft.wdjava.core.utils.StringHelper.isNullOrEmpty(p_text))
		{
			String[] t_splitted = fr.pcsoft.wdjava.core.utils.StringHelper.split(p_text);
			if ((t_splitted != null) && (t_splitted.length > 0))
			{
				for (String t_value : t_splitted)
					add(t_value);
			}
		}
	}

	@Override
	protected Converter<String> getConverter()
	{
		return AgendaCodec.stringConverter;
	}
}
