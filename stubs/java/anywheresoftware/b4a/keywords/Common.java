// Stand-in for B4A's runtime keywords (not served by any registry): written from this project's
// callers. Static keywords of the language: conversions, logging, dialogs, sub calls by name,
// Sleep / Wait For / Return of resumable subs, and the static helper objects (File, Colors, ...).
//
// Modal dialogs (Msgbox, Msgbox2) cannot block the main thread here: each shows a real dialog, then
// takes the user's answer from anywheresoftware.b4a.Msgbox.answers when one is queued (tests queue
// them); with none queued the dialog is closed as if cancelled (Msgbox2 returns DialogResponse.CANCEL).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Process;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/**
 * Plain Java and Android calls stand behind B4A's static keywords; where B4A waits or uses an
 * argument, this stub sometimes returns at once or ignores it, as the comments below note.
 */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static final float Density = Resources.getSystem().getDisplayMetrics().density;
	public static final Colors Colors = new Colors();
	public static final File File = new File();
	public static final Regex Regex = new Regex();
	public static final DateTime DateTime = new DateTime();
	public static final Bit Bit = new Bit();
	public static final Gravity Gravity = new Gravity();
	public static final DialogResponse DialogResponse = new DialogResponse();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	public static final B4AApplication Application = new B4AApplication();
	private static final Random random = new Random();

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
		public boolean getCompleted() {
			return getObject().completed;
		}
	}

	/** What LastException returns: the exception of the last Try/Catch. */
	public static class ExceptionWrapper extends AbsObjectWrapper<Exception> {
		public String getMessage() {
			Exception e = getObject();
			return e.getMessage() == null ? e.toString() : e.getMessage();
		}
	}

	// ------------------------------------------------------------------ logging and simple functions

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message == null ? "null" : message);
	}

	public static void Log(String message) {
		LogImpl("", message, 0);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static int Abs(int v) { return Math.abs(v); }
	public static long Abs(long v) { return Math.abs(v); }
	public static double Abs(double v) { return Math.abs(v); }

	public static double Max(double a, double b) { return Math.max(a, b); }

	public static long Round(double v) { return Math.round(v); }

	public static double Round2(double v, int digits) {
		double m = Math.pow(10, digits);
		return Math.round(v * m) / m;
	}

	/** A random integer from min (included) to max (excluded). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static int Asc(char c) { return c; }

	public static int Asc(String s) { return s.charAt(0); }

	public static char Chr(int code) { return (char) code; }

	public static char Chr(Object code) { return (char) (int) BA.ObjectToNumber(code); }

	public static boolean IsNumber(String s) {
		try {
			Double.parseDouble(s.trim());
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) throws IOException {
		return new String(data, start, length, charset);
	}

	public static String GetType(Object o) {
		return o == null ? "java.lang.Object" : o.getClass().getName();
	}

	/**
	 * Only the value is converted and the format argument is ignored, whereas B4A's smart strings
	 * apply it, for example a number format such as $1.2{x}$.
	 */
	public static String SmartStringFormatter(String format, Object value) {
		return BA.ObjectToString(value);
	}

	/**
	 * This returns at once, unlike B4A, where DoEvents processes the messages waiting in the main
	 * thread's queue.
	 */
	public static void DoEvents() {
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	public static List ArrayToList(int[] array) {
		List l = new List();
		l.setObject(new ArrayList<Object>());
		for (int v : array)
			l.getObject().add(v);
		return l;
	}

	public static Map createMap(Object[] keysAndValues) {
		Map m = new Map();
		m.setObject(new Map.MyMap());
		for (int i = 0; i + 1 < keysAndValues.length; i += 2)
			m.getObject().put(keysAndValues[i], keysAndValues[i + 1]);
		return m;
	}

	// ------------------------------------------------------------------ screen

	public static int DipToCurrent(int dip) {
		return Math.round(dip * Density);
	}

	private static int layoutSize(BA ba, boolean width) {
		if (ba != null && ba.vg != null && (width ? ba.vg.getWidth() : ba.vg.getHeight()) > 0)
			return width ? ba.vg.getWidth() : ba.vg.getHeight();
		Context c = ba != null && ba.context != null ? ba.context : BA.applicationContext;
		return width ? c.getResources().getDisplayMetrics().widthPixels : c.getResources().getDisplayMetrics().heightPixels;
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (layoutSize(ba, true) * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (layoutSize(ba, false) * percent / 100);
	}

	// ------------------------------------------------------------------ bitmaps

	private static InputStream open(String dir, String fileName) throws IOException {
		return File.OpenInput(dir, fileName).getObject();
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		InputStream in = open(dir, fileName);
		try {
			Bitmap b = BitmapFactory.decodeStream(in);
			if (b == null)
				throw new IOException("Error loading bitmap: " + fileName);
			return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), b);
		} finally {
			in.close();
		}
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws IOException {
		Bitmap b = LoadBitmap(dir, fileName).getObject();
		int w = width, h = height;
		if (keepAspectRatio) {
			float scale = Math.min((float) width / b.getWidth(), (float) height / b.getHeight());
			w = Math.max(1, Math.round(b.getWidth() * scale));
			h = Math.max(1, Math.round(b.getHeight() * scale));
		}
		return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Bitmap.createScaledBitmap(b, Math.max(1, w), Math.max(1, h), true));
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws IOException {
		Bitmap b = LoadBitmap(dir, fileName).getObject();
		int sample = 1;
		while (b.getWidth() / (sample * 2) >= maxWidth && b.getHeight() / (sample * 2) >= maxHeight)
			sample *= 2;
		if (sample > 1)
			b = Bitmap.createScaledBitmap(b, b.getWidth() / sample, b.getHeight() / sample, true);
		return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), b);
	}

	// ------------------------------------------------------------------ dialogs

	private static Context dialogContext(BA ba) {
		if (ba != null && ba.activity != null)
			return ba.activity;
		if (ba != null && ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
			return ba.sharedProcessBA.activityBA.get().activity;
		return ba != null ? ba.context : BA.applicationContext;
	}

	private static AlertDialog showDialog(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba, DialogInterface.OnClickListener l) {
		AlertDialog.Builder b = new AlertDialog.Builder(dialogContext(ba)).setMessage(message);
		if (title != null && title.length() > 0)
			b.setTitle(title);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		if (positive != null && positive.length() > 0)
			b.setPositiveButton(positive, l);
		if (cancel != null && cancel.length() > 0)
			b.setNeutralButton(cancel, l);
		if (negative != null && negative.length() > 0)
			b.setNegativeButton(negative, l);
		AlertDialog d = b.create();
		d.show();
		anywheresoftware.b4a.Msgbox.visibleDialog = d;
		return d;
	}

	/** The answer a modal dialog gets: the next queued one, else cancel. */
	private static Object modalAnswer(AlertDialog d, Object cancelled) {
		Object answer = anywheresoftware.b4a.Msgbox.answers.isEmpty() ? cancelled : anywheresoftware.b4a.Msgbox.answers.poll();
		d.dismiss();
		anywheresoftware.b4a.Msgbox.visibleDialog = null;
		return answer;
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		modalAnswer(showDialog(message, title, "OK", "", "", null, ba, null), null);
	}

	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		return (Integer) modalAnswer(showDialog(message, title, positive, cancel, negative, icon, ba, null), anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL);
	}

	/** Shows the dialog and returns it; a click raises msgbox_result(result) with the dialog as sender. */
	public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		final AlertDialog[] holder = new AlertDialog[1];
		DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				ba.raiseEvent(holder[0], "msgbox_result", which);
			}
		};
		holder[0] = showDialog(message, title, positive, cancel, negative, icon == null ? null : icon.getObjectOrNull(), ba, l);
		holder[0].setCancelable(cancelable);
		holder[0].setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				ba.raiseEvent(holder[0], "msgbox_result", anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL);
			}
		});
		return holder[0];
	}

	public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		return Msgbox2Async(message, title, "OK", "", "", null, ba, true);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	// ------------------------------------------------------------------ exceptions

	public static ExceptionWrapper LastException(BA ba) {
		BA p = ba.processBA != null ? ba.processBA : ba;
		Exception e = p.getLastException() != null ? p.getLastException() : ba.getLastException();
		return (ExceptionWrapper) AbsObjectWrapper.ConvertToWrapper(new ExceptionWrapper(), e);
	}

	// ------------------------------------------------------------------ subs by name, activities, services

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	private static Class<?> componentClass(Object component) throws ClassNotFoundException {
		if (component instanceof Class)
			return (Class<?>) component;
		if (component instanceof String) {
			String name = (String) component;
			return Class.forName(name.contains(".") ? name : BA.packageName + "." + name.toLowerCase(BA.cul));
		}
		return component.getClass();
	}

	/** The BA that raises subs of a component: a class instance's own, or an activity's or service's processBA. */
	private static BA componentBA(Object component) throws Exception {
		if (component instanceof B4AClass)
			return ((B4AClass) component).getBA();
		Class<?> c = componentClass(component);
		try {
			Field f = c.getField("processBA");
			return (BA) f.get(null);
		} catch (NoSuchFieldException e) {
			return null;
		}
	}

	public static boolean SubExists(BA ba, Object component, String sub) throws Exception {
		if (component == null)
			return false;
		BA target = componentBA(component);
		if (target != null && target.htSubs != null)
			return target.subExists(sub);
		for (Method m : componentClass(component).getDeclaredMethods())
			if (m.getName().equalsIgnoreCase("_" + sub))
				return true;
		return false;
	}

	/** Raises the sub with the calling class instance (the caller's ba) as Sender, as B4A's CallSub does. */
	private static Object callSub(BA ba, Object component, String sub, Object... args) throws Exception {
		BA target = componentBA(component);
		if (target != null)
			return target.raiseEvent2(ba == null ? null : ba.eventsTarget, true, sub, false, args);
		for (Method m : componentClass(component).getDeclaredMethods()) {
			if (m.getName().equalsIgnoreCase("_" + sub)) {
				m.setAccessible(true);
				Object[] a = args;
				if (m.getParameterTypes().length == args.length + 1 && m.getParameterTypes()[0] == BA.class) {
					a = new Object[args.length + 1];
					System.arraycopy(args, 0, a, 1, args.length);
				}
				return m.invoke(component instanceof Class || component instanceof String ? null : component, a);
			}
		}
		return null;
	}

	/** The sub's result as the caller converts it: a wrapper (e.g. a ResumableSubWrapper) gives its object. */
	private static Object unwrapped(Object r) {
		return r instanceof ObjectWrapper ? ((ObjectWrapper<?>) r).getObjectOrNull() : r;
	}

	public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
		return unwrapped(callSub(ba, component, sub));
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) throws Exception {
		return unwrapped(callSub(ba, component, sub, arg));
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) throws Exception {
		return unwrapped(callSub(ba, component, sub, arg1, arg2));
	}

	public static void CallSubDelayed(BA ba, Object component, String sub) {
		CallSubDelayed2(ba, component, sub, new Object[0]);
	}

	/**
	 * The sub is only posted to the main thread here, whereas B4A's CallSubDelayed first starts a
	 * service that is not running, or brings a paused activity to the front, before calling the
	 * sub.
	 */
	public static void CallSubDelayed2(final BA ba, final Object component, final String sub, final Object... args) {
		BA.handler.post(new Runnable() {
			public void run() {
				try {
					callSub(ba, component, sub, args);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	private static Intent componentIntent(BA ba, Object component) throws ClassNotFoundException {
		if (component instanceof Intent)
			return (Intent) component;
		if (component instanceof ObjectWrapper && ((ObjectWrapper<?>) component).getObjectOrNull() instanceof Intent)
			return (Intent) ((ObjectWrapper<?>) component).getObjectOrNull();
		return new Intent(ba.context, componentClass(component));
	}

	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Intent i = componentIntent(ba, activity);
		Context c = dialogContext(ba);
		if (!(c instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	public static void StartService(BA ba, Object service) throws ClassNotFoundException {
		ba.context.startService(componentIntent(ba, service));
	}

	public static void StopService(BA ba, Object service) throws ClassNotFoundException {
		ba.context.stopService(componentIntent(ba, service));
	}

	public static void CancelScheduledService(BA ba, Object service) throws ClassNotFoundException {
		android.app.AlarmManager am = (android.app.AlarmManager) ba.context.getSystemService(Context.ALARM_SERVICE);
		am.cancel(android.app.PendingIntent.getService(ba.context, 1, componentIntent(ba, service), android.app.PendingIntent.FLAG_IMMUTABLE));
	}

	public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) throws ClassNotFoundException {
		android.app.AlarmManager am = (android.app.AlarmManager) ba.context.getSystemService(Context.ALARM_SERVICE);
		am.set(duringSleep ? android.app.AlarmManager.RTC_WAKEUP : android.app.AlarmManager.RTC, time,
				android.app.PendingIntent.getService(ba.context, 1, componentIntent(ba, service), android.app.PendingIntent.FLAG_IMMUTABLE));
	}

	/** Ends the process, as B4A does: the activities are finished, then the process is killed. */
	public static void ExitApplication() {
		exitRequested = true;
		Process.killProcess(Process.myPid());
	}
	public static boolean exitRequested;

	// ------------------------------------------------------------------ resumable subs

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		BA.registerWaitFor(event, ba, rs, sender);
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				try {
					rs.resume(ba, null);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, Math.max(0, milliseconds));
	}

	/** Ends a resumable sub: "complete" is raised (after the caller's Wait For is in place) with the value. */
	public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
		rs.completed = true;
		rs.completeValue = value;
		BA.handler.post(new Runnable() {
			public void run() {
				BA.completeResumableSub(rs, value);
			}
		});
	}
}
