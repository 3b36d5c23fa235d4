// Stand-in for B4A's runtime B4XCanvas (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Draws on a view: a bitmap of the view's size, starting as a copy of its background, becomes the view's
 * background (see CanvasWrapper.Initialize). Invalidate shows what was drawn.
 */
public class B4XCanvas {
	private CanvasWrapper cw;
	private View view;
	private int width, height;

	public void Initialize(B4XViewWrapper target) {
		view = (View) target.getObject();
		int[] size = CanvasWrapper.viewSize(view);
		width = size[0];
		height = size[1];
		cw = new CanvasWrapper();
		cw.Initialize(view);
	}

	/** The whole drawing area: (0, 0) to the view's width and height. */
	public B4XRect getTargetRect() {
		B4XRect r = new B4XRect();
		r.Initialize(0, 0, width, height);
		return r;
	}

	/** Makes the rectangle fully transparent. */
	public void ClearRect(B4XRect rect) {
		cw.canvas.save();
		cw.canvas.clipRect(rect.toRectF());
		cw.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
		cw.canvas.restore();
	}

	public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
		cw.canvas.drawCircle(x, y, radius, CanvasWrapper.paint(color, filled, strokeWidth));
	}

	/** Draws the text with its baseline at y; x is its left, centre or right as align (a Paint.Align or its name) says. */
	public void DrawText(BA ba, String text, float x, float y, B4XViewWrapper.B4XFont font, int color, Object align) {
		cw.canvas.drawText(text, x, y, CanvasWrapper.textPaint(font.ToNativeFont(), font.getSize(), color, align));
	}

	/** Draws the whole bitmap scaled into the destination rectangle. */
	public void DrawBitmap(Bitmap bitmap, B4XRect dest) {
		cw.canvas.drawBitmap(bitmap, null, dest.toRectF(), new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
	}

	public void Invalidate() {
		view.invalidate();
	}

	/** Frees the canvas; what was drawn stays in the view's background. */
	public void Release() {
		cw = null;
	}

	/** A rectangle of floats: left, top, right, bottom. */
	public static class B4XRect {
		private float left, top, right, bottom;

		public void Initialize(float left, float top, float right, float bottom) {
			this.left = left;
			this.top = top;
			this.right = right;
			this.bottom = bottom;
		}

		public float getLeft() {
			return left;
		}

		public float getTop() {
			return top;
		}

		public float getRight() {
			return right;
		}

		public float getBottom() {
			return bottom;
		}

		public float getWidth() {
			return right - left;
		}

		public float getHeight() {
			return bottom - top;
		}

		public RectF toRectF() {
			return new RectF(left, top, right, bottom);
		}
	}
}
