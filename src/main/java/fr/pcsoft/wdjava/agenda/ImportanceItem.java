/*
 * Integer event property bound to PROP_IMPORTANCE. Every value that arrives through setValue or
 * store is clamped into 0..9 before the integer base class keeps it.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Modèle d'importance d'un événement.
 * <p>
 * La valeur est bornée entre 0 et 9.
 * */
final class ImportanceItem extends IntegerPropertyItem
{
	public static final String label = decode(toChars(""));
	
	public static final PropertyCreator<ImportanceItem> CREATOR = new ImportanceItemCreator();

	ImportanceItem() {
	}

	protected ImportanceItem(String raw, SettingsMap parameters) {
		super(raw, parameters);
	}

	private static String decode(char[] c)
	{
		for (int j = 0, l = c.length; l > j; j++) {
			char c2 = c[j];
			switch(j % 5) {
				case 0:
					c2 = (char)(c2 ^ 83);
					break;
				case 1:
					c2 = (char)(c2 ^ 83);
					break;
				case 2:
					c2 = (char)(c2 ^ 108);
					break;
				case 3:
					c2 = (char)(c2 ^ 86);
					break;
				default:
					c2 = (char)(c2 ^ 70);
					break;
				}
			c[j] = c2;
		}
		return new String(c).intern();
	}

	private static char[] toChars(String s)
	{
		char[] a = s.toCharArray();
		if(a.length < 2)
			a[0] ^= 70;
		return a;
	}

	/**
	 * Clamps before delegating: 12 becomes 9 and -3 becomes 0. A null Integer fails when it is
	 * unboxed at the first comparison.
	 */
	public void setValue(Integer value) {
		if (value < 0)
			value = 0;
		else if (value > 9) value = 9;
		super.setValue(value);
	}

	protected String getTypeName() {
		return label;
	}

	/**
	 * Reads the source as an int and sends it through setValue, so the same clamping applies.
	 */
	public void store(WDObjet source) {
		this.setValue(source.getInt());
	}

	protected EWDPropriete getIdProperty() {
		return EWDPropriete.PROP_IMPORTANCE;
	}
}
