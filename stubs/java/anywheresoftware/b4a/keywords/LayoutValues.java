// Stand-in for B4A's runtime LayoutValues (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.DisplayMetrics;

/** A screen's size in pixels and its scale (density, 1 = 160dpi). */
public class LayoutValues {
	public int Width;
	public int Height;
	public float Scale;

	public LayoutValues() {
	}

	public LayoutValues(int width, int height, float scale) {
		Width = width;
		Height = height;
		Scale = scale;
	}

	/** The values of the device the context runs on. */
	public static LayoutValues calculateCurrent(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new LayoutValues(dm.widthPixels, dm.heightPixels, dm.density);
	}

	@Override
	public String toString() {
		return Width + " x " + Height + ", scale = " + Scale + " (" + (int) (Scale * 160) + " dpi)";
	}
}
