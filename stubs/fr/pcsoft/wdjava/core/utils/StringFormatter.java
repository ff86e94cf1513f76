// Stand-in for the absent runtime (fr.pcsoft.wdjava): fills the %1, %2, ... markers of a text.
package fr.pcsoft.wdjava.core.utils;

public final class StringFormatter
{
	public static String format(String text, String[] args)
	{
		// from the last marker down, so that %1 never eats the start of %10
		for (int i = args.length; i >= 1; i--)
			text = text.replace("%" + i, String.valueOf(args[i - 1]));
		return text;
	}
}
