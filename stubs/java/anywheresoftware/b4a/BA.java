// Stand-in for B4A's runtime class BA (not served by any registry): written from the callers in this
// project. Holds a module's context and subs, raises events by lower-cased sub name, resumes the
// ResumableSubs that Wait For an event, and converts values the way the generated code expects.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static boolean debugMode = false;
	public static String packageName;
	public static int debugLineNum;
	public static String debugLine;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final Object eventsTarget;
	public final String className;
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;
	public HashMap<String, Method> htSubs;
	private Exception lastException;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		final HashMap<Integer, IOnActivityResult> onActivityResult = new HashMap<Integer, IOnActivityResult>();
		int nextRequestCode = 1;
	}

	/** The BA of an activity (vg != null, processBA given) or of a process (no layout, no parent). */
	public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
		if (context != null)
			applicationContext = context.getApplicationContext();
		if (packageName == null && notUsed != null)
			packageName = notUsed;
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		this.eventsTarget = null;
		this.className = className;
	}

	/** The BA of a class instance: the caller's context, the instance as the target of its events. */
	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parent == null ? applicationContext : parent.context;
		this.activity = parent == null ? null : parent.activity;
		this.vg = parent == null ? null : parent.vg;
		this.processBA = parent == null ? null : (parent.processBA != null ? parent.processBA : parent);
		this.sharedProcessBA = parent == null ? new SharedProcessBA() : parent.sharedProcessBA;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		this.className = className;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_")) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
		}
	}

	public boolean subExists(String sub) {
		if (htSubs == null && processBA != null) // an activity's subs are its module's
			return processBA.subExists(sub);
		String name = sub.toLowerCase(cul);
		if (htSubs != null && htSubs.containsKey(name))
			return true;
		synchronized (waiters) { // a Wait For of this module for the event counts too
			for (Waiter w : waiters)
				if (w.event.equals(name) && targetOf(w.ba) == targetOf(this))
					return true;
		}
		return false;
	}

	// ------------------------------------------------------------------ events

	/** One Wait For: the sub waits for the event of that sender (null: of any sender) of its module. */
	private static class Waiter {
		final String event;
		final Object sender;
		final BA ba;
		final ResumableSub rs;
		Waiter(String event, Object sender, BA ba, ResumableSub rs) {
			this.event = event; this.sender = sender; this.ba = ba; this.rs = rs;
		}
	}
	private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

	static Object unwrap(Object o) {
		return o instanceof ObjectWrapper ? ((ObjectWrapper<?>) o).getObjectOrNull() : o;
	}

	public static void registerWaitFor(String event, BA ba, ResumableSub rs, Object sender) {
		synchronized (waiters) {
			waiters.add(new Waiter(event.toLowerCase(cul), unwrap(sender), ba, rs));
		}
	}

	private static Object targetOf(BA ba) {
		return ba.eventsTarget != null ? ba.eventsTarget : ba.className;
	}

	/** Resumes the sub that waits for this event, if there is one. */
	private boolean resumeWaiter(Object sender, String event, Object[] params) {
		Waiter found = null;
		Object s = unwrap(sender);
		synchronized (waiters) {
			for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();) {
				Waiter w = it.next();
				if (!w.event.equals(event))
					continue;
				boolean senderMatches = w.sender != null ? w.sender == s : targetOf(w.ba) == targetOf(this) || (eventsTarget == null && className == null);
				if (senderMatches) {
					found = w;
					it.remove();
					break;
				}
			}
		}
		if (found == null)
			return false;
		try {
			found.rs.resume(found.ba, params == null ? new Object[0] : params);
		} catch (Exception e) {
			throw toRuntime(e);
		}
		return true;
	}

	/** Raises "complete" of a ResumableSub: the sub that waits for it resumes with the value. */
	public static void completeResumableSub(ResumableSub rs, Object value) {
		Waiter found = null;
		synchronized (waiters) {
			for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();) {
				Waiter w = it.next();
				if (w.event.equals("complete") && w.sender == rs) {
					found = w;
					it.remove();
					break;
				}
			}
		}
		if (found != null) {
			try {
				found.rs.resume(found.ba, new Object[] {value});
			} catch (Exception e) {
				throw toRuntime(e);
			}
		}
	}

	static RuntimeException toRuntime(Throwable e) {
		while (e instanceof InvocationTargetException && e.getCause() != null)
			e = e.getCause();
		return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		if (htSubs == null && processBA != null)
			return processBA.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissing, params);
		String name = event.toLowerCase(cul);
		if (resumeWaiter(sender, name, params))
			return null;
		Method m = htSubs == null ? null : htSubs.get(name);
		Object prevSender = senderHolder.get();
		senderHolder.set(sender);
		try {
			if (m == null) {
				if (eventsTarget instanceof SubDelegator) {
					Object r = ((SubDelegator) eventsTarget).callSub(name, sender, params);
					if (r != SubDelegator.SubNotFound)
						return r;
				}
				if (throwErrorIfMissing)
					throw new RuntimeException("Sub " + name + " was not found.");
				return null;
			}
			Object[] args = params == null ? new Object[0] : params;
			if (m.getParameterTypes().length != args.length)
				throw new RuntimeException("Sub " + name + " signature does not match expected signature.");
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, args);
		} catch (Exception e) {
			throw toRuntime(e);
		} finally {
			senderHolder.set(prevSender);
		}
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, boolean throwErrorIfMissing, final Object[] params) {
		raiseEventFromUI(sender, event, params);
	}

	public String getClassNameWithoutPackage() {
		return className.substring(className.lastIndexOf('.') + 1);
	}

	/**
	 * Always false here, so no hook runs. In B4A's runtime this runs the module's hook method of
	 * that name, such as one for "oncreateoptionsmenu", and returns its result.
	 */
	public boolean runHook(String name, Object target, Object[] args) {
		return false;
	}

	/** importfile reports its pauses; nothing here reads them. */
	public void setActivityPaused(boolean value) {
	}

	public void setLastException(Exception e) {
		Throwable t = e;
		while (t instanceof InvocationTargetException && t.getCause() != null)
			t = t.getCause();
		lastException = t instanceof Exception ? (Exception) t : new RuntimeException(t);
	}

	public Exception getLastException() {
		return lastException;
	}

	public void startActivityForResult(IOnActivityResult listener, Intent intent) {
		int code;
		synchronized (sharedProcessBA) {
			code = sharedProcessBA.nextRequestCode++;
			sharedProcessBA.onActivityResult.put(code, listener);
		}
		Activity a = activity;
		if (a == null && sharedProcessBA.activityBA != null && sharedProcessBA.activityBA.get() != null)
			a = sharedProcessBA.activityBA.get().activity;
		a.startActivityForResult(intent, code);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		IOnActivityResult l;
		synchronized (sharedProcessBA) {
			l = sharedProcessBA.onActivityResult.remove(requestCode);
		}
		if (l != null)
			l.ResultArrived(resultCode, data);
	}

	/**
	 * Always false here, so generated code takes its normal path. B4A's runtime returns true when
	 * the app runs in its debugger's shell mode, and the generated code then hands the call to the
	 * debugger.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	// ------------------------------------------------------------------ logging and conversions

	public static void Log(String msg) {
		Log.i("B4A", msg == null ? "null" : msg);
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	public static boolean fastSubCompare(String s1, String s2) {
		return s1 == s2 || (s1 != null && s1.equalsIgnoreCase(s2));
	}

	public static String NumberToString(double value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
			return Long.toString((long) value);
		if (Double.isNaN(value) || Double.isInfinite(value))
			return Double.toString(value);
		return new BigDecimal(Double.toString(value)).stripTrailingZeros().toPlainString();
	}

	public static String NumberToString(float value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
			return Long.toString((long) value);
		if (Float.isNaN(value) || Float.isInfinite(value))
			return Float.toString(value);
		return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
	}

	public static String NumberToString(int value) {
		return Integer.toString(value);
	}

	public static String NumberToString(long value) {
		return Long.toString(value);
	}

	public static String NumberToString(Number value) {
		if (value instanceof Double || value instanceof Float)
			return NumberToString(value.doubleValue());
		return Long.toString(value.longValue());
	}

	public static String ObjectToString(Object o) {
		if (o == null)
			return "null";
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		if (o instanceof Object[])
			return java.util.Arrays.toString((Object[]) o);
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		if (o instanceof CharSequence)
			return (CharSequence) o;
		return ObjectToString(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Character)
			return (Character) o;
		if (o instanceof Boolean)
			throw new RuntimeException("Cannot parse: " + o + " as number");
		if (o == null)
			throw new NumberFormatException("Cannot parse: null as number");
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static long ObjectToLongNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).longValue();
		String s = String.valueOf(o).trim();
		try {
			return Long.parseLong(s);
		} catch (NumberFormatException e) {
			return (long) Double.parseDouble(s);
		}
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		String s = String.valueOf(o);
		if (s.equalsIgnoreCase("true"))
			return true;
		if (s.equalsIgnoreCase("false"))
			return false;
		throw new RuntimeException("Cannot parse: " + s + " as boolean");
	}

	public static char ObjectToChar(Object o) {
		if (o instanceof Character)
			return (Character) o;
		if (o instanceof Number)
			return (char) ((Number) o).intValue();
		return String.valueOf(o).charAt(0);
	}

	public static Object numberCast(Class<?> cls, Object o) {
		double d = ObjectToNumber(o);
		if (cls == int.class || cls == Integer.class)
			return (int) d;
		if (cls == long.class || cls == Long.class)
			return ObjectToLongNumber(o);
		if (cls == float.class || cls == Float.class)
			return (float) d;
		if (cls == short.class || cls == Short.class)
			return (short) d;
		if (cls == byte.class || cls == Byte.class)
			return (byte) d;
		return d;
	}

	/** A B4A type as text: "[name=value, ...]" over its public fields, without leading underscores. */
	public static String TypeToString(Object type, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		boolean first = true;
		for (Field f : type.getClass().getDeclaredFields()) {
			if (Modifier.isStatic(f.getModifiers()) || !Modifier.isPublic(f.getModifiers()) || f.getName().equals("IsInitialized"))
				continue;
			try {
				sb.append(first ? "" : ", ").append(f.getName().replaceFirst("^_", "")).append("=").append(ObjectToString(f.get(type)));
				first = false;
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append("]").toString();
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static Object getEnumFromString(Class cls, String name) {
		return Enum.valueOf(cls, name);
	}

	/** The index of the first value equal to o (numbers by value, text exactly), or -1. */
	public static int switchObjectToInt(Object o, Object... values) {
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			if (o instanceof Number && v instanceof Number) {
				if (((Number) o).doubleValue() == ((Number) v).doubleValue())
					return i;
			} else if (o == null ? v == null : o.equals(v)) {
				return i;
			}
		}
		return -1;
	}

	// ------------------------------------------------------------------ nested types

	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public interface IterableList {
		int getSize();
		Object Get(int index);
	}

	/** A sub with Sleep or Wait For: its state machine goes on in resume(). */
	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		public boolean completed;
		public Object completeValue;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
	public @interface ShortName { String value(); }
	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
	public @interface Version { float value(); }
	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
	public @interface Author { String value(); }
	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
	public @interface ActivityObject { }
}
