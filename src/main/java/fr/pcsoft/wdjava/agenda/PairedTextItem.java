/*
 * Base for properties that hold a TextPair (a label plus a value). When writing, a non-empty label
 * is added as the parameter named tokens[0]. When reading, extractValue unescapes the raw text and
 * keeps group 1 of the tokens[1] pattern if it matches. load pushes toString's text to the target
 * under the subclass's property id. store replaces the pair with AgendaCodec.textPairConverter's
 * parse of the source string.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.utils.StringHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Descriptif d'une propriété composée d'une valeur textuelle et d'un libellé.
 * */
abstract class PairedTextItem extends ValueProperty<TextPair>
{
	private static final String[] tokens = { decode(toChars("")), decode(toChars("")) };

	protected PairedTextItem() {
		super();
	}

	public PairedTextItem(String label, String val) {
		super();
		value = new TextPair(label, val);
	}

	/**
	 * Compiles the pattern on every call; if nothing matches, the whole unescaped text is returned
	 * unchanged.
	 */
	protected static String extractValue(String value) {
		String news = AgendaCodec.unescapeValue(value);
		Matcher mm = Pattern.compile(tokens[1]).matcher(news);
		if (mm.find())
			news = mm.group(1);
		return news;
	}

	public SettingsMap getAttributes(TimeZoneHolder tzHolder) {
		// The label parameter is added only when a pair exists and its label is non-empty; the
		// base class then builds the final map.
		if (value != null && !StringHelper.isEmpty(value.getLabel()))
			setAttribute(tokens[0], value.getLabel());
		return super.getAttributes(tzHolder);
	}

	protected void load(WDObjet target) {
		EWDPropriete propriete = getIdProperty();
		if (propriete != null)
			target.setProp(propriete, this.toString());
	}

	public boolean isEmpty() {
		// Empty means there is no pair at all, or both the label and the value are empty.
		return value == null || (StringHelper.isEmpty(value.getLabel()) && StringHelper.isEmpty(value.getValue()));
	}

	public void store(WDObjet source) {
		value = AgendaCodec.textPairConverter.parse(source.getString());
	}

	protected Converter<TextPair> getConverter() {
		return AgendaCodec.textPairConverter;
	}

	protected TextPair createDefault() {
		return null;
	}

	/**
	 * Example: label "A" and value "B" gives "A\tB". When only one is present, that one is
	 * returned alone. A null pair, or one where both are empty, gives "".
	 */
	public String toString() {
		String result = "";
		if (value != null) {
			String label = value.getLabel();
			String val = value.getValue();
			boolean labelPresent = !StringHelper.isEmpty(label);
			boolean valuePresent = !StringHelper.isEmpty(val);
			if (labelPresent && valuePresent)
				result = label + "\t" + val;
			else if (valuePresent)
				return val;
			else if (labelPresent) return label;
		}
		return result;
	}
	
	private static char[] toChars(String s)
	{
		char[] a = s.toCharArray();
		if(a.length < 2)
			a[0] ^= 59;
		return a;
	}

	private static String decode(char[] c)
	{
		for (int j = 0, l = c.length; l > j; j++) {
			char c2 = c[j];
			switch(j % 5) {
				case 0:
					c2 = (char)(c2 ^ 7);
					break;
				case 1:
					c2 = (char)(c2 ^ 50);
					break;
				case 2:
					c2 = (char)(c2 ^ 80);
					break;
				case 3:
					c2 = (char)(c2 ^ 119);
					break;
				default:
					c2 = (char)(c2 ^ ';');
					break;
				}
			c[j] = c2;
		}
		return new String(c).intern();
	}

}
