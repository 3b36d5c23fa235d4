// Stand-in for B4A's runtime LayoutBuilder (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.keywords;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.Map;

import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * What the designer scripts (designerscripts/LS_*.java) call: setScaleRate sets the auto-scale rate and
 * scaleAll scales every view of the layout by 1 + rate * ((width + height) / (320dip + 430dip) - 1),
 * where width and height are those of the panel the layout is loaded into (the screen when unknown).
 */
public class LayoutBuilder {
	private static double scaleRate = 0.3;
	private static int currentWidth, currentHeight;

	/** A view of a loaded layout and how it is anchored to its parent. */
	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;
		public int hanchor;
		public int vanchor;
		public int pw;
		public int ph;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw, int hanchor, int vanchor, int pw, int ph) {
			this.vw = vw;
			this.hanchor = hanchor;
			this.vanchor = vanchor;
			this.pw = pw;
			this.ph = ph;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** The size of the panel the layout is being loaded into (0 for the screen's). */
	public static void setCurrentSize(int width, int height) {
		currentWidth = width;
		currentHeight = height;
	}

	private static double getScale() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		int w = currentWidth > 0 ? currentWidth : dm.widthPixels;
		int h = currentHeight > 0 ? currentHeight : dm.heightPixels;
		double delta = (w + h) / ((320 + 430) * (double) dm.density) - 1;
		return 1 + scaleRate * delta;
	}

	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		double s = getScale();
		for (ViewWrapperAndAnchor a : views.values())
			scaleView(a.vw, s);
	}

	private static void scaleView(ViewWrapper<?> vw, double s) {
		if (vw == null || !vw.IsInitialized())
			return;
		vw.SetLayout((int) Math.round(vw.getLeft() * s), (int) Math.round(vw.getTop() * s), (int) Math.round(vw.getWidth() * s), (int) Math.round(vw.getHeight() * s));
		if (vw.getObject() instanceof TextView) {
			TextView tv = (TextView) vw.getObject();
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * s));
		}
	}
}
