// Stand-in for B4A's runtime List (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects.collections;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;

/** A B4A List: a wrapper over a java.util.List of objects. */
public class List extends anywheresoftware.b4a.AbsObjectWrapper<java.util.List<Object>> implements anywheresoftware.b4a.BA.IterableList {

	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	/** Wraps the same java list as the other list (no copy). */
	public void Initialize2(List other) {
		setObject(other.getObject());
	}

	public void Add(Object item) {
		getObject().add(item);
	}

	/** Adds all items of the other list at the end. */
	public void AddAll(List other) {
		getObject().addAll(other.getObject());
	}

	public void InsertAt(int index, Object item) {
		getObject().add(index, item);
	}

	public Object Get(int index) {
		return getObject().get(index);
	}

	public void Set(int index, Object item) {
		getObject().set(index, item);
	}

	public void RemoveAt(int index) {
		getObject().remove(index);
	}

	public int IndexOf(Object item) {
		return getObject().indexOf(item);
	}

	public int getSize() {
		return getObject().size();
	}

	public void Clear() {
		getObject().clear();
	}

	/** Sorts numbers by value and anything else by its text. */
	public void Sort(boolean ascending) {
		Comparator<Object> c = List::compareValues;
		Collections.sort(getObject(), ascending ? c : c.reversed());
	}

	/** Sorts B4A type instances by one of their fields (matched by name, case ignored, with or without "_"). */
	public void SortType(String fieldName, boolean ascending) {
		java.util.List<Object> l = getObject();
		if (l.isEmpty())
			return;
		final Field f = findField(l.get(0).getClass(), fieldName);
		Comparator<Object> c = (a, b) -> {
			try {
				return compareValues(f.get(a), f.get(b));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		};
		Collections.sort(l, ascending ? c : c.reversed());
	}

	private static Field findField(Class<?> cls, String name) {
		for (Class<?> k = cls; k != null; k = k.getSuperclass()) {
			for (Field f : k.getDeclaredFields()) {
				String n = f.getName();
				if (n.equalsIgnoreCase(name) || n.equalsIgnoreCase("_" + name)) {
					f.setAccessible(true);
					return f;
				}
			}
		}
		throw new RuntimeException("Field not found: " + name + " in " + cls.getName());
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	static int compareValues(Object a, Object b) {
		if (a instanceof ObjectWrapper)
			a = ((ObjectWrapper) a).getObjectOrNull();
		if (b instanceof ObjectWrapper)
			b = ((ObjectWrapper) b).getObjectOrNull();
		if (a instanceof Number && b instanceof Number)
			return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
		if (a instanceof Comparable && b != null && a.getClass() == b.getClass())
			return ((Comparable) a).compareTo(b);
		return BA.ObjectToString(a).compareTo(BA.ObjectToString(b));
	}
}
