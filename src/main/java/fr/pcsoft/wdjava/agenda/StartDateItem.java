/*
 * Date property for an event's start, bound to PROP_DATEDEBUT. DateProperty handles the parsing
 * and formatting. This class provides the line's type name and the CREATOR factory.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.EWDPropriete;

/**
 * Représentation d'une propriété de date de début.
 * */
final class StartDateItem extends DateProperty
{
	public static final String label = decodeChars(prepareChars(""));

	public static final PropertyCreator<StartDateItem> CREATOR = new StartDateItemCreator();

	StartDateItem() {
	}

	protected StartDateItem(String raw, SettingsMap parameters) {
		super(raw, parameters);
	}

	/**
	 * XORs each character with one of five keys chosen by its position modulo 5, then interns the
	 * string so equal labels share one instance.
	 */
	private static String decodeChars(char[] c)
	{
		for (int j = 0, l = c.length; l > j; j++) {
			char c2 = c[j];
			switch(j % 5) {
				case 0:
					c2 = (char)(c2 ^ 92);
					break;
				case 1:
					c2 = (char)(c2 ^ 53);
					break;
				case 2:
					c2 = (char)(c2 ^ 117);
					break;
				case 3:
					c2 = (char)(c2 ^ 74);
					break;
				default:
					c2 = (char)(c2 ^ 127);
					break;
				}
			c[j] = c2;
		}
		return new String(c).intern();
	}

	private static char[] prepareChars(String s)
	{
		char[] a = s.toCharArray();
		if(a.length < 2)
			a[0] ^= 127;
		return a;
	}

	protected String getTypeName() {
		return label;
	}

	protected EWDPropriete getIdProperty() {
		return EWDPropriete.PROP_DATEDEBUT;
	}
}
