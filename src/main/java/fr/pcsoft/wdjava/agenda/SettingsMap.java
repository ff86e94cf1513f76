/*
 * Multimap from string keys to string values that holds the options or attributes parsed for a
 * property. A key can carry several values, because PropertyParser adds each comma-separated piece
 * under the same key. The constants are key names shared with other classes, and getTypeFromKey
 * reads the value-type option from the map.
 */
package fr.pcsoft.wdjava.agenda;

final class SettingsMap
	extends
		fr.pcsoft.wdjava.core.utils.ListMap<String,String>
{
	public static final String OPTION_KEY;
	public static final String PARAMETER_KEY;
	public static final String VALUE_KEY;
	public static final String ATTRIBUTE_KEY;
	public static final String SETTING_KEY;
	
	static
	{
		OPTION_KEY = decodeChars(prepareChars(""));
		PARAMETER_KEY = decodeChars(prepareChars(""));
		VALUE_KEY = decodeChars(prepareChars(""));
		ATTRIBUTE_KEY = decodeChars(prepareChars(""));
		SETTING_KEY = decodeChars(prepareChars(""));
	}
	
	private static String decodeChars(char[] r) {
        int length = r.length;
        int index;
        for (index = 0; length > index; ++index) {
            switch (index % 5) {
                case 0: {
                    r[index] ^= 67;
                    break;
                }
                case 1: {
                    r[index] ^= 31;
                    break;
                }
                case 2: {
                    r[index] ^= 79;
                    break;
                }
                case 3: {
                    r[index] ^= 109;
                    break;
                }
                default: {
                    r[index] ^= 3;
                    break;
                }
            }
        }

        return new String(r).intern();
    }

    private static char[] prepareChars(String s) {
        char[] r = s.toCharArray();
        if (r.length < 2) {
            r[0] ^= 3;
        }

        return r;
    }
	
	public SettingsMap() {
		super(0);
	}

	/**
	 * Looks up the first value under VALUE_KEY and maps it through ValueType.get; returns null
	 * when the key is absent, and otherwise whatever ValueType.get returns.
	 */
	public ValueType getTypeFromKey()
	{
		ValueType t_type = null;
		String t_typeName = getFirst(VALUE_KEY);
		if (t_typeName != null)
			t_type = ValueType.get(t_typeName);
		return t_type;
	}
}
