package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.utils.LineWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Création d'un flux d'écriture pour serialiser les calendriers au format iCalendar.
 * 
 * @see VCalendar
 * */
final class CalendarWriter extends LineWriter
{
	private static final String lineEnd = decode(toChars(""));
	private static final String newlineReplacement = decode(toChars(""));
	private static final String endKey = decode(toChars(""));
	private static final String versionKey = decode(toChars(""));
	private static final String beginKey = decode(toChars(""));
	private static final Pattern quotingPattern = Pattern.compile(decode(toChars("")));
	private static final Pattern newlinePattern = Pattern.compile(decode(toChars("")));
	private static final BitSet controlChars = new BitSet(128);

	static {
		BitSet temp = new BitSet(128);
		temp.set(0, 32);
		temp.set(127);
		temp.set(9, false);
		temp.set(10, false);
		temp.set(13, false);
		controlChars.or(temp);
	}

	/**
	 * Crée un nouveau flux d'écriture.
	 * 
	 * @param delegate
	 *            Le flux d'écriture.
	 * */
	public CalendarWriter(Writer delegate) {
		super(delegate, 75);
	}

	/**
	 * Serialisation d'une propriété.
	 * */
	private void writeProperty(BaseItem prop, TimeZoneHolder tzHolder) throws IOException {
		writeLine(prop.getTypeName(), prop.getAttributes(tzHolder), prop.getValueText());
	}

	/**
	 * Serialisation d'un nœud.
	 * 
	 * @param node
	 *            Le nœud à écrire.
	 * */
	private void writeComponent(Node node, TimeZoneHolder tzHolder) throws IOException {
		writeBegin(node.getTypeName());
		if (node instanceof VCalendar) writeVersion();

		Iterator<Map.Entry<Class<? extends BaseItem>, List<BaseItem>>> itProp = node.propertiesByType.iterator();
		while (itProp.hasNext()) {
			Iterator<BaseItem> itProp2 = itProp.next().getValue().iterator();
			while (itProp2.hasNext()) {
				writeProperty(itProp2.next(), tzHolder);
			}
		}

		Iterator<Map.Entry<Class<? extends Node>, List<Node>>> itChild = node.childrenByType.iterator();
		while (itChild.hasNext()) {
			Iterator<Node> itChild2 = itChild.next().getValue().iterator();
			while (itChild2.hasNext()) {
				writeComponent(itChild2.next(), tzHolder);
			}
		}
		writeEnd(node.getTypeName());
	}

	/**
	 * Ecriture d'une ligne dans le flux basé sur un jeton du modèle.
	 * <p>
	 * La valeur est échappée ; une valeur nulle est écrite vide.
	 * 
	 * @param token
	 *            La clef du jeton.
	 * @param params
	 *            La totalité des paramètres associés à la valeur.
	 * @param value
	 *            La valeur.
	 * */
	private void writeLine(String token,
			SettingsMap params,
			String value) throws IOException {
		String normal = escape(value);
		append(token);
		if (params != null) {
			Iterator<Map.Entry<String, List<String>>> itParams = params.iterator();
			while (itParams.hasNext()) {
				Map.Entry<String, List<String>> entry = itParams.next();
				String paramName = entry.getKey();
				List<String> paramValues = entry.getValue();
				if (!paramValues.isEmpty()) {
					append(';').append(paramName).append('=');
					boolean isFirst = true;
					Iterator<String> itValues = paramValues.iterator();
					while (itValues.hasNext()) {
						if (!isFirst) append(',');
						isFirst = false;

						String paramRaw = sanitizeValue(itValues.next());
						if (quotingPattern.matcher(paramRaw).matches())
							append('"').append(paramRaw).append('"');
						else
							append(paramRaw);
					}
				}
			}
		}
		append(':').append(normal).append(lineEnd);
	}

	/**
	 * Ecriture d'une ligne sans paramètre.
	 * */
	private void writeSimple(String key, String value) throws IOException {
		writeLine(key, null, value);
	}

	/**
	 * Ecriture de l'entête de version.
	 * */
	private void writeVersion() throws IOException {
		writeSimple(versionKey, FormatVersion.V2_0.getVersion());
	}

	/**
	 * Ecriture de la ligne de fin de composant.
	 * */
	private void writeEnd(String value) throws IOException {
		writeSimple(endKey, value);
	}

	/**
	 * Début de l'echappement de la valeur traitée.
	 * */
	private String escape(String value) {
		return (value == null) ? "" : replaceNewlines(value);
	}

	/**
	 * Ecriture de la ligne de début de composant.
	 * */
	private void writeBegin(String value) throws IOException {
		writeSimple(beginKey, value);
	}

	private String replaceNewlines(String normalized) {
		return newlinePattern.matcher(normalized).replaceAll(newlineReplacement);
	}

	/**
	 * Nettoie et adapte une valeur avant l'écriture.
	 * */
	private String sanitizeValue(String raw) {
		String noCtrl = stripControlChars(raw);
		String forQuoted = noCtrl.replace('"', '\'');
		return newlinePattern.matcher(forQuoted).replaceAll(" ");
	}

	/**
	 * Supprime tous les caractères de contrôle d'une valeur textuelle.
	 * */
	private String stripControlChars(String raw) {
		StringBuilder result = null;
		int len = raw.length();
		for (int i = 0; i < len; i++) {
			char subRaw = raw.charAt(i);
			if (controlChars.get(subRaw)) {
				if (result == null) {
					result = new StringBuilder(raw.length());
					result.append(raw.substring(0, i));
				}
			} else {
				if (result != null)
					result.append(subRaw);
			}
		}
		return (result != null) ? result.toString() : raw;
	}

	private static char[] toChars(String s)
	{
		char[] a = s.toCharArray();
		if(a.length < 2)
			a[0] ^= 32;
		return a;
	}

	private static String decode(char[] c)
	{
		for (int j = 0, l = c.length; l > j; j++) {
			char c2 = c[j];
			switch(j % 5) {
				case 0:
					c2 = (char)(c2 ^ 'y');
					break;
				case 1:
					c2 = (char)(c2 ^ '?');
					break;
				case 2:
					c2 = (char)(c2 ^ '&');
					break;
				case 3:
					c2 = (char)(c2 ^ 'e');
					break;
				default:
					c2 = (char)(c2 ^ ' ');
					break;
				}
			c[j] = c2;
		}
		return new String(c).intern();
	}

	/**
	 * Serialise le calendrier dans le flux délégué.
	 * */
	public final void write(VCalendar calendar) throws IOException {
		writeComponent(calendar, new TimeZoneHolder());
	}

}
