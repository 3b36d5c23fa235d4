package com.calnefen.paperReader;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Bitmap and view helpers: _pixels2bmp turns the engine's ARGB pixel array into a bitmap and
 * _setborder gives a view a thin rounded frame.
 */
public class myfunctions {
private static myfunctions mostCurrent = new myfunctions();
public Common __c = null;

	public static Object getObject() {
		// A code module has no instance to hand out.
		throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The pixels are ARGB ints, row by row, width*height of them. The bitmap is mutable, so it can be
 * drawn on. A width or height of 0 throws.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _pixels2bmp(BA _ba,int[] _pixels,int _width,int _height) throws Exception{
android.graphics.Bitmap _b = null;
_b = android.graphics.Bitmap.createBitmap(_width,_height,android.graphics.Bitmap.Config.ARGB_8888);
_b.setPixels(_pixels,0,_width,0,0,_width,_height);
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _b);
}
/**
 * Replaces the background with a 1dip gray frame with 3dip corners. A plain color background keeps
 * its color inside the frame; any other background becomes transparent.
 */
public static String  _setborder(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
android.view.View _view = _v.getObject();
android.graphics.drawable.GradientDrawable _gd = new android.graphics.drawable.GradientDrawable();
int _color = android.graphics.Color.TRANSPARENT;
if (_view.getBackground() instanceof android.graphics.drawable.ColorDrawable) {
_color = ((android.graphics.drawable.ColorDrawable) _view.getBackground()).getColor();
}
_gd.setColor(_color);
_gd.setStroke(Common.DipToCurrent((int) (1)),Common.Colors.Gray);
_gd.setCornerRadius(Common.DipToCurrent((int) (3)));
_view.setBackground(_gd);
return "";
}
}
