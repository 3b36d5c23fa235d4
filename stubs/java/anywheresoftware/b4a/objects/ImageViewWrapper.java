// Stand-in for B4A's runtime ImageViewWrapper (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;

/** Shows a bitmap as the view's background drawable, placed by Gravity (FILL stretches it over the view). */
public class ImageViewWrapper extends ViewWrapper<ImageView> {
	private int gravity = Gravity.FILL;

	@Override
	protected ImageView createView(Context context) {
		return new ImageView(context);
	}

	public void setBitmap(Bitmap bitmap) {
		ImageView v = getObject();
		if (bitmap == null) {
			v.setBackground(null);
			return;
		}
		BitmapDrawable d = new BitmapDrawable(v.getResources(), bitmap);
		d.setGravity(gravity);
		v.setBackground(d);
	}

	/** The gravity of the bitmap: applies to the one shown now and to those set later through this wrapper. */
	public void setGravity(int gravity) {
		this.gravity = gravity;
		ImageView v = getObject();
		if (v.getBackground() instanceof BitmapDrawable) {
			((BitmapDrawable) v.getBackground()).setGravity(gravity);
			v.invalidate();
		}
	}
}
