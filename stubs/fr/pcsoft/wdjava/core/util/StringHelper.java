// Stand-in for the absent runtime (fr.pcsoft.wdjava): string helpers of core.util.
package fr.pcsoft.wdjava.core.util;

public class StringHelper
{
	public static boolean isNullOrEmpty(String s)
	{
		return s == null || s.isEmpty();
	}
}
