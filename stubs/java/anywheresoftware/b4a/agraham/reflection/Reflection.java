// Stand-in for agraham's Reflection library for B4A (not served by any registry): written from this project's callers.
// Works on the object in Target. Types given as strings name classes; "java.lang.int", "java.lang.boolean"
// and so on name the primitive types. Members are found in the class and its superclasses, non-public ones too.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class Reflection {
	public Object Target;

	/** The activity shown by the ba's process (ba.activity for an activity's BA), or null. */
	public Object GetActivity(BA ba) {
		if (ba.activity != null)
			return ba.activity;
		BA a = activityBA(ba);
		return a == null ? null : a.activity;
	}

	/** The BA of the activity shown by the ba's process. */
	public Object GetActivityBA(BA ba) {
		return activityBA(ba);
	}

	private static BA activityBA(BA ba) {
		if (ba.vg != null)
			return ba;
		if (ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
			return ba.sharedProcessBA.activityBA.get();
		return null;
	}

	public Object GetContext(BA ba) {
		return ba.context;
	}

	public Object GetField(String field) {
		Field f = field(Target.getClass(), field);
		try {
			return f.get(Modifier.isStatic(f.getModifiers()) ? null : Target);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public Object GetStaticField(String className, String field) {
		try {
			return field(Class.forName(className), field).get(null);
		} catch (Exception e) {
			throw toRuntime(e);
		}
	}

	public Object RunMethod(String method) {
		return invoke(method, new Object[0], new Class<?>[0]);
	}

	/** One argument given as text, converted to the named type. */
	public Object RunMethod2(String method, String arg, String type) {
		Class<?> t = typeOf(type);
		return invoke(method, new Object[] {fromString(arg, t)}, new Class<?>[] {t});
	}

	public Object RunMethod4(String method, Object[] args, String[] types) {
		Class<?>[] t = typesOf(types);
		return invoke(method, convert(args, t), t);
	}

	public Object CreateObject2(String className, Object[] args, String[] types) {
		Class<?>[] t = typesOf(types);
		try {
			Constructor<?> c = Class.forName(className).getDeclaredConstructor(t);
			c.setAccessible(true);
			return c.newInstance(convert(args, t));
		} catch (Exception e) {
			throw toRuntime(e);
		}
	}

	// ------------------------------------------------------------------ helpers

	private Object invoke(String name, Object[] args, Class<?>[] types) {
		Method m = method(Target.getClass(), name, types);
		try {
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : Target, args);
		} catch (Exception e) {
			throw toRuntime(e);
		}
	}

	private static Method method(Class<?> c, String name, Class<?>[] types) {
		try {
			Method m = c.getMethod(name, types);
			if (Modifier.isPublic(m.getDeclaringClass().getModifiers()))
				return m;
			for (Class<?> k = c; k != null; k = k.getSuperclass()) {
				Method p = publicIn(k, name, types);
				if (p != null)
					return p;
			}
			m.setAccessible(true);
			return m;
		} catch (NoSuchMethodException e) {
			for (Class<?> k = c; k != null; k = k.getSuperclass()) {
				try {
					Method m = k.getDeclaredMethod(name, types);
					m.setAccessible(true);
					return m;
				} catch (NoSuchMethodException next) {
					// look in the superclass
				}
			}
			throw new RuntimeException("Method not found: " + name + " in " + c.getName());
		}
	}

	/** The method as declared by a public class or interface among k and its interfaces, or null. */
	private static Method publicIn(Class<?> k, String name, Class<?>[] types) {
		if (Modifier.isPublic(k.getModifiers())) {
			try {
				return k.getMethod(name, types);
			} catch (NoSuchMethodException e) {
				return null;
			}
		}
		for (Class<?> i : k.getInterfaces()) {
			Method m = publicIn(i, name, types);
			if (m != null)
				return m;
		}
		return null;
	}

	private static Field field(Class<?> c, String name) {
		for (Class<?> k = c; k != null; k = k.getSuperclass()) {
			try {
				Field f = k.getDeclaredField(name);
				if (!Modifier.isPublic(f.getModifiers()) || !Modifier.isPublic(k.getModifiers()))
					f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new RuntimeException("Field not found: " + name + " in " + c.getName());
	}

	private static Class<?>[] typesOf(String[] types) {
		Class<?>[] t = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			t[i] = typeOf(types[i]);
		return t;
	}

	private static Class<?> typeOf(String type) {
		switch (type) {
		case "java.lang.int": return int.class;
		case "java.lang.long": return long.class;
		case "java.lang.double": return double.class;
		case "java.lang.float": return float.class;
		case "java.lang.boolean": return boolean.class;
		case "java.lang.short": return short.class;
		case "java.lang.byte": return byte.class;
		case "java.lang.char": return char.class;
		default:
			try {
				return Class.forName(type);
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}
	}

	private static Object fromString(String s, Class<?> t) {
		if (t == String.class || t == Object.class || t == CharSequence.class)
			return s;
		if (t == boolean.class || t == Boolean.class)
			return Boolean.parseBoolean(s.trim());
		if (t == char.class || t == Character.class)
			return s.charAt(0);
		return convert1(Double.parseDouble(s.trim()), t);
	}

	private static Object[] convert(Object[] args, Class<?>[] types) {
		Object[] out = new Object[args.length];
		for (int i = 0; i < args.length; i++)
			out[i] = args[i] instanceof Number ? convert1((Number) args[i], types[i]) : args[i];
		return out;
	}

	/** A number as the (primitive or boxed) number type; other types get it unchanged. */
	private static Object convert1(Number n, Class<?> t) {
		if (t == int.class || t == Integer.class) return n.intValue();
		if (t == long.class || t == Long.class) return n.longValue();
		if (t == float.class || t == Float.class) return n.floatValue();
		if (t == double.class || t == Double.class) return n.doubleValue();
		if (t == short.class || t == Short.class) return n.shortValue();
		if (t == byte.class || t == Byte.class) return n.byteValue();
		if (t == char.class || t == Character.class) return (char) n.intValue();
		return n;
	}

	private static RuntimeException toRuntime(Throwable e) {
		while (e instanceof InvocationTargetException && e.getCause() != null)
			e = e.getCause();
		if (e instanceof Error)
			throw (Error) e;
		return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
	}
}
