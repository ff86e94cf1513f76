/*
 * Represents an event's author as a label and value text pair. PairedTextItem handles the
 * encoding, loading and storing. This class supplies the line's type name and binds it to
 * PROP_AUTEUR. The parser gets new instances through CREATOR.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.EWDPropriete;

/**
 * Propriété d'auteur d'un événement.
 * */
final class AuthorItem extends PairedTextItem
{
	/**
	 * Computed once when the class loads, and returned by getTypeName as the property line's name.
	 */
	public static final String label = decode(toChars(""));

	public static final PropertyCreator<AuthorItem> CREATOR = new AuthorItemCreator();

	AuthorItem() {
	}

	public AuthorItem(String label, String val) {
		super(label, val);
	}

	protected String getTypeName() {
		return label;
	}

	protected EWDPropriete getIdProperty() {
		return EWDPropriete.PROP_AUTEUR;
	}

	private static char[] toChars(String s)
	{
		char[] a = s.toCharArray();
		if(a.length < 2)
			a[0] ^= 89;
		return a;
	}

	private static String decode(char[] c)
	{
		// XORs each character with one of five fixed keys, chosen by its position modulo 5, then
		// interns the result.
		for (int j = 0, l = c.length; l > j; j++) {
			char c2 = c[j];
			switch(j % 5) {
				case 0:
					c2 = (char)(c2 ^ '9');
					break;
				case 1:
					c2 = (char)(c2 ^ 'Q');
					break;
				case 2:
					c2 = (char)(c2 ^ '~');
					break;
				case 3:
					c2 = (char)(c2 ^ '"');
					break;
				default:
					c2 = (char)(c2 ^ 'Y');
					break;
				}
			c[j] = c2;
		}
		return new String(c).intern();
	}
}
