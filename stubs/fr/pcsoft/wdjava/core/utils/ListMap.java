// Stand-in for the absent runtime (fr.pcsoft.wdjava): a map keeping a list of values per key, in insertion order.
package fr.pcsoft.wdjava.core.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ListMap<K, V>
{
	private final LinkedHashMap<K, List<V>> entries;

	public ListMap()
	{
		entries = new LinkedHashMap<K, List<V>>();
	}

	public ListMap(int initialCapacity)
	{
		entries = new LinkedHashMap<K, List<V>>(initialCapacity);
	}

	public void add(K key, V value)
	{
		List<V> values = entries.get(key);
		if (values == null)
		{
			values = new ArrayList<V>();
			entries.put(key, values);
		}
		values.add(value);
	}

	public void remove(K key, V value)
	{
		List<V> values = entries.get(key);
		if ((values != null) && values.remove(value) && values.isEmpty())
			entries.remove(key);
	}

	/** The live list of the key's values, or null if it has none. */
	public List<V> getAll(K key)
	{
		return entries.get(key);
	}

	public V getFirst(K key)
	{
		List<V> values = entries.get(key);
		return (values == null) ? null : values.get(0);
	}

	/** Replaces all the key's values by this one. */
	public void setValue(K key, V value)
	{
		entries.remove(key);
		add(key, value);
	}

	public void removeAll(K key)
	{
		entries.remove(key);
	}

	/** All the values of all the keys, in order. */
	public Collection<V> values()
	{
		List<V> all = new ArrayList<V>();
		for (List<V> values : entries.values())
			all.addAll(values);
		return all;
	}

	public Iterator<Map.Entry<K, List<V>>> iterator()
	{
		return entries.entrySet().iterator();
	}
}
