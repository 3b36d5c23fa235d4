// Stand-in for B4A's runtime GradientDrawable (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.GradientDrawable.Orientation;

/** A linear gradient between the given colours along an orientation (an Orientation or its name, e.g. "TOP_BOTTOM"). */
public class GradientDrawable extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.drawable.GradientDrawable> {

	public void Initialize(Object orientation, int[] colors) {
		Orientation o = orientation instanceof Orientation ? (Orientation) orientation : Orientation.valueOf(String.valueOf(orientation));
		setObject(new android.graphics.drawable.GradientDrawable(o, colors));
	}

	public void setCornerRadius(float radius) {
		getObject().setCornerRadius(radius);
	}
}
