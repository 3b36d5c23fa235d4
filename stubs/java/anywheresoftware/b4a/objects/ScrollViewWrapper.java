// Stand-in for B4A's runtime ScrollViewWrapper (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** A vertical scroll view over one inner panel (a BALayout) of the given height. */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	private int innerHeight;

	@Override
	protected ScrollView createView(Context context) {
		ScrollView sv = new ScrollView(context);
		sv.addView(new BALayout(context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, innerHeight));
		return sv;
	}

	/** A scroll view without events whose inner panel is height pixels tall. */
	public void Initialize(BA ba, int height) {
		Initialize2(ba, height, "");
	}

	public void Initialize2(BA ba, int height, String eventName) {
		innerHeight = height;
		innerInitialize(ba, eventName == null ? "" : eventName.toLowerCase(BA.cul), false);
	}

	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((ViewGroup) getObject().getChildAt(0));
		return p;
	}

	public int getScrollPosition() {
		return getObject().getScrollY();
	}
}
