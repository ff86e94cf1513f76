// Stand-in for the absent runtime (fr.pcsoft.wdjava): text utilities of the agenda codec.
package fr.pcsoft.wdjava.core.utils;

public final class TextHelper
{
	/** Cuts "label TAB value" into {label, value}; a text without a tab is a value with an empty label. */
	public static String[] splitParts(String text)
	{
		int tab = text.indexOf('\t');
		return (tab < 0) ? new String[] { "", text } : new String[] { text.substring(0, tab), text.substring(tab + 1) };
	}
}
