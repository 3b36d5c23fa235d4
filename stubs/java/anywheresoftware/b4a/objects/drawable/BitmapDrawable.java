// Stand-in for B4A's runtime BitmapDrawable (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;

/** An android BitmapDrawable over a bitmap; Gravity decides where it sits in the bounds (FILL stretches it). */
public class BitmapDrawable extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.drawable.BitmapDrawable> {

	public void Initialize(Bitmap bitmap) {
		setObject(new android.graphics.drawable.BitmapDrawable(BA.applicationContext == null ? null : BA.applicationContext.getResources(), bitmap));
	}

	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}

	public int getGravity() {
		return getObject().getGravity();
	}
}
