// Stand-in for the absent runtime (fr.pcsoft.wdjava): the values of each field of a repetition's patterns.
package fr.pcsoft.wdjava.core.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RepetitionFields
{
	private final Map<Integer, Set<Integer>> values = new HashMap<Integer, Set<Integer>>();

	/** The values of a field (1 minute, 2 hour, 3 day of month, 4 month, 5 day of week), or null. */
	public Set<Integer> getValues(int field)
	{
		return values.get(field);
	}

	public void setValues(int field, Set<Integer> fieldValues)
	{
		values.put(field, fieldValues);
	}
}
