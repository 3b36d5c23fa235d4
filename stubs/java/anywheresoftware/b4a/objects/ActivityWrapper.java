// Stand-in for B4A's runtime ActivityWrapper (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** The activity's root BALayout as a panel, plus what belongs to the activity itself (starting intent, Finish). */
public class ActivityWrapper extends ViewWrapper<BALayout> {

	public ActivityWrapper() {
	}

	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		setObject(ba.vg);
		innerInitialize(ba, eventName == null ? "" : eventName.toLowerCase(BA.cul), true);
	}

	private Activity activity() {
		if (ba != null && ba.activity != null)
			return ba.activity;
		Context c = getObject().getContext();
		while (c instanceof ContextWrapper && !(c instanceof Activity))
			c = ((ContextWrapper) c).getBaseContext();
		if (c instanceof Activity)
			return (Activity) c;
		throw new RuntimeException("The activity is not available.");
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	public void Finish() {
		activity().finish();
	}

	public IntentWrapper GetStartingIntent() {
		IntentWrapper w = new IntentWrapper();
		w.setObject(activity().getIntent());
		return w;
	}
}
