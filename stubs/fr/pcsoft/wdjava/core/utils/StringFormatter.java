// Stand-in for the absent runtime (fr.pcsoft.wdjava): fills the %1, %2, ... markers of a text.
package fr.pcsoft.wdjava.core.utils;

public final class StringFormatter
{
	/** Each marker of the text replaced once by its value, the longest that names one (%10 before %1); values stay as they are. */
	public static String format(String text, String[] args)
	{
		StringBuilder result = new StringBuilder();
		int i = 0;
		while (i < text.length())
		{
			int number = 0, found = 0, end = i + 1;
			for (int j = i + 1; text.charAt(i) == '%' && j < text.length() && Character.isDigit(text.charAt(j)) && number <= args.length; j++)
			{
				number = number * 10 + text.charAt(j) - '0';
				if (number >= 1 && number <= args.length)
				{
					found = number;
					end = j + 1;
				}
			}
			result.append(found > 0 ? String.valueOf(args[found - 1]) : text.substring(i, end));
			i = end;
		}
		return result.toString();
	}
}
