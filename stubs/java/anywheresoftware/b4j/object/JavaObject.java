// Stand-in for B4A's JavaObject library (not served by any registry): written from this project's callers.
// Reflection over the wrapped object (or, after InitializeStatic, over a class's static members).
// A method or constructor is chosen by name and argument count, then by how well the arguments fit
// the parameter types: numbers are converted to the parameter's number type (boxing included), and a
// B4A wrapper is unwrapped when only its object fits. After InitializeContext a method missing on the
// context is also looked up on the class instance that owns the BA (its inline Java).
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

/**
 * Each candidate constructor or method gets a score that is the sum over its arguments: 4 when the
 * argument's class is exactly the boxed parameter type, 3 for a subtype, 2 for null into a
 * reference type, and 1 for a number conversion or an unwrapped B4A wrapper. One misfit rules the
 * candidate out. The highest sum wins and a tie keeps the first candidate found, so an Integer 5
 * picks f(int) (4) over f(long) (1). Exceptions thrown by the invoked code come back unwrapped
 * from InvocationTargetException, and Errors are rethrown as they are.
 */
public class JavaObject extends anywheresoftware.b4a.AbsObjectWrapper<Object> {
	private BA contextBA;

	public JavaObject InitializeStatic(String className) {
		setObject(classForName(className));
		return this;
	}

	public JavaObject InitializeNewInstance(String className, Object[] args) {
		Class<?> c = classForName(className);
		Object[] a = args == null ? new Object[0] : args;
		Constructor<?> best = null;
		int bestScore = -1;
		for (Constructor<?> k : c.getConstructors()) {
			int s = score(k.getParameterTypes(), a);
			if (s > bestScore) {
				best = k;
				bestScore = s;
			}
		}
		if (best == null)
			throw new RuntimeException("Constructor not found: " + className + " with " + a.length + " argument(s).");
		try {
			best.setAccessible(true);
			setObject(best.newInstance(convert(best.getParameterTypes(), a)));
		} catch (Exception e) {
			throw toRuntime(e);
		}
		return this;
	}

	/** The current activity (or the service / application context when there is none). */
	public JavaObject InitializeContext(BA ba) {
		Object o = ba.activity;
		if (o == null && ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
			o = ba.sharedProcessBA.activityBA.get().activity;
		if (o == null)
			o = ba.context;
		setObject(o);
		contextBA = ba;
		return this;
	}

	public Object RunMethod(String name, Object[] args) {
		Object target = getObject();
		Object[] a = args == null ? new Object[0] : args;
		Method m = find(target, name, a);
		if (m == null && contextBA != null && contextBA.eventsTarget != null) {
			target = contextBA.eventsTarget;
			m = find(target, name, a);
		}
		if (m == null)
			throw new RuntimeException("Method not found: " + name + " with " + a.length + " argument(s) in " + describe(getObject()));
		try {
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, convert(m.getParameterTypes(), a));
		} catch (Exception e) {
			throw toRuntime(e);
		}
	}

	public JavaObject RunMethodJO(String name, Object[] args) {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(name, args));
		return jo;
	}

	public Object GetField(String name) {
		Object target = getObject();
		Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
		for (Class<?> k = c; k != null; k = k.getSuperclass()) {
			try {
				Field f = k.getDeclaredField(name);
				if (!Modifier.isPublic(f.getModifiers()) || !Modifier.isPublic(k.getModifiers()))
					f.setAccessible(true);
				return f.get(Modifier.isStatic(f.getModifiers()) ? null : target);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		try {
			Field f = c.getField(name);
			return f.get(Modifier.isStatic(f.getModifiers()) ? null : target);
		} catch (Exception e) {
			throw new RuntimeException("Field not found: " + name + " in " + describe(target));
		}
	}

	/**
	 * An object implementing the interface: each call of one of its methods raises
	 * <eventName>_event(methodName, args) on the main thread (posted) and returns defaultValue.
	 */
	public Object CreateEventFromUI(final BA ba, final String interfaceName, String eventName, final Object defaultValue) {
		final Class<?> iface = classForName(interfaceName);
		final String event = eventName.toLowerCase(BA.cul) + "_event";
		return Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] {iface}, new InvocationHandler() {
			public Object invoke(Object proxy, Method m, Object[] args) {
				if (m.getDeclaringClass() == Object.class) {
					if (m.getName().equals("equals"))
						return proxy == args[0];
					if (m.getName().equals("hashCode"))
						return System.identityHashCode(proxy);
					return "(" + interfaceName + " event " + event + ")";
				}
				ba.raiseEventFromUI(proxy, event, new Object[] {m.getName(), args == null ? new Object[0] : args});
				return returnValue(m.getReturnType(), defaultValue);
			}
		});
	}

	// ------------------------------------------------------------------ helpers

	private static Object returnValue(Class<?> type, Object value) {
		if (type == void.class)
			return null;
		if (!type.isPrimitive())
			return type.isInstance(value) ? value : null;
		if (value != null && score1(type, value) >= 0)
			return convert1(type, value);
		if (type == boolean.class)
			return false;
		if (type == char.class)
			return (char) 0;
		return convert1(type, 0);
	}

	static Class<?> classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			try {
				return Class.forName(name, true, Thread.currentThread().getContextClassLoader());
			} catch (ClassNotFoundException e2) {
				throw new RuntimeException(e);
			}
		}
	}

	private static String describe(Object target) {
		return target instanceof Class ? ((Class<?>) target).getName() : target == null ? "null" : target.getClass().getName();
	}

	/** The best fitting method; for a Class target its static methods first, then the Class object's own. */
	private static Method find(Object target, String name, Object[] args) {
		if (target instanceof Class) {
			Method m = best(candidates((Class<?>) target, name, true), args);
			if (m != null)
				return m;
		}
		return best(candidates(target.getClass(), name, false), args);
	}

	private static ArrayList<Method> candidates(Class<?> c, String name, boolean staticOnly) {
		ArrayList<Method> list = new ArrayList<Method>();
		for (Method m : c.getMethods())
			if (m.getName().equals(name) && (!staticOnly || Modifier.isStatic(m.getModifiers())))
				list.add(m);
		for (Class<?> k = c; k != null && list.isEmpty(); k = k.getSuperclass())
			for (Method m : k.getDeclaredMethods())
				if (m.getName().equals(name) && (!staticOnly || Modifier.isStatic(m.getModifiers())))
					list.add(m);
		return list;
	}

	private static Method best(ArrayList<Method> methods, Object[] args) {
		Method best = null;
		int bestScore = -1;
		for (Method m : methods) {
			int s = score(m.getParameterTypes(), args);
			if (s > bestScore) {
				best = m;
				bestScore = s;
			}
		}
		return best == null ? null : accessible(best);
	}

	/** The method itself made accessible, or the same method of a public supertype. */
	private static Method accessible(Method m) {
		if (Modifier.isPublic(m.getModifiers()) && Modifier.isPublic(m.getDeclaringClass().getModifiers()))
			return m;
		try {
			m.setAccessible(true);
			return m;
		} catch (RuntimeException e) {
			ArrayList<Class<?>> types = new ArrayList<Class<?>>();
			for (Class<?> k = m.getDeclaringClass(); k != null; k = k.getSuperclass()) {
				types.add(k);
				addInterfaces(k, types);
			}
			for (Class<?> k : types) {
				if (!Modifier.isPublic(k.getModifiers()))
					continue;
				try {
					return k.getMethod(m.getName(), m.getParameterTypes());
				} catch (NoSuchMethodException ignored) {
					// try the next supertype
				}
			}
			throw e;
		}
	}

	private static void addInterfaces(Class<?> c, ArrayList<Class<?>> to) {
		for (Class<?> i : c.getInterfaces()) {
			to.add(i);
			addInterfaces(i, to);
		}
	}

	/** How well the arguments fit (higher is better), -1 when they don't. */
	static int score(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return -1;
		int total = 0;
		for (int i = 0; i < types.length; i++) {
			int s = score1(types[i], args[i]);
			if (s < 0)
				return -1;
			total += s;
		}
		return total;
	}

	private static Class<?> box(Class<?> t) {
		if (!t.isPrimitive())
			return t;
		if (t == int.class) return Integer.class;
		if (t == long.class) return Long.class;
		if (t == double.class) return Double.class;
		if (t == float.class) return Float.class;
		if (t == boolean.class) return Boolean.class;
		if (t == char.class) return Character.class;
		if (t == short.class) return Short.class;
		if (t == byte.class) return Byte.class;
		return Void.class;
	}

	private static boolean isNumberType(Class<?> t) {
		t = box(t);
		return Number.class.isAssignableFrom(t) && t != Number.class && (t.getName().startsWith("java.lang."));
	}

	static int score1(Class<?> type, Object arg) {
		if (arg == null)
			return type.isPrimitive() ? -1 : 2;
		Class<?> t = box(type);
		if (t == arg.getClass())
			return 4;
		if (t.isInstance(arg))
			return 3;
		if (isNumberType(t) && (arg instanceof Number || arg instanceof Character))
			return 1;
		if (t == Character.class && arg instanceof Number)
			return 1;
		if (arg instanceof ObjectWrapper && score1(type, ((ObjectWrapper<?>) arg).getObjectOrNull()) > 0)
			return 1;
		return -1;
	}

	static Object[] convert(Class<?>[] types, Object[] args) {
		Object[] out = new Object[args.length];
		for (int i = 0; i < args.length; i++)
			out[i] = convert1(types[i], args[i]);
		return out;
	}

	static Object convert1(Class<?> type, Object arg) {
		if (arg == null)
			return null;
		Class<?> t = box(type);
		if (t.isInstance(arg))
			return arg;
		if (arg instanceof ObjectWrapper)
			return convert1(type, ((ObjectWrapper<?>) arg).getObjectOrNull());
		if (t == Character.class)
			return (char) ((Number) arg).intValue();
		if (arg instanceof Character)
			arg = (int) (Character) arg;
		if (t == Integer.class) return ((Number) arg).intValue();
		if (t == Long.class) return ((Number) arg).longValue();
		if (t == Float.class) return ((Number) arg).floatValue();
		if (t == Short.class) return ((Number) arg).shortValue();
		if (t == Byte.class) return ((Number) arg).byteValue();
		if (t == Double.class) return ((Number) arg).doubleValue();
		return arg;
	}

	static RuntimeException toRuntime(Throwable e) {
		while (e instanceof InvocationTargetException && e.getCause() != null)
			e = e.getCause();
		if (e instanceof Error)
			throw (Error) e;
		return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
	}
}
