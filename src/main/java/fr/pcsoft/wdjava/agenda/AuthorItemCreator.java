/*
 * Builds AuthorItem instances for the parser: either empty, or with the label taken from the first
 * value of the parameter named by labelKey and the value taken from the raw text.
 */
package fr.pcsoft.wdjava.agenda;

final class AuthorItemCreator implements PropertyCreator<AuthorItem>
{
	private static final String labelKey = decode(toChars(""));

	public AuthorItem createEmpty() {
		return new AuthorItem();
	}
	
	public AuthorItem createFrom(String raw, ValueType type, SettingsMap parameters) {
		// With no parameters the label becomes an empty string, not null; extractValue unescapes
		// the raw text before it is stored.
		return new AuthorItem(parameters != null ? parameters.getFirst(labelKey) : "", PairedTextItem.extractValue(raw));
	}

	private static char[] toChars(String s)
	{
		char[] a = s.toCharArray();
		if(a.length < 2)
			a[0] ^= 5;
		return a;
	}

	private static String decode(char[] c)
	{
		for (int j = 0, l = c.length; l > j; j++) {
			char c2 = c[j];
			switch(j % 5) {
				case 0:
					c2 = (char)(c2 ^ 41);
					break;
				case 1:
					c2 = (char)(c2 ^ 85);
					break;
				case 2:
					c2 = (char)(c2 ^ 44);
					break;
				case 3:
					c2 = (char)(c2 ^ 16);
					break;
				default:
					c2 = (char)(c2 ^ 5);
					break;
				}
			c[j] = c2;
		}
		return new String(c).intern();
	}
}
