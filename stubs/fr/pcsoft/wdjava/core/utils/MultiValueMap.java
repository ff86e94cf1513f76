// Stand-in for the absent runtime (fr.pcsoft.wdjava): a ListMap read by key as a whole list.
package fr.pcsoft.wdjava.core.utils;

import java.util.List;

public class MultiValueMap<K, V> extends ListMap<K, V>
{
	/** The key's values, or null if it has none. */
	public List<V> get(K key)
	{
		return getAll(key);
	}

	public boolean containsKey(K key)
	{
		return getAll(key) != null;
	}

	public void addAll(K key, List<V> values)
	{
		for (V value : values)
			add(key, value);
	}
}
