// Stand-in for B4A's runtime ColorDrawable (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.GradientDrawable;

/**
 * A solid colour with rounded corners and an optional border. It is built as an android GradientDrawable,
 * which the callers rely on (they set corner radii and strokes on getObject() by reflection).
 */
public class ColorDrawable extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.drawable.Drawable> {

	public void Initialize(int color, int cornerRadius) {
		GradientDrawable d = new GradientDrawable();
		d.setColor(color);
		d.setCornerRadius(cornerRadius);
		setObject(d);
	}

	public void Initialize2(int color, int cornerRadius, int borderWidth, int borderColor) {
		Initialize(color, cornerRadius);
		((GradientDrawable) getObject()).setStroke(borderWidth, borderColor);
	}
}
