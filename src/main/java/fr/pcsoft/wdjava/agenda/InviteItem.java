/*
 * Represents an invitation as a label and value text pair. PairedTextItem does the conversion and
 * the transfer to and from the target object. This class gives the line's type name and the
 * PROP_INVITE binding, and CREATOR builds instances.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.EWDPropriete;

/**
 * Propriété d'invitation.
 * */
final class InviteItem extends PairedTextItem
{
	public static final String label = decode(toChars(""));

	public static final PropertyCreator<InviteItem> CREATOR = new InviteItemCreator();

	InviteItem() {
	}

	public InviteItem(String label, String val) {
		super(label, val);
	}

	protected String getTypeName() {
		return label;
	}

	protected EWDPropriete getIdProperty() {
		return EWDPropriete.PROP_INVITE;
	}

	private static char[] toChars(String s)
	{
		char[] a = s.toCharArray();
		if(a.length < 2)
			a[0] ^= 5;
		return a;
	}

	/**
	 * Same scheme as the other labels: each character is XOR-ed with one of five keys picked by
	 * its position modulo 5, then the result is interned.
	 */
	private static String decode(char[] c)
	{
		for (int j = 0, l = c.length; l > j; j++)
		{
			char c2 = c[j];
			switch(j % 5)
			{
				case 0:
					c2 = (char)(c2 ^ '5');
					break;
				case 1:
					c2 = (char)(c2 ^ '_');
					break;
				case 2:
					c2 = (char)(c2 ^ '\024');
					break;
				case 3:
					c2 = (char)(c2 ^ 'X');
					break;
				default:
					c2 = (char)(c2 ^ '\005');
					break;
			}
			c[j] = c2;
		}

		return (new String(c)).intern();
	}
}
