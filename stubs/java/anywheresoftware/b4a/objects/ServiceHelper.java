// Stand-in for B4A's runtime ServiceHelper (not served by any registry): written from this project's callers.
// StarterHelper makes activities wait for the app's "starter" service: the first activity starts it
// and its pending work runs once the service reports StarterHelper.serviceCreated().
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
	public static class StarterHelper {
		/** Set by serviceCreated(), which the starter service calls from its onCreate. */
		public static volatile boolean starterStarted;
		private static final ArrayList<Runnable> pending = new ArrayList<Runnable>();

		/**
		 * Returns true when the caller should post its runnable now (the starter already runs, or the
		 * app has none); otherwise starts the starter service, keeps the runnable and returns false:
		 * the runnable is posted on the main thread once the service has started. The last argument
		 * (false from this project's activities) is not used.
		 */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable runnable, boolean fromService) {
			if (starterStarted)
				return true;
			String pkg = BA.packageName != null ? BA.packageName : activity.getPackageName();
			Class<?> starter;
			try {
				starter = Class.forName(pkg + ".starter");
			} catch (ClassNotFoundException e) {
				return true;
			}
			if (!Service.class.isAssignableFrom(starter))
				return true;
			synchronized (pending) {
				if (starterStarted)
					return true;
				pending.add(runnable);
			}
			activity.startService(new Intent(activity, starter));
			return false;
		}

		/** Called by the starter service once created: runs (posts) the activities' waiting work. */
		public static void serviceCreated() {
			ArrayList<Runnable> toRun;
			synchronized (pending) {
				starterStarted = true;
				toRun = new ArrayList<Runnable>(pending);
				pending.clear();
			}
			for (Runnable r : toRun)
				BA.handler.post(r);
		}
	}
}
