// Stand-in for B4A's runtime HorizontalScrollViewWrapper (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** A horizontal scroll view over one inner panel (a BALayout) of the given width. */
public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
	private int innerWidth;

	@Override
	protected HorizontalScrollView createView(Context context) {
		HorizontalScrollView sv = new HorizontalScrollView(context);
		sv.addView(new BALayout(context), new FrameLayout.LayoutParams(innerWidth, ViewGroup.LayoutParams.MATCH_PARENT));
		return sv;
	}

	public void Initialize(BA ba, int width, String eventName) {
		innerWidth = width;
		innerInitialize(ba, eventName == null ? "" : eventName.toLowerCase(BA.cul), false);
	}
}
