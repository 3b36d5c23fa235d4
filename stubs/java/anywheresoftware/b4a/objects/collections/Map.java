// Stand-in for B4A's runtime Map (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/** A B4A Map: a wrapper over a java.util.Map that keeps insertion order. */
public class Map extends anywheresoftware.b4a.AbsObjectWrapper<java.util.Map<Object, Object>> {

	/** The java map of every B4A map: insertion order is kept. */
	public static class MyMap extends LinkedHashMap<Object, Object> {
	}

	public void Initialize() {
		setObject(new MyMap());
	}

	/** Adds or replaces the value of key; returns the previous value (or null). */
	public Object Put(Object key, Object value) {
		return getObject().put(key, value);
	}

	public Object Get(Object key) {
		return getObject().get(key);
	}

	/** The value of key, or defaultValue when the key is absent. */
	public Object GetDefault(Object key, Object defaultValue) {
		java.util.Map<Object, Object> m = getObject();
		Object v = m.get(key);
		return v == null && !m.containsKey(key) ? defaultValue : v;
	}

	public boolean ContainsKey(Object key) {
		return getObject().containsKey(key);
	}

	/** Removes key; returns the removed value (or null). */
	public Object Remove(Object key) {
		return getObject().remove(key);
	}

	public int getSize() {
		return getObject().size();
	}

	public void Clear() {
		getObject().clear();
	}

	public Object GetKeyAt(int index) {
		return entryAt(index).getKey();
	}

	public Object GetValueAt(int index) {
		return entryAt(index).getValue();
	}

	private java.util.Map.Entry<Object, Object> entryAt(int index) {
		java.util.Map<Object, Object> m = getObject();
		if (index < 0 || index >= m.size())
			throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + m.size());
		Iterator<java.util.Map.Entry<Object, Object>> it = m.entrySet().iterator();
		for (int i = 0; i < index; i++)
			it.next();
		return it.next();
	}

	/** The keys in order, as a snapshot list. */
	public anywheresoftware.b4a.BA.IterableList Keys() {
		List l = new List();
		l.setObject(new ArrayList<Object>(getObject().keySet()));
		return l;
	}
}
