// Stand-in for B4A's BitmapCreator class (compiled into the app by B4A, not served by any registry): written from this project's callers.
package b4a.example;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.lang.reflect.Method;
import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * A buffer of mWidth x mHeight ARGB pixels (not premultiplied, row by row) with pixel access,
 * filling and drawing; GetBitmap writes the buffer to the creator's bitmap and returns it.
 */
public class bitmapcreator extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public int _mwidth = 0;
	public int _mheight = 0;
	public int[] _buffer = null;
	public Bitmap _mbitmap = null;

	/** A color split into its channels (0-255 each). */
	public static class _argbcolor {
		public boolean IsInitialized;
		public int a;
		public int r;
		public int g;
		public int b;

		public void Initialize() {
			IsInitialized = true;
			a = 0;
			r = 0;
			g = 0;
			b = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "b4a.example.bitmapcreator");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	public String _class_globals() throws Exception {
		return "";
	}

	public String _initialize(BA _ba, int _width, int _height) throws Exception {
		innerInitialize(_ba);
		_mwidth = _width;
		_mheight = _height;
		_buffer = new int[_width * _height];
		_mbitmap = Bitmap.createBitmap(Math.max(1, _width), Math.max(1, _height), Bitmap.Config.ARGB_8888);
		return "";
	}

	/** Copies the bitmap's pixels (scaled to the creator's size when it differs). */
	public String _copypixelsfrombitmap(B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception {
		Bitmap b = _bmp.getObject();
		if (b.getWidth() != _mwidth || b.getHeight() != _mheight)
			b = Bitmap.createScaledBitmap(b, _mwidth, _mheight, true);
		if (b.getConfig() != Bitmap.Config.ARGB_8888)
			b = b.copy(Bitmap.Config.ARGB_8888, false);
		b.getPixels(_buffer, 0, _mwidth, 0, 0, _mwidth, _mheight);
		return "";
	}

	public _argbcolor _colortoargb(int _color, _argbcolor _result) throws Exception {
		_result.a = (_color >>> 24) & 0xff;
		_result.r = (_color >>> 16) & 0xff;
		_result.g = (_color >>> 8) & 0xff;
		_result.b = _color & 0xff;
		return _result;
	}

	public _argbcolor _getargb(int _x, int _y, _argbcolor _result) throws Exception {
		return _colortoargb(_buffer[_y * _mwidth + _x], _result);
	}

	public String _setargb(int _x, int _y, _argbcolor _argb) throws Exception {
		_buffer[_y * _mwidth + _x] = ((_argb.a & 0xff) << 24) | ((_argb.r & 0xff) << 16) | ((_argb.g & 0xff) << 8) | (_argb.b & 0xff);
		return "";
	}

	/** Sets every pixel of the rectangle (clipped to the buffer) to the color. */
	public String _fillrect(int _color, B4XCanvas.B4XRect _rect) throws Exception {
		int l = Math.max(0, (int) _rect.getLeft()), t = Math.max(0, (int) _rect.getTop());
		int r = Math.min(_mwidth, (int) Math.ceil(_rect.getRight())), btm = Math.min(_mheight, (int) Math.ceil(_rect.getBottom()));
		for (int y = t; y < btm; y++)
			for (int x = l; x < r; x++)
				_buffer[y * _mwidth + x] = _color;
		return "";
	}

	/** Draws a circle (filled, or its outline of the stroke width) over the pixels. */
	public String _drawcircle(float _x, float _y, float _radius, int _color, boolean _filled, float _strokewidth) throws Exception {
		Bitmap bmp = toBitmap();
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(_color);
		p.setStyle(_filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(_strokewidth);
		new Canvas(bmp).drawCircle(_x, _y, _radius, p);
		bmp.getPixels(_buffer, 0, _mwidth, 0, 0, _mwidth, _mheight);
		return "";
	}

	private Bitmap toBitmap() {
		if (_mwidth > 0 && _mheight > 0)
			_mbitmap.setPixels(_buffer, 0, _mwidth, 0, 0, _mwidth, _mheight);
		return _mbitmap;
	}

	public B4XViewWrapper.B4XBitmapWrapper _getbitmap() throws Exception {
		return (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), toBitmap());
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
