// Stand-in for B4A's runtime Canvas (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

/**
 * Draws on a bitmap through an android Canvas. Initialize(view) draws on a new bitmap of the view's size that
 * starts as a copy of the view's background and becomes the background; Initialize2(bitmap) draws on a mutable
 * bitmap. A colour whose alpha is 0 clears what it covers (that is how a transparent hole is cut into a mask).
 * Text sizes are font sizes, scaled by the display density like the text size of a label.
 */
public class CanvasWrapper {
	/** The android Canvas; the B4X canvas draws on it directly. */
	public Canvas canvas;
	private Bitmap bitmap;
	private View target;

	public void Initialize(View view) {
		int[] size = viewSize(view);
		Bitmap b = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		Drawable bg = view.getBackground();
		if (bg != null) {
			Rect old = bg.copyBounds();
			bg.setBounds(0, 0, size[0], size[1]);
			bg.draw(c);
			bg.setBounds(old);
		}
		view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), b));
		bitmap = b;
		canvas = c;
		target = view;
	}

	public void Initialize2(Bitmap bitmap) {
		this.bitmap = bitmap;
		canvas = new Canvas(bitmap);
		target = null;
	}

	/** The view's size as the view wrappers report it (its layout params before it is laid out); at least 1x1. */
	public static int[] viewSize(View view) {
		ConcreteViewWrapper w = new ConcreteViewWrapper();
		w.setObject(view);
		int width = w.getWidth(), height = w.getHeight();
		if (width <= 0)
			width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
		if (height <= 0)
			height = view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
		return new int[] {Math.max(1, width), Math.max(1, height)};
	}

	/** A paint of that colour; a fully transparent colour clears instead of drawing nothing. */
	public static Paint paint(int color, boolean filled, float strokeWidth) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth);
		if ((color >>> 24) == 0)
			p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		return p;
	}

	/** A paint for text of that font size (scaled by the density) and alignment (a Paint.Align or its name). */
	public static Paint textPaint(Typeface typeface, float textSize, int color, Object align) {
		Paint p = paint(color, true, 0);
		p.setTypeface(typeface);
		p.setTextSize(textSize * Common.Density);
		if (align != null)
			p.setTextAlign(align instanceof Paint.Align ? (Paint.Align) align : Paint.Align.valueOf(String.valueOf(align)));
		return p;
	}

	private void drawn() {
		if (target != null)
			target.postInvalidate();
	}

	public void DrawColor(int color) {
		if ((color >>> 24) == 0)
			canvas.drawColor(color, PorterDuff.Mode.CLEAR);
		else
			canvas.drawColor(color);
		drawn();
	}

	public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
		canvas.drawRect(rect, paint(color, filled, strokeWidth));
		drawn();
	}

	public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
		canvas.drawCircle(x, y, radius, paint(color, filled, strokeWidth));
		drawn();
	}

	/** Draws the text with its baseline at y; x is its left, centre or right as align says. */
	public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float textSize, int color, Object align) {
		canvas.drawText(text, x, y, textPaint(typeface, textSize, color, align));
		drawn();
	}

	/** Draws the source part of the bitmap (all of it when null) scaled into the destination rectangle. */
	public void DrawBitmap(Bitmap bitmap, Rect src, Rect dest) {
		canvas.drawBitmap(bitmap, src, dest, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		drawn();
	}

	public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
		return textPaint(typeface, textSize, 0xff000000, null).measureText(text);
	}

	// ------------------------------------------------------------------ bitmap and rect

	/** An android Bitmap: loaded from a file or an asset, or a new mutable one. */
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {

		/**
		 * Opens a file of a B4A folder: "AssetsDir" is the marker File.DirAssets returns (the File stand-in uses
		 * the same literal) and reads the app's assets, "ContentDir" takes the file name as a content uri, any
		 * other dir is a folder path.
		 */
		static InputStream openFile(String dir, String fileName) throws IOException {
			if ("AssetsDir".equals(dir))
				return BA.applicationContext.getAssets().open(fileName);
			if ("ContentDir".equals(dir)) {
				InputStream in = BA.applicationContext.getContentResolver().openInputStream(Uri.parse(fileName));
				if (in == null)
					throw new IOException("Cannot open " + fileName);
				return in;
			}
			return new FileInputStream(new java.io.File(dir, fileName));
		}

		public void Initialize(String dir, String fileName) throws IOException {
			InputStream in = openFile(dir, fileName);
			try {
				Bitmap b = BitmapFactory.decodeStream(in);
				if (b == null)
					throw new IOException("Error loading bitmap: " + fileName);
				setObject(b);
			} finally {
				in.close();
			}
		}

		public void InitializeMutable(int width, int height) {
			setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}

		/** A new bitmap of that size (fitted inside it when keepAspectRatio); this one is unchanged. */
		public BitmapWrapper Resize(float width, float height, boolean keepAspectRatio) {
			Bitmap b = getObject();
			if (keepAspectRatio) {
				float scale = Math.min(width / b.getWidth(), height / b.getHeight());
				width = b.getWidth() * scale;
				height = b.getHeight() * scale;
			}
			BitmapWrapper r = new BitmapWrapper();
			r.setObject(Bitmap.createScaledBitmap(b, Math.max(1, Math.round(width)), Math.max(1, Math.round(height)), true));
			return r;
		}

		/** A new bitmap turned clockwise by the degrees; this one is unchanged. */
		public BitmapWrapper Rotate(float degrees) {
			Bitmap b = getObject();
			Matrix m = new Matrix();
			m.postRotate(degrees);
			BitmapWrapper r = new BitmapWrapper();
			r.setObject(Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true));
			return r;
		}

		/** Compresses the bitmap into the stream; format is a Bitmap.CompressFormat or its name ("PNG", "JPEG"). */
		public void WriteToStream(OutputStream out, int quality, Object format) throws IOException {
			Bitmap.CompressFormat f = format instanceof Bitmap.CompressFormat ? (Bitmap.CompressFormat) format : Bitmap.CompressFormat.valueOf(String.valueOf(format));
			if (!getObject().compress(f, quality, out))
				throw new IOException("Error writing bitmap.");
			out.flush();
		}
	}

	/** An android Rect (left, top, right, bottom; right and bottom exclusive). */
	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}

		public int getLeft() {
			return getObject().left;
		}

		public void setLeft(int v) {
			getObject().left = v;
		}

		public int getTop() {
			return getObject().top;
		}

		public void setTop(int v) {
			getObject().top = v;
		}

		public int getRight() {
			return getObject().right;
		}

		public void setRight(int v) {
			getObject().right = v;
		}

		public int getBottom() {
			return getObject().bottom;
		}

		public void setBottom(int v) {
			getObject().bottom = v;
		}
	}
}
