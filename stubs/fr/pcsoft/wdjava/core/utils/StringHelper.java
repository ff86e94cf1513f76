// Stand-in for the absent runtime (fr.pcsoft.wdjava): string utilities of the agenda codec.
package fr.pcsoft.wdjava.core.utils;

import java.util.Locale;

public final class StringHelper
{
	public static boolean isEmpty(String text)
	{
		return (text == null) || text.isEmpty();
	}

	public static boolean isNullOrEmpty(String text)
	{
		return isEmpty(text);
	}

	/** Cuts a multi-valued text into its values, one a line. */
	public static String[] split(String text)
	{
		return text.split("\r\n|\r|\n");
	}

	/** A parameter value in canonical form (trimmed). */
	public static String normalizeValue(String value)
	{
		return value.trim();
	}

	/** A parameter name in canonical form (trimmed, upper case: names ignore case). */
	public static String normalizeName(String name)
	{
		return name.trim().toUpperCase(Locale.ROOT);
	}
}
