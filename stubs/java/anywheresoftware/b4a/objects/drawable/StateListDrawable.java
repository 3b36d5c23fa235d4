// Stand-in for B4A's runtime StateListDrawable (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

/**
 * An android StateListDrawable. A state is an android.R.attr.state_* value, negated for "not in that state".
 * The first added entry that matches the view's states is drawn, so the order of AddState calls matters.
 */
public class StateListDrawable extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {

	public void Initialize() {
		setObject(new android.graphics.drawable.StateListDrawable());
	}

	public void AddState(int state, Drawable drawable) {
		getObject().addState(new int[] {state}, drawable);
	}

	/** Matches every state set; added last, it is used when no other entry matches. */
	public void AddCatchAllState(Drawable drawable) {
		getObject().addState(new int[0], drawable);
	}
}
