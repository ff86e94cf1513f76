/*
 * Tree node of the agenda model: each node keeps its child nodes and its properties in multimaps,
 * plus a link to its parent. Entries are keyed by getClass() of the stored object, so lookups use
 * that concrete class. addChild and addProperty set the back-link (parent or owner) as they
 * insert, so attach nodes and items through them.
 */
package fr.pcsoft.wdjava.agenda;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

abstract class Node
{
	protected final fr.pcsoft.wdjava.core.utils.ListMap<Class<? extends Node>,Node> childrenByType;
	protected final fr.pcsoft.wdjava.core.utils.ListMap<Class<? extends BaseItem>,BaseItem> propertiesByType;
	private Node parent;
	
	Node()
	{
		childrenByType = new fr.pcsoft.wdjava.core.utils.ListMap<Class<? extends Node>,Node>();
		propertiesByType = new fr.pcsoft.wdjava.core.utils.ListMap<Class<? extends BaseItem>,BaseItem>();
		parent = null;
	}
	
	public Node getParent()
	{
		return parent;
	}
	
	/**
	 * Returns an immutable empty list when no child of that class exists; otherwise returns a new
	 * list with each child cast to T.
	 */
	public <T extends Node> List<T> getChildren(Class<T> p_type)
	{
		List<T> t_children;
		List<Node> t_entries = childrenByType.getAll(p_type);
		if (t_entries == null)
		{
			t_children = Collections.emptyList();
		}
		else
		{
			t_children = new ArrayList<T>(t_entries.size());
			for (Node t_entry : t_entries)
				t_children.add(p_type.cast(t_entry));
		}
		return t_children;
	}

	public void addProperty(BaseItem p_property)
	{
		propertiesByType.add(p_property.getClass(), p_property);
		p_property.setOwner(this);
	}

	public void removeChild(Node p_child)
	{
		// Removes the child from the child map only; the child's parent link is left unchanged.
		childrenByType.remove(p_child.getClass(), p_child);
	}
	
	public <T extends Node> T getChild(Class<T> p_type)
	{
		return p_type.cast(childrenByType.getFirst(p_type));
	}
	
	public final VCalendar getCalendar()
	{
		// Climbs parent links until it meets a VCalendar, and returns null at a root that is not
		// one.
		return (parent instanceof VCalendar) ? (VCalendar)parent
				: ((parent == null) ? null
					: parent.getCalendar()
				);
	}
	
	public void removeProperty(BaseItem p_property)
	{
		propertiesByType.remove(p_property.getClass(),p_property);
	}

	public void addChild(Node p_child)
	{
		childrenByType.add(p_child.getClass(), p_child);
		p_child.setParent(this);
	}

	public abstract String getTypeName();
	
	/**
	 * Unlike getChildren, this returns null rather than an empty list when no property of that
	 * class exists, so callers must check for null.
	 */
	public <T extends BaseItem> List<T> getProperties(Class<T> p_type)
	{
		List<T> t_properties = null;
		List<BaseItem> t_entries = propertiesByType.getAll(p_type);
		if (t_entries != null)
		{
			t_properties = new ArrayList<T>(t_entries.size());
			for (BaseItem t_entry : t_entries)
				t_properties.add(p_type.cast(t_entry));
		}
		return t_properties;
	}

	public void setParent(Node p_parent)
	{
		parent = p_parent;
	}

	public <T extends BaseItem> T getProperty(Class<T> p_type)
	{
		BaseItem t_property = propertiesByType.getFirst(p_type);
		// Returns the first property stored under p_type, cast without a check.
		return (T) t_property;
	}
}
