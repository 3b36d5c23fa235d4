// Stand-in for B4A's runtime ViewWrapper (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Base of the view wrappers: holds the view and the BA given to Initialize (events are raised as `<lower-cased prefix>_<event>`),
 * and reads and writes the view's place through BALayout.LayoutParams (left, top, width, height in pixels).
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	/** Reset by the activities when their layout is created. */
	public static int lastId;
	private static final Map<View, WeakReference<BA>> viewBAs = new WeakHashMap<View, WeakReference<BA>>();

	protected BA ba;

	/** The BA of the wrapper that initialized this view, or null. */
	public static BA baOf(View v) {
		synchronized (viewBAs) {
			WeakReference<BA> r = viewBAs.get(v);
			return r == null ? null : r.get();
		}
	}

	/** Creates this wrapper's kind of view; subclasses that can be initialized override it. */
	protected T createView(Context context) {
		throw new RuntimeException(getClass().getSimpleName() + " cannot create a view by itself.");
	}

	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName == null ? "" : eventName.toLowerCase(BA.cul), false);
	}

	/** Creates the view (unless keepOldObject and one exists) and hooks the listeners of the events whose subs exist. */
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		this.ba = ba;
		if (!keepOldObject || !IsInitialized())
			setObject(createView(ba.context));
		final T v = getObject();
		synchronized (viewBAs) {
			viewBAs.put(v, new WeakReference<BA>(ba));
		}
		if (eventName.length() == 0)
			return;
		// Only _click is hooked in this stub. B4A's ViewWrapper also hooks _longclick when that
		// sub exists.
		if (ba.subExists(eventName + "_click")) {
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(view, eventName + "_click");
				}
			});
		}
	}

	// ------------------------------------------------------------------ geometry

	private BALayout.LayoutParams baParams() {
		View v = getObject();
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp instanceof BALayout.LayoutParams)
			return (BALayout.LayoutParams) lp;
		if (lp == null) {
			BALayout.LayoutParams p = new BALayout.LayoutParams(v.getLeft(), v.getTop(), v.getWidth(), v.getHeight());
			v.setLayoutParams(p);
			return p;
		}
		return null;
	}

	private static int size(View v, boolean width) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		int s = lp == null ? -1 : (width ? lp.width : lp.height);
		if (s >= 0)
			return s;
		s = width ? v.getWidth() : v.getHeight();
		if (s > 0 || lp == null || (width ? lp.width : lp.height) != ViewGroup.LayoutParams.MATCH_PARENT)
			return s;
		ViewParent p = v.getParent();
		if (p instanceof View) {
			View pv = (View) p;
			return size(pv, width) - (width ? pv.getPaddingLeft() + pv.getPaddingRight() : pv.getPaddingTop() + pv.getPaddingBottom());
		}
		return s;
	}

	public int getLeft() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp instanceof BALayout.LayoutParams)
			return ((BALayout.LayoutParams) lp).left;
		if (lp instanceof ViewGroup.MarginLayoutParams)
			return ((ViewGroup.MarginLayoutParams) lp).leftMargin;
		return getObject().getLeft();
	}

	public int getTop() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp instanceof BALayout.LayoutParams)
			return ((BALayout.LayoutParams) lp).top;
		if (lp instanceof ViewGroup.MarginLayoutParams)
			return ((ViewGroup.MarginLayoutParams) lp).topMargin;
		return getObject().getTop();
	}

	public int getWidth() {
		return size(getObject(), true);
	}

	public int getHeight() {
		return size(getObject(), false);
	}

	public void setLeft(int left) {
		View v = getObject();
		BALayout.LayoutParams p = baParams();
		if (p != null)
			p.left = left;
		else if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
			((ViewGroup.MarginLayoutParams) v.getLayoutParams()).leftMargin = left;
		else
			v.setLayoutParams(new BALayout.LayoutParams(left, 0, v.getLayoutParams().width, v.getLayoutParams().height));
		v.requestLayout();
	}

	public void setTop(int top) {
		View v = getObject();
		BALayout.LayoutParams p = baParams();
		if (p != null)
			p.top = top;
		else if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
			((ViewGroup.MarginLayoutParams) v.getLayoutParams()).topMargin = top;
		else
			v.setLayoutParams(new BALayout.LayoutParams(0, top, v.getLayoutParams().width, v.getLayoutParams().height));
		v.requestLayout();
	}

	public void setWidth(int width) {
		View v = getObject();
		baParams();
		v.getLayoutParams().width = width;
		v.requestLayout();
	}

	public void setHeight(int height) {
		View v = getObject();
		baParams();
		v.getLayoutParams().height = height;
		v.requestLayout();
	}

	public void SetLayout(int left, int top, int width, int height) {
		View v = getObject();
		BALayout.LayoutParams p = baParams();
		if (p == null) {
			p = new BALayout.LayoutParams(left, top, width, height);
		} else {
			p.left = left;
			p.top = top;
			p.width = width;
			p.height = height;
		}
		v.setLayoutParams(p);
	}

	/** Moves the view to the new place over the duration (the place is written at the end). */
	public void SetLayoutAnimated(int duration, final int left, final int top, final int width, final int height) {
		final View v = getObject();
		if (duration <= 0 || v.getParent() == null) {
			SetLayout(left, top, width, height);
			return;
		}
		final int l0 = getLeft(), t0 = getTop(), w0 = getWidth(), h0 = getHeight();
		android.animation.ValueAnimator a = android.animation.ValueAnimator.ofFloat(0f, 1f);
		a.setDuration(duration);
		a.addUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
			public void onAnimationUpdate(android.animation.ValueAnimator an) {
				float f = (Float) an.getAnimatedValue();
				SetLayout(Math.round(l0 + (left - l0) * f), Math.round(t0 + (top - t0) * f), Math.round(w0 + (width - w0) * f), Math.round(h0 + (height - h0) * f));
			}
		});
		a.addListener(new android.animation.AnimatorListenerAdapter() {
			public void onAnimationEnd(android.animation.Animator an) {
				SetLayout(left, top, width, height);
			}
		});
		a.start();
	}

	// ------------------------------------------------------------------ looks and state

	public void setColor(int color) {
		View v = getObject();
		Drawable d = v.getBackground();
		if (d instanceof GradientDrawable) {
			((GradientDrawable) d.mutate()).setColor(color);
			v.invalidate();
		} else {
			v.setBackground(new ColorDrawable(color));
		}
	}

	public void setBackground(Drawable d) {
		getObject().setBackground(d);
	}

	public Drawable getBackground() {
		return getObject().getBackground();
	}

	/** Sets the bitmap as the background (Null removes it); returns the drawable so callers can set its gravity. */
	public anywheresoftware.b4a.objects.drawable.BitmapDrawable SetBackgroundImageNew(Bitmap bitmap) {
		anywheresoftware.b4a.objects.drawable.BitmapDrawable w = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
		if (bitmap == null) {
			getObject().setBackground(null);
			return w;
		}
		android.graphics.drawable.BitmapDrawable d = new android.graphics.drawable.BitmapDrawable(getObject().getResources(), bitmap);
		getObject().setBackground(d);
		w.setObject(d);
		return w;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setElevation(float elevation) {
		getObject().setElevation(elevation);
	}

	public float getElevation() {
		return getObject().getElevation();
	}

	/** Padding as {left, top, right, bottom}. */
	public void setPadding(int[] p) {
		getObject().setPadding(p[0], p[1], p[2], p[3]);
	}

	public Object getParent() {
		return getObject().getParent();
	}

	public void BringToFront() {
		View v = getObject();
		v.bringToFront();
		if (v.getParent() instanceof View)
			((View) v.getParent()).invalidate();
	}

	public void SendToBack() {
		View v = getObject();
		if (v.getParent() instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v.getParent();
			g.removeView(v);
			g.addView(v, 0);
		}
	}

	public void RemoveView() {
		View v = getObject();
		if (v.getParent() instanceof ViewGroup)
			((ViewGroup) v.getParent()).removeView(v);
	}

	public boolean RequestFocus() {
		View v = getObject();
		v.setFocusableInTouchMode(true);
		return v.requestFocus();
	}

	public void Invalidate() {
		getObject().invalidate();
	}
}
