// Stand-in for B4A's runtime B4XView / XUI (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

/**
 * Any view seen through the cross-platform view type. The members work on the android View directly; its
 * place and size are read and written the same way as by the view wrappers (BALayout.LayoutParams).
 */
public class B4XViewWrapper extends anywheresoftware.b4a.AbsObjectWrapper<Object> {

	private View view() {
		return (View) getObject();
	}

	private ConcreteViewWrapper asView() {
		ConcreteViewWrapper w = new ConcreteViewWrapper();
		w.setObject(view());
		return w;
	}

	public int getWidth() {
		return asView().getWidth();
	}

	public int getHeight() {
		return asView().getHeight();
	}

	public void setWidth(int width) {
		asView().setWidth(width);
	}

	public void setHeight(int height) {
		asView().setHeight(height);
	}

	public void setColor(int color) {
		asView().setColor(color);
	}

	public void setElevation(float elevation) {
		view().setElevation(elevation);
	}

	public void BringToFront() {
		asView().BringToFront();
	}

	/** Adds the view to this panel at the given place and size. */
	public void AddView(View child, int left, int top, int width, int height) {
		((ViewGroup) view()).addView(child, new BALayout.LayoutParams(left, top, width, height));
	}

	public void RemoveAllViews() {
		((ViewGroup) view()).removeAllViews();
	}

	/** The panel inside a (horizontal) scroll view. */
	public B4XViewWrapper getScrollViewInnerPanel() {
		B4XViewWrapper w = new B4XViewWrapper();
		w.setObject(((ViewGroup) view()).getChildAt(0));
		return w;
	}

	/** The size of a scroll view's inner panel; a side that fills the scroll view has its size. */
	public int getScrollViewContentWidth() {
		ViewGroup.LayoutParams lp = ((ViewGroup) view()).getChildAt(0).getLayoutParams();
		return lp.width >= 0 ? lp.width : getWidth();
	}

	public int getScrollViewContentHeight() {
		ViewGroup.LayoutParams lp = ((ViewGroup) view()).getChildAt(0).getLayoutParams();
		return lp.height >= 0 ? lp.height : getHeight();
	}

	/** Shows the bitmap stretched over the whole view (as its background). */
	public void SetBitmap(Bitmap bitmap) {
		View v = view();
		v.setBackground(bitmap == null ? null : new android.graphics.drawable.BitmapDrawable(v.getResources(), bitmap));
	}

	/** The cross-platform helpers. */
	public static class XUI {
		public static final int DialogResponse_Positive = DialogResponse.POSITIVE;

		/** A new panel (a BALayout) raising its events as eventName_*, wrapped as a B4XView. */
		public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
			PanelWrapper p = new PanelWrapper();
			p.Initialize(ba, eventName);
			B4XViewWrapper w = new B4XViewWrapper();
			w.setObject(p.getObject());
			return w;
		}

		/** The default typeface at that font size. */
		public static B4XFont CreateDefaultFont(float size) {
			return new B4XFont(Typeface.DEFAULT, size);
		}
	}

	/** A typeface with a font size (the size is scaled by the density when text is drawn). */
	public static class B4XFont {
		private final Typeface typeface;
		private final float size;

		public B4XFont(Typeface typeface, float size) {
			this.typeface = typeface;
			this.size = size;
		}

		public float getSize() {
			return size;
		}

		public Typeface ToNativeFont() {
			return typeface;
		}
	}

	public static class B4XBitmapWrapper extends anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper {}
}
