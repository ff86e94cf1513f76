/*
 * get returns the table's upper-case spelling, so "base64" gives "BASE64"; a null name matches
 * nothing and gives null.
 */
package fr.pcsoft.wdjava.agenda;

/**
 * Noms des codages de contenu (paramètre ENCODING de vCalendar 1.0).
 * */
final class EncodingNames
{
	private static final String[] ENCODINGS = { "7BIT", "8BIT", "QUOTED-PRINTABLE", "BASE64", "B" };

	/**
	 * Nom du codage correspondant (sans distinction de casse), ou null s'il est inconnu.
	 * */
	static Object get(String name)
	{
		for (String t_encoding : ENCODINGS)
		{
			if (t_encoding.equalsIgnoreCase(name))
				return t_encoding;
		}
		return null;
	}
}
