/*
 * Builds Android view backgrounds and icon tints and applies them to views, as static helpers that
 * each take the B4A BA context first. Color, bitmap, gradient and state-list drawables are made
 * here, and the state lists map the disabled, pressed and enabled states to separate drawables.
 * The button presets combine the icon-and-text helpers with these state lists. Corner radii and
 * borders are set by calling GradientDrawable methods by name through JavaObject, on a drawable
 * the caller supplies. The shared _nativeme object must be created by _process_globals before
 * _initfor_inlinejava binds it.
 */
package b4a.uisource;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.bitmapcreator;
import b4a.example.dateutils;

import flm.b4a.rippledrawable.RippleDrawableWrapper;

public class uistyle {
  private static uistyle mostCurrent = new uistyle();
  /**
   * Shared static handle: _process_globals creates it and _initfor_inlinejava binds it to this
   * class, so calling the latter first would dereference null.
   */
  public static JavaObject _nativeme = null;
  public Common __c = null;
  public dateutils _dateutils = null;
  public ui _ui = null;
  public uxt _uxt = null;
  public udb _udb = null;
  public jsonprocs _jsonprocs = null;
  public cv _cv = null;
  public patch_createrowviews_bydesc _patch_createrowviews_bydesc = null;
  public pubdata _pubdata = null;
  public sharetools _sharetools = null;
  public u1 _u1 = null;
  public u3 _u3 = null;
  public u5 _u5 = null;
  public xuiviewsutils _xuiviewsutils = null;

  /**
   * Always throws, because these static helpers have no instance object to return.
   */
  public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
  }

  // Replaces the RGB of every pixel whose blue channel is below 128 with the given color, keeping its alpha.
  public static B4XViewWrapper.B4XBitmapWrapper _changebmpcolor(BA _ba, B4XViewWrapper.B4XBitmapWrapper _b, int _c) throws Exception {
    bitmapcreator _bmptools = new bitmapcreator();
    // Uses the process-level BA when one exists and falls back to the given BA; the pixel buffer
    // is sized to the source bitmap.
    _bmptools._initialize(_ba.processBA != null ? _ba.processBA : _ba, (int) _b.getWidth(), (int) _b.getHeight());
    DateTime.getNow();
    // The pixels are copied into the buffer, so the edits below change only the copy, which
    // _getbitmap returns at the end.
    _bmptools._copypixelsfrombitmap(_b);
    bitmapcreator._argbcolor _n = new bitmapcreator._argbcolor();
    bitmapcreator._argbcolor _pixel = new bitmapcreator._argbcolor();
    // Unpacks the target color once, so each replaced pixel only has to take its r, g and b.
    _bmptools._colortoargb(_c, _n);
    int limitY = _bmptools._mheight - 1;
    for (int _y = 0; _y <= limitY; _y++) {
      int limitX = _bmptools._mwidth - 1;
      for (int _x = 0; _x <= limitX; _x++) {
        _bmptools._getargb(_x, _y, _pixel);
        // Example with red as _c: a pixel (alpha 200, r 10, g 20, b 100) becomes (200, 255, 0, 0).
        // A pixel (200, 10, 20, 200) is left as it is because its blue is 128 or more.
        if (_pixel.b < 128) {
          _pixel.r = _n.r;
          _pixel.g = _n.g;
          _pixel.b = _n.b;
          _bmptools._setargb(_x, _y, _pixel);
        }
      }
    }
    return _bmptools._getbitmap();
  }

  /**
   * Wraps the native Bitmap held by the wrapper in a new BitmapDrawable.
   */
  public static BitmapDrawable _createdrawableofbitmap(BA _ba, CanvasWrapper.BitmapWrapper _bitmap) throws Exception {
    BitmapDrawable _var1 = new BitmapDrawable();
    _var1.Initialize((Bitmap) _bitmap.getObject());
    return _var1;
  }

  /**
   * Solid color drawable with corner radius 0.
   */
  public static ColorDrawable _createdrawableofcolor(BA _ba, int _color) throws Exception {
    ColorDrawable _var2 = new ColorDrawable();
    _var2.Initialize(_color, 0);
    return _var2;
  }

  /**
   * _order must name a GradientDrawable.Orientation constant such as "TOP_BOTTOM"; the gradient
   * runs from _startcolor to _endcolor in that direction, with square corners.
   */
  public static ColorDrawable _createdrawableofgradient(BA _ba, String _order, int _startcolor, int _endcolor) throws Exception {
    GradientDrawable _gd = new GradientDrawable();
    _gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, _order), new int[]{_startcolor, _endcolor});
    _gd.setCornerRadius(0.0F);
    // The returned ColorDrawable wrapper holds the GradientDrawable as its object, so callers get
    // the gradient even though the wrapper type says color.
    return (ColorDrawable) AbsObjectWrapper.ConvertToWrapper(new ColorDrawable(), (Drawable) _gd.getObject());
  }

  /**
   * Same as _createdrawableofgradient but with a fixed two-color gradient painted from bottom to
   * top.
   */
  public static ColorDrawable _createdrawableofgradient1(BA _ba) throws Exception {
    GradientDrawable _gd = new GradientDrawable();
    _gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "BOTTOM_TOP"),
        new int[]{Colors.ARGB(255, 0, 190, 255), Colors.ARGB(255, 172, 199, 242)});
    _gd.setCornerRadius(0.0F);
    return (ColorDrawable) AbsObjectWrapper.ConvertToWrapper(new ColorDrawable(), (Drawable) _gd.getObject());
  }

  /**
   * Android picks the first state entry that matches, so disabled is tested before pressed and
   * pressed before enabled; a disabled view that is pressed still shows _disabled. All three
   * Objects must be Drawables or the casts throw.
   */
  public static StateListDrawable _createdrawableofstatelist(BA _ba, Object _normal, Object _pressed, Object _disabled) throws Exception {
    StateListDrawable _bd = new StateListDrawable();
    _bd.Initialize();
    _bd.AddState(-android.R.attr.state_enabled, (Drawable) _disabled);
    _bd.AddState(android.R.attr.state_pressed, (Drawable) _pressed);
    _bd.AddState(android.R.attr.state_enabled, (Drawable) _normal);
    return _bd;
  }

  // Top corners get ctop, bottom corners get cbot.
  public static String _drawable_setcorner_nocorner(BA _ba, JavaObject _gd, int _ctop, int _cbot) throws Exception {
    // setCornerRadii takes an x and a y radius for each corner in the order top-left, top-right,
    // bottom-right, bottom-left, so indices 0 to 3 are the two top corners and 4 to 7 the two
    // bottom ones.
    float[] _radi = new float[8];
    _radi[0] = _ctop;
    _radi[1] = _ctop;
    _radi[2] = _ctop;
    _radi[3] = _ctop;
    _radi[4] = _cbot;
    _radi[5] = _cbot;
    _radi[6] = _cbot;
    _radi[7] = _cbot;
    // _gd must wrap an object that has a setCornerRadii(float[]) method, as GradientDrawable does.
    _gd.RunMethod("setCornerRadii", new Object[]{_radi});
    return "";
  }

  public static String _drawable_setcornerandborder(BA _ba, Object _jo, int _ctop, int _cbot, int _strokewidth, int _strokecolor) throws Exception {
    // Rewraps the raw drawable so its methods can be called by name.
    JavaObject _gd = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo);
    float[] _radi = new float[8];
    _radi[0] = _ctop;
    _radi[1] = _ctop;
    _radi[2] = _ctop;
    _radi[3] = _ctop;
    _radi[4] = _cbot;
    _radi[5] = _cbot;
    _radi[6] = _cbot;
    _radi[7] = _cbot;
    _gd.RunMethod("setCornerRadii", new Object[]{_radi});
    // A stroke width of 0 or less skips setStroke and leaves any existing border as it was;
    // callers pass 0 to set the corners only.
    if (_strokewidth > 0) {
      _gd.RunMethod("setStroke", new Object[]{_strokewidth, _strokecolor});
    }
    return "";
  }

  public static String _drawable_setcornerandborderx(BA _ba, Object _jo, int _radi1, int _radi2, int _radi3, int _radi4, int _strokewidth, int _strokecolor) throws Exception {
    JavaObject _gd = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo);
    float[] _radi = new float[8];
    // Each radius covers one corner: _radi1 top-left, _radi2 top-right, _radi3 bottom-right,
    // _radi4 bottom-left. For example 8, 8, 0, 0 rounds only the top.
    _radi[0] = _radi1;
    _radi[1] = _radi1;
    _radi[2] = _radi2;
    _radi[3] = _radi2;
    _radi[4] = _radi3;
    _radi[5] = _radi3;
    _radi[6] = _radi4;
    _radi[7] = _radi4;
    _gd.RunMethod("setCornerRadii", new Object[]{_radi});
    if (_strokewidth > 0) {
      _gd.RunMethod("setStroke", new Object[]{_strokewidth, _strokecolor});
    }
    return "";
  }

  // Splits a color into {alpha, red, green, blue}.
  public static int[] _getcolor_argb(BA _ba, int _color) throws Exception {
    // Masks each byte and shifts it down unsigned, so alpha stays in 0 to 255 even when the top
    // bit makes the int negative; 0x80FF0000 gives {128, 255, 0, 0}.
    return new int[]{
        Bit.UnsignedShiftRight(Bit.And(_color, 0xff000000), 24),
        Bit.UnsignedShiftRight(Bit.And(_color, 0xff0000), 16),
        Bit.UnsignedShiftRight(Bit.And(_color, 0xff00), 8),
        Bit.And(_color, 0xff)};
  }

  public static String _initfor_inlinejava(BA _ba) throws Exception {
    // Binds _nativeme to this class by its runtime name, which is the application package name
    // plus ".uistyle"; _process_globals must have run first.
    _nativeme.InitializeStatic(B4AApplication.getPackageName() + ".uistyle");
    return "";
  }

  public static String _process_globals() throws Exception {
    // Creates the shared JavaObject, still unbound to any class.
    _nativeme = new JavaObject();
    return "";
  }

  public static String _setbackground_drawable_corner(BA _ba, ConcreteViewWrapper _b, Object _gdobj, int _ctop, int _cbot) throws Exception {
    // The background is set first and the same drawable object then gets its radii, so the change
    // shows on the view; _gdobj must be a Drawable with setCornerRadii, such as GradientDrawable.
    _b.setBackground((Drawable) _gdobj);
    _drawable_setcornerandborder(_ba, _gdobj, _ctop, _cbot, 0, 0);
    return "";
  }

  public static String _setbackground_drawable_corner_border(BA _ba, ConcreteViewWrapper _b, Object _gdobj, int _ctop, int _cbot, int _strokewidth, int _strokecolor) throws Exception {
    // Same as _setbackground_drawable_corner, but a border is also drawn when _strokewidth is
    // above 0.
    _b.setBackground((Drawable) _gdobj);
    _drawable_setcornerandborder(_ba, _gdobj, _ctop, _cbot, _strokewidth, _strokecolor);
    return "";
  }

  public static String _setbtn_forbottombar1(BA _ba, ButtonWrapper _btn, String _source, String _name, String _type) throws Exception {
    // Bottom bar preset: a dark gray tinted icon of 20 dip placed above the text with right margin
    // 12, then a white state list whose pressed state is type 1 (white at alpha 30), with no
    // stroke and corner radius 1.
    _setbtn_iconandtextcolored_bycs(_ba, Colors.DarkGray, _btn, _source, true, _name, _type, Common.DipToCurrent(20), 0, 12, "top");
    _setbtn_statelistchange_bgwhitecolor(_ba,
        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _btn.getObject()),
        1, Common.DipToCurrent(0), 1);
    return "";
  }

  public static String _setbtn_fortitlebar1(BA _ba, ButtonWrapper _btn, String _source, String _name, String _type) throws Exception {
    // Title bar preset: an untinted 25 dip icon to the left of the text with no spacing or margin,
    // over a transparent state list whose pressed state is type 1.
    _setbtn_iconandtext_bycs(_ba, _btn, _source, false, _name, _type, Common.DipToCurrent(25), 0, 0, "left");
    _setbtn_statelistchange_bgtransprentcolor(_ba,
        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _btn.getObject()),
        1, 0, 0);
    return "";
  }

  public static String _setbtn_iconandtext_bycs(BA _ba, ButtonWrapper _btn, String _source, boolean _source_process, String _name, String _type, int _iconsize, int _space, int _rightmargin, String _imageposition) throws Exception {
    patch_csbuilder_centerimagespan _patch_csbuilder_centerimagespan1 = new patch_csbuilder_centerimagespan();
    // Builds a new helper object on each call, initialized with the process-level BA when one
    // exists, and passes every argument on to it unchanged.
    _patch_csbuilder_centerimagespan1._initialize(_ba.processBA != null ? _ba.processBA : _ba);
    _patch_csbuilder_centerimagespan1._setbtn_iconandtext_bycs(_btn, _source, _source_process, _name, _type, _iconsize, _space, _rightmargin, _imageposition);
    return "";
  }

  public static String _setbtn_iconandtextcolored_bycs(BA _ba, int _colorfilter, ButtonWrapper _btn, String _source, boolean _source_process, String _name, String _type, int _iconsize, int _space, int _rightmargin, String _imageposition) throws Exception {
    patch_csbuilder_centerimagespan _patch_csbuilder_centerimagespan1 = new patch_csbuilder_centerimagespan();
    _patch_csbuilder_centerimagespan1._initialize(_ba.processBA != null ? _ba.processBA : _ba);
    // Same delegation as _setbtn_iconandtext_bycs, with _colorfilter passed first so the helper
    // can tint the icon.
    _patch_csbuilder_centerimagespan1._setbtn_iconandtextcolored_bycs(_colorfilter, _btn, _source, _source_process, _name, _type, _iconsize, _space, _rightmargin, _imageposition);
    return "";
  }

  // Below API 21 a plain state list stands in for the ripple.
  public static String _setbtn_rippledrawable(BA _ba, ButtonWrapper _btn, int _normalcolor, int _pressedcolor) throws Exception {
    // Before API 21 the pressed state is tried first, and any other state falls to the catch-all
    // normal color.
    if (Phone.getSdkVersion() < 21) {
      ColorDrawable _cdpressed = new ColorDrawable();
      _cdpressed.Initialize(_pressedcolor, 0);
      ColorDrawable _cdnormal = new ColorDrawable();
      _cdnormal.Initialize(_normalcolor, 0);
      StateListDrawable _bd = new StateListDrawable();
      _bd.Initialize();
      _bd.AddState(android.R.attr.state_pressed, _cdpressed.getObject());
      _bd.AddCatchAllState(_cdnormal.getObject());
      _btn.setBackground(_bd.getObject());
    } else {
      // The button color is set to white, then replaced by the ripple background two lines below.
      _btn.setColor(Colors.White);
      RippleDrawableWrapper _rip = new RippleDrawableWrapper();
      _rip.Initialize(_normalcolor, _pressedcolor);
      _btn.setBackground((Drawable) _rip.getDrawable());
    }
    return "";
  }

  public static String _setbtn_statelistchange_bgimage(BA _ba, ConcreteViewWrapper _b, String _path, String _normalsource, int _iconsize, int _pressedcolor) throws Exception {
    BitmapDrawable _bdnormal = new BitmapDrawable();
    BitmapDrawable _bdpressed = new BitmapDrawable();
    BitmapDrawable _bddisabled = new BitmapDrawable();
    // Loads the icon fitted into an _iconsize square, keeping its aspect ratio. A pressed copy
    // tinted with _pressedcolor and a disabled copy tinted gray are made from it through
    // _changebmpcolor.
    CanvasWrapper.BitmapWrapper _bitmap = Common.LoadBitmapResize(_path, _normalsource, _iconsize, _iconsize, true);
    CanvasWrapper.BitmapWrapper _bmppressed = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
        (Bitmap) _changebmpcolor(_ba,
            (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) _bitmap.getObject()),
            _pressedcolor).getObject());
    B4XViewWrapper.B4XBitmapWrapper _bitmapb4x = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
        (Bitmap) _bitmap.getObject());
    CanvasWrapper.BitmapWrapper _bmpdisabled = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
        (Bitmap) _changebmpcolor(_ba, _bitmapb4x, Colors.Gray).getObject());
    float _size = _iconsize;
    _bmppressed.Resize(_size, _size, true);
    // The pressed bitmap is saved once to internal storage.
    if (!File.Exists(File.getDirInternal(), "pressed_" + _normalsource)) {
      File.OutputStreamWrapper _os = new File.OutputStreamWrapper();
      try {
        // The file name is "pressed_" plus the source name in the internal folder, so a file that
        // is already there is never rewritten, even when _pressedcolor changes.
        _os = File.OpenOutput(File.getDirInternal(), "pressed_" + _normalsource, false);
        // PNG is lossless, so the quality value 90 has no effect.
        _bmppressed.WriteToStream(_os.getObject(), 90, BA.getEnumFromString(Bitmap.CompressFormat.class, "PNG"));
      } catch (Exception e) {
        (_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
        _os.Close();
      }
      _os.Close();
    }
    Common.LogImpl("537486611", "aaadddd", 0);
    _bddisabled.Initialize(_bmpdisabled.Resize(_size, _size, true).getObject());
    _bdnormal.Initialize(_bitmap.getObject());
    _bdpressed.Initialize(_bmppressed.Resize(_size, _size, true).getObject());
    // Gravity CENTER draws each bitmap at its own size in the middle of the view instead of
    // stretching it to fill.
    _bdnormal.setGravity(Gravity.CENTER);
    _bdpressed.setGravity(Gravity.CENTER);
    _bddisabled.setGravity(Gravity.CENTER);
    StateListDrawable _bd = new StateListDrawable();
    _bd.Initialize();
    // Same state order as _createdrawableofstatelist; the catch-all adds the normal image as a
    // last fallback.
    _bd.AddState(-android.R.attr.state_enabled, _bddisabled.getObject());
    _bd.AddState(android.R.attr.state_pressed, _bdpressed.getObject());
    _bd.AddState(android.R.attr.state_enabled, _bdnormal.getObject());
    _bd.AddCatchAllState(_bdnormal.getObject());
    _b.setBackground(_bd.getObject());
    return "";
  }

  /**
   * Loads three separate image files from one folder, each fitted into an _iconsize square,
   * instead of tinting one image. No gravity is set, so the BitmapDrawable default applies and the
   * bitmaps are stretched to fill the view.
   */
  public static String _setbtn_statelistchange_bgimage2(BA _ba, ConcreteViewWrapper _b, String _normal, String _path, String _pressed, String _disabled, int _iconsize) throws Exception {
    BitmapDrawable _bdnormal = new BitmapDrawable();
    BitmapDrawable _bdpressed = new BitmapDrawable();
    BitmapDrawable _bddisabled = new BitmapDrawable();
    _bddisabled.Initialize(Common.LoadBitmapResize(_path, _disabled, _iconsize, _iconsize, true).getObject());
    _bdpressed.Initialize(Common.LoadBitmapResize(_path, _pressed, _iconsize, _iconsize, true).getObject());
    _bdnormal.Initialize(Common.LoadBitmapResize(_path, _normal, _iconsize, _iconsize, true).getObject());
    StateListDrawable _bd = new StateListDrawable();
    _bd.Initialize();
    _bd.AddState(-android.R.attr.state_enabled, _bddisabled.getObject());
    _bd.AddState(android.R.attr.state_pressed, _bdpressed.getObject());
    _bd.AddState(android.R.attr.state_enabled, _bdnormal.getObject());
    _bd.AddCatchAllState(_bdnormal.getObject());
    _b.setBackground(_bd.getObject());
    return "";
  }

  public static String _setbtn_statelistchange_bgtransprentcolor(BA _ba, ConcreteViewWrapper _b, int _type, int _strokewidth, int _corner) throws Exception {
    int[] _a = _getcolor_argb(_ba, Colors.Transparent);
    ColorDrawable _cdnormal = new ColorDrawable();
    ColorDrawable _cdpressed = new ColorDrawable();
    ColorDrawable _cddisabled = new ColorDrawable();
    int _c = 0;
    // _type picks the pressed color: 0 is alpha 0 and 1 is alpha 30 over the RGB of
    // Colors.Transparent, 2 is light gray, and any other value leaves _c at 0, which is fully
    // transparent.
    if (_type == 0) {
      _c = Colors.ARGB(0, _a[1], _a[2], _a[3]);
    }
    if (_type == 1) {
      _c = Colors.ARGB(30, _a[1], _a[2], _a[3]);
    }
    if (_type == 2) {
      _c = Colors.LightGray;
    }
    // Initialize2 takes color, corner radius, border width and border color. The normal state is
    // transparent with no corner or border, while the pressed and disabled states use _corner and
    // _strokewidth.
    _cdnormal.Initialize2(Colors.Transparent, 0, 0, Colors.Transparent);
    _cdpressed.Initialize2(_c, _corner, _strokewidth, 0x0);
    _cddisabled.Initialize2(Colors.LightGray, _corner, _strokewidth, 0x0);
    StateListDrawable _bd = new StateListDrawable();
    _bd.Initialize();
    _bd.AddState(-android.R.attr.state_enabled, _cddisabled.getObject());
    _bd.AddState(android.R.attr.state_pressed, _cdpressed.getObject());
    _bd.AddState(android.R.attr.state_enabled, _cdnormal.getObject());
    _bd.AddCatchAllState(_cdnormal.getObject());
    _b.setBackground(_bd.getObject());
    return "";
  }

  public static String _setbtn_statelistchange_bgwhitecolor(BA _ba, ConcreteViewWrapper _b, int _type, int _strokewidth, int _corner) throws Exception {
    // Passes white split into its ARGB parts, so the normal state is opaque white and a type 1
    // pressed state is white at alpha 30.
    _setbtn_statelistchangebgcolor(_ba, _b, _getcolor_argb(_ba, Colors.White), _type, _strokewidth, _corner);
    return "";
  }

  /**
   * _a is an {alpha, red, green, blue} array as returned by _getcolor_argb. Only its RGB parts are
   * used, and the normal state forces alpha 255 whatever _a[0] holds.
   */
  public static String _setbtn_statelistchangebgcolor(BA _ba, ConcreteViewWrapper _b, int[] _a, int _type, int _strokewidth, int _corner) throws Exception {
    ColorDrawable _cdnormal = new ColorDrawable();
    ColorDrawable _cdpressed = new ColorDrawable();
    ColorDrawable _cddisabled = new ColorDrawable();
    int _c = 0;
    // Pressed color by _type: 0 is fully transparent, 1 is the same RGB at alpha 30, 2 is light
    // gray, and any other value gives 0.
    if (_type == 0) {
      _c = Colors.ARGB(0, _a[1], _a[2], _a[3]);
    }
    if (_type == 1) {
      _c = Colors.ARGB(30, _a[1], _a[2], _a[3]);
    }
    if (_type == 2) {
      _c = Colors.LightGray;
    }
    // Only the normal state has a light gray border. Pressed and disabled pass border color 0, so
    // a nonzero _strokewidth draws a transparent border in those states.
    _cdnormal.Initialize2(Colors.ARGB(255, _a[1], _a[2], _a[3]), _corner, _strokewidth, Colors.LightGray);
    _cdpressed.Initialize2(_c, _corner, _strokewidth, 0x0);
    _cddisabled.Initialize2(Colors.LightGray, _corner, _strokewidth, 0x0);
    StateListDrawable _bd = new StateListDrawable();
    _bd.Initialize();
    _bd.AddState(-android.R.attr.state_enabled, _cddisabled.getObject());
    _bd.AddState(android.R.attr.state_pressed, _cdpressed.getObject());
    _bd.AddState(android.R.attr.state_enabled, _cdnormal.getObject());
    _bd.AddCatchAllState(_cdnormal.getObject());
    _b.setBackground(_bd.getObject());
    return "";
  }

  /**
   * Same as _createdrawableofstatelist, but the list is applied directly as the view's background
   * and _normal is added as the catch-all.
   */
  public static String _setbtn_statelistchangex(BA _ba, ConcreteViewWrapper _b, Object _normal, Object _pressed, Object _disabled) throws Exception {
    StateListDrawable _bd = new StateListDrawable();
    _bd.Initialize();
    _bd.AddState(-android.R.attr.state_enabled, (Drawable) _disabled);
    _bd.AddState(android.R.attr.state_pressed, (Drawable) _pressed);
    _bd.AddState(android.R.attr.state_enabled, (Drawable) _normal);
    _bd.AddCatchAllState((Drawable) _normal);
    _b.setBackground(_bd.getObject());
    return "";
  }

  /**
   * Works on any LabelWrapper, buttons included, by calling setTextColor by name with a
   * ColorStateList.
   */
  public static String _setbtn_textcolorchange(BA _ba, LabelWrapper _btn, int _colorenable, int _colordisable) throws Exception {
    int[][] _states = new int[2][];
    for (int i0 = 0; i0 < 2; i0++) {
      _states[i0] = new int[1];
    }
    // ColorStateList also matches states in order. An enabled view takes the first color and a
    // disabled view takes the second.
    _states[0][0] = android.R.attr.state_enabled;
    _states[1][0] = -android.R.attr.state_enabled;
    JavaObject _csl = new JavaObject();
    // The constructor takes parallel arrays: row i of _states selects colors[i].
    _csl.InitializeNewInstance("android.content.res.ColorStateList", new Object[]{_states, new int[]{_colorenable, _colordisable}});
    JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _btn.getObject());
    _jo.RunMethod("setTextColor", new Object[]{_csl.getObject()});
    return "";
  }

  /**
   * Passes stroke width 0, so only the corner radii change and the transparent stroke color is
   * never used.
   */
  public static String _setcornerandborder_onlyfor_drawable_orbackground(BA _ba, Object _gd, int _ctop, int _cbot) throws Exception {
    int _strokecolor = Colors.Transparent;
    _drawable_setcornerandborder(_ba, _gd, _ctop, _cbot, 0, _strokecolor);
    return "";
  }

  public static String _seticon_2viewbackgroundcenter(BA _ba, ConcreteViewWrapper _v, String _path, String _name, int _size) throws Exception {
    // Does nothing when the file is missing, so the view keeps its old background.
    if (!File.Exists(_path, _name)) {
      return "";
    }
    BitmapDrawable _bmd = new BitmapDrawable();
    _bmd.Initialize(Common.LoadBitmapResize(_path, _name, _size, _size, true).getObject());
    // Centered gravity keeps the bitmap at its loaded size in the middle of the view instead of
    // stretching it.
    _bmd.setGravity(Gravity.CENTER);
    _v.setBackground(_bmd.getObject());
    return "";
  }

  /**
   * Shrinks the view inward: _left and _top move its start, and _width and _height act as the
   * right and bottom insets. With 10, 5, 10, 5 on a 200 by 100 view, it moves 10 right and 5 down
   * and ends 180 by 90.
   */
  public static String _setmargin(BA _ba, ConcreteViewWrapper _v, int _left, int _top, int _width, int _height) throws Exception {
    _v.setLeft(_v.getLeft() + _left);
    _v.setTop(_v.getTop() + _top);
    _v.setWidth(_v.getWidth() - _left - _width);
    _v.setHeight(_v.getHeight() - _top - _height);
    // Returns the view wrapper's string form rather than an empty string.
    return BA.ObjectToString(_v);
  }

  public static String _setmarginall(BA _ba, ConcreteViewWrapper _v, int _width) throws Exception {
    // Applies the same inset to all four sides; a 300 wide view with _width 8 ends 284 wide.
    _setmargin(_ba, _v, _width, _width, _width, _width);
    return "";
  }
}
