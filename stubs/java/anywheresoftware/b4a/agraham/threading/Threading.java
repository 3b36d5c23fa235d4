// Stand-in for agraham's Threading library for B4A (not served by any registry): written from this project's callers.
// Start runs a sub (the method "_<sub>" of a class instance, or of a code module given as its Class) on a
// new thread; when it returns, <event>_ended(endedOK, error) is raised on the main thread with the
// error's text ("" when it ended normally). SemaphoreWrapper is a lock that can start locked.
package anywheresoftware.b4a.agraham.threading;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.concurrent.Semaphore;

public class Threading {
	private BA ba;
	private String eventName;
	private volatile Thread thread;

	public void Initialise(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul) + "_ended";
	}

	/** Starts the sub on a new thread; false (nothing started) while the previous run still runs. */
	public boolean Start(Object target, String subName, Object[] args) {
		if (thread != null && thread.isAlive())
			return false;
		final Object instance = target instanceof Class ? null : target;
		Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
		Object[] a = args == null ? new Object[0] : args;
		final Method m = findSub(c, subName, a.length);
		if (m == null)
			throw new RuntimeException("Sub " + subName + " was not found.");
		if (m.getParameterTypes().length == a.length + 1) {
			// a code module's sub takes its BA first
			Object[] withBA = new Object[a.length + 1];
			withBA[0] = instance instanceof B4AClass ? ((B4AClass) instance).getBA() : ba;
			System.arraycopy(a, 0, withBA, 1, a.length);
			a = withBA;
		}
		final Object[] callArgs = convert(m.getParameterTypes(), a);
		thread = new Thread(new Runnable() {
			public void run() {
				boolean ok = true;
				String error = "";
				try {
					m.invoke(Modifier.isStatic(m.getModifiers()) ? null : instance, callArgs);
				} catch (Throwable e) {
					while (e instanceof InvocationTargetException && e.getCause() != null)
						e = e.getCause();
					ok = false;
					error = String.valueOf(e);
				}
				ba.raiseEventFromUI(Threading.this, eventName, ok, error);
			}
		}, "B4A Threading " + subName);
		thread.start();
		return true;
	}

	private static Method findSub(Class<?> c, String subName, int argCount) {
		String name = "_" + subName.toLowerCase(BA.cul);
		for (Class<?> k = c; k != null; k = k.getSuperclass()) {
			for (Method m : k.getDeclaredMethods()) {
				int n = m.getParameterTypes().length;
				if (m.getName().toLowerCase(BA.cul).equals(name) && (n == argCount || (n == argCount + 1 && m.getParameterTypes()[0] == BA.class))) {
					m.setAccessible(true);
					return m;
				}
			}
		}
		return null;
	}

	/** Numbers as the parameters' number types (the args of a sub are often boxed as other types). */
	private static Object[] convert(Class<?>[] types, Object[] args) {
		Object[] out = args.clone();
		for (int i = 0; i < out.length; i++) {
			if (!(out[i] instanceof Number))
				continue;
			Number n = (Number) out[i];
			Class<?> t = types[i];
			if (t == int.class || t == Integer.class) out[i] = n.intValue();
			else if (t == long.class || t == Long.class) out[i] = n.longValue();
			else if (t == double.class || t == Double.class) out[i] = n.doubleValue();
			else if (t == float.class || t == Float.class) out[i] = n.floatValue();
			else if (t == short.class || t == Short.class) out[i] = n.shortValue();
			else if (t == byte.class || t == Byte.class) out[i] = n.byteValue();
		}
		return out;
	}

	/** A lock: Initialize(locked) creates it locked or free; Unlock frees it. */
	public static class SemaphoreWrapper extends anywheresoftware.b4a.AbsObjectWrapper<Semaphore> {
		public void Initialize(boolean locked) {
			setObject(new Semaphore(locked ? 0 : 1));
		}

		public boolean getLockState() {
			return getObject().availablePermits() == 0;
		}

		public void Unlock() {
			if (getLockState())
				getObject().release();
		}
	}
}
