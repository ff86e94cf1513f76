/*
 * Date property whose type name is label and whose getIdProperty returns null. The parsing
 * constructor passes the raw value and its parameters to DateProperty. label is computed once,
 * when the class loads, and CREATOR builds instances for the factory.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.EWDPropriete;

/**
 * Propriété d'horodatage (date à laquelle l'objet est écrit), sans propriété EWDPropriete associée.
 * */
final class TimestampItem extends DateProperty
{
	public static final String label = decodeChars(prepareChars(""));

	public static final PropertyCreator<TimestampItem> CREATOR = new TimestampItemCreator();

	TimestampItem() {
	}

	protected TimestampItem(String raw, SettingsMap parameters) {
		super(raw, parameters);
	}

	private static String decodeChars(char[] c)
	{
		// XORs each char in place with one of five masks chosen by position mod 5, then interns
		// the string.
		for (int j = 0, l = c.length; l > j; j++) {
			char c2 = c[j];
			switch(j % 5) {
				case 0:
					c2 = (char)(c2 ^ 92);
					break;
				case 1:
					c2 = (char)(c2 ^ 60);
					break;
				case 2:
					c2 = (char)(c2 ^ 52);
					break;
				case 3:
					c2 = (char)(c2 ^ 20);
					break;
				default:
					c2 = (char)(c2 ^ 51);
					break;
				}
			c[j] = c2;
		}
		return new String(c).intern();
	}

	private static char[] prepareChars(String s)
	{
		char[] a = s.toCharArray();
		// A one-char input gets an extra XOR on that char before decodeChars runs.
		if(a.length < 2)
			a[0] ^= 51;
		return a;
	}

	protected String getTypeName() {
		return label;
	}

	protected EWDPropriete getIdProperty() {
		return null;
	}
}
