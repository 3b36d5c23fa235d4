/*
 * Builds button captions with CSBuilder that combine an icon bitmap and text, either stacked
 * (icon, newline, text) or side by side with the icon vertically centered on the text line. The
 * side-by-side case routes the builder through getWrapper via callSub and then by reflection into
 * the static centerImage. centerImage appends a placeholder character carrying a centerImageSpan,
 * which resizes the line metrics to the icon height and draws the icon centered on the glyph box.
 * _initialize must run first: it sets up the BA instance and writes the fallback icon PNG to the
 * internal directory, which both caption methods switch to when the requested file is missing.
 */
package b4a.uisource;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.style.ImageSpan;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.bitmapcreator;
import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class patch_csbuilder_centerimagespan extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * ImageSpan whose reported line height follows the drawable height, and which draws the
     * drawable centered on the text instead of sitting on the baseline.
     */
    static class centerImageSpan extends ImageSpan {
        public centerImageSpan(Bitmap b) {
            super(b);
        }
        public centerImageSpan(Bitmap b, int verticalAlignment) {

            super(b);

        }

        public centerImageSpan(Drawable dr) {
            super(dr);
        }
        public void classdemo(){
            BA.Log("classdemo");
        }

        // Widens the line metrics so the drawable sits centered on the text line
        @Override
        public int getSize(Paint paint, CharSequence text,
                           int start, int end,
                           Paint.FontMetricsInt fm) {
            // The bounds must already be set (centerImage sets them to 0,0,width,height);
            // rect.right then serves as the span's advance width.
            Drawable d = getDrawable();
            Rect rect = d.getBounds();


            // fm is null when the layout asks only for the width, so the line metrics are changed
            // only when they are requested.
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;

                // Splits the drawable height around a point a quarter font height from the middle:
                // for example fontHeight 40 and drHeight 60 give centerY 10, top 20 and bottom 40.
                int centerY = fontHeight / 4;
                int top = drHeight / 2 - centerY;
                int bottom = drHeight / 2 + centerY;

                fm.ascent = -bottom;
                fm.top = -bottom;

                fm.bottom = top;
                fm.descent = top;


            }

            return rect.right;
        }




        /**
         * Draws the drawable so its vertical middle meets the middle of the font's
         * ascent-to-descent box around baseline y; the line's top and bottom are not used.
         */
        @Override
        public void draw(Canvas canvas, CharSequence text,
                         int start, int end, float x,
                         int top, int y, int bottom, Paint paint) {



            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Example: baseline y 100, ascent -30 and descent 10 give a text middle of 90; a 60 px
            // tall drawable then starts at 90 - 30 = 60 and ends at 120.
            int transY = (y + y + fm.descent + fm.ascent) / 2 - b.getBounds().bottom / 2;

            // save and restore keep the translation from shifting whatever the canvas draws after
            // this span.
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();

        }

    }
	
	/**
	 * Sub lookup table shared by every instance; it is loaded by reflection for the first instance
	 * only and reused afterwards.
	 */
	private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only once; later calls skip that step and only run class_globals
     * again.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.uisource.patch_csbuilder_centerimagespan");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
			
        }
        // In shell mode class_globals is invoked directly by reflection; otherwise it is raised as
        // an event through BA.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", patch_csbuilder_centerimagespan.class).invoke(this, new Object[] {null});
		else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Common __c = null;
    public dateutils _dateutils = null;
    public ui _ui = null;
    public uxt _uxt = null;
    public udb _udb = null;
    public uistyle _uistyle = null;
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
 * Returns a bitmap in which every pixel with a blue channel below 128 takes the red, green and
 * blue of newcolor but keeps its own alpha, so transparent pixels stay invisible and light pixels
 * are left unchanged.
 */
public B4XViewWrapper.B4XBitmapWrapper  _changebmpcolor(B4XViewWrapper.B4XBitmapWrapper _originalb,int _newcolor) throws Exception{
bitmapcreator _bb = null;
bitmapcreator._argbcolor _newc = null;
bitmapcreator._argbcolor _colo = null;
int _ix = 0;
int _iy = 0;
_bb = new bitmapcreator();
_bb._initialize(ba,(int) (_originalb.getWidth()),(int) (_originalb.getHeight()));
_bb._copypixelsfrombitmap(_originalb);
_newc = new bitmapcreator._argbcolor();
_colo = new bitmapcreator._argbcolor();
_bb._colortoargb(_newcolor,_newc);
// Recolor the dark pixels (blue channel below 128) with the new color
{
final int step4 = 1;
final int limit4 = (int) (_bb._mheight-1);
// The outer loop walks rows (ix is y) and the inner loop walks columns (iy is x), so getargb gets
// x first; a zero width or height gives a limit of -1 and no iterations.
for (_ix = (int) (0); (step4 > 0 && _ix <= limit4) || (step4 < 0 && _ix >= limit4); _ix = ((int)(0 + _ix + step4))) {
{
final int step5 = 1;
final int limit5 = (int) (_bb._mwidth-1);
for (_iy = (int) (0); (step5 > 0 && _iy <= limit5) || (step5 < 0 && _iy >= limit5); _iy = ((int)(0 + _iy + step5))) {
_bb._getargb(_iy,_ix,_colo);
// Only blue is tested: pure red (255,0,0) counts as dark and is recolored, while white or light
// blue is kept.
if (_colo.b<128) { 
_colo.r = _newc.r;
_colo.g = _newc.g;
_colo.b = _newc.b;
_bb._setargb(_iy,_ix,_colo);
 };
 }
};
}
};
return _bb._getbitmap();
}
/**
 * Draws a 200x200 bitmap with a black unfilled circle (radius 25 dip, stroke 3 dip) on a
 * transparent background and writes it as a PNG to the internal directory. If that file already
 * exists it returns null and draws nothing; otherwise it returns the drawn bitmap.
 */
public CanvasWrapper.BitmapWrapper  _createpngfile_icondefault_indirinternal_ifnotexists() throws Exception{
bitmapcreator _bb = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r1 = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _oos1 = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"autocreated_icondefault.png")) { 
return null;
 }
_bb = new bitmapcreator();
_bb._initialize(ba,(int) (200),(int) (200));
_r1 = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_r1.Initialize(0f,0f,200f,200f);
_bb._fillrect(anywheresoftware.b4a.keywords.Common.Colors.Transparent,_r1);
_bb._drawcircle(100f,100f,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(25)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.False,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(3)));
_oos1 = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"autocreated_icondefault.png",anywheresoftware.b4a.keywords.Common.False);
// The quality argument 80 has no effect for PNG, which is lossless.
_bb._getbitmap().WriteToStream(_oos1.getObject(),(int) (80),BA.getEnumFromString(Bitmap.CompressFormat.class,"PNG"));
_oos1.Close();
return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) _bb._getbitmap().getObject());
}
/**
 * Wraps any object in a JavaObject; it is reached by name through callSub as "getWrapper".
 */
public JavaObject  _getwrapper(Object _object) throws Exception{
return (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),_object);
}
/**
 * Creating the default icon here makes sure the fallback file the caption methods may switch to
 * exists before they run.
 */
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
_createpngfile_icondefault_indirinternal_ifnotexists();
return "";
}
/**
 * Sets btn's text to a caption of icon and text, both tinted coloruse; positiontext "top" stacks
 * the icon above the text, and any other value puts a centered icon before the text. An empty
 * filename means text only, and icb_wh is the square box the icon is scaled into, keeping its
 * ratio.
 */
public String  _setbtn_iconandtextcolored_bycs(int _coloruse,anywheresoftware.b4a.objects.ButtonWrapper _btn,String _s,boolean _isvisible,String _filedir,
        String _filename,int _icb_wh,int _aligncenter,int _textsize,String _positiontext) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _originalb = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
JavaObject _rt = null;
// Fall back to the generated default icon when the given file is missing
if ((_filename.trim()).equals("") == false) { 
// Only a non-blank name whose file does not exist is replaced; a blank name skips the icon
// altogether.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_filedir,_filename)==anywheresoftware.b4a.keywords.Common.False) { 
_filedir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_filename = "autocreated_icondefault.png";};};
if ((_filename.trim()).equals("") == false) { 
// The bitmap is loaded fitted into icb_wh x icb_wh and then recolored, so b holds the tinted copy
// used by both layouts.
_originalb = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(_filedir,_filename,_icb_wh,_icb_wh,true);
_b = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
        (Bitmap) _changebmpcolor((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
        (Bitmap) _originalb.getObject()),_coloruse).getObject());
 }
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize();
// In this layout isvisible is not consulted; the newline puts the text on the line below the icon.
if (_positiontext.equals("top")) {
if ((_filename.trim()).equals("") == false) { 
_cs.Image(_b.Resize((float) _icb_wh,(float) _icb_wh,true).getObject(),_icb_wh,_icb_wh,anywheresoftware.b4a.keywords.Common.False);
 };
if ((_s).equals("") == false) { 
_cs.Color(_coloruse);
_cs.Size(_textsize);
_cs.Append(BA.ObjectToCharSequence("\n")).VerticalAlign(_aligncenter).Append(BA.ObjectToCharSequence(_s));
 };
// PopAll closes the color, size and vertical-align spans opened above before the builder becomes
// the caption.
_cs.PopAll();
_btn.setText(BA.ObjectToCharSequence(_cs.getObject()));
 }
else {
// The alignment span stays open until PopAll. The text's own size span is closed first, so a hiding
// size 0 around it, closed after it, still wins.
_cs.Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER"));
if ((_filename.trim()).equals("") == false) { 
_bmp = _b.Resize((float) _icb_wh,(float) _icb_wh,true);
// getWrapper hands the CSBuilder back wrapped in a JavaObject, whose getObject yields the builder
// as a plain Object. RunMethod then passes it by reflection to the static centerImage, together
// with the resized bitmap and the icon size.
_rt = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,this,"getWrapper",_cs));
((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),this)).RunMethod("centerImage",new Object[]{_rt.getObject(),_bmp.getObject(),_icb_wh,_icb_wh});
// Closes every open span, including the alignment opened above, so the text spans that follow
// start fresh.
_cs.PopAll();
 };
// When isvisible is false, the size 0 and transparent spans are opened before the text's own
// spans, so they enclose the text.
_cs.VerticalAlign(_aligncenter);
if (_isvisible==anywheresoftware.b4a.keywords.Common.False) { 
_cs.Size((int) (0));
_cs.Color(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 };
if ((_s).equals("") == false) { 
_cs.Color(_coloruse);
_cs.Size(_textsize).Append(BA.ObjectToCharSequence(_s));
 };
_cs.PopAll();
_btn.setText(BA.ObjectToCharSequence(_cs.getObject()));
 }
return "";
}
/**
 * Same caption layout as the colored variant, but the icon keeps its original colors, is loaded
 * directly at icb_wh, and the text gets no color span.
 */
public String  _setbtn_iconandtext_bycs(anywheresoftware.b4a.objects.ButtonWrapper _btn,String _s,boolean _isvisible,String _filedir,
        String _filename,int _icb_wh,int _aligncenter,int _textsize,String _positiontext) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _originalb = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
JavaObject _rt = null;
// Fall back to the generated default icon when the given file is missing
if ((_filename.trim()).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(_filedir,_filename)==anywheresoftware.b4a.keywords.Common.False) { 
_filedir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_filename = "autocreated_icondefault.png";};};
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize();
if (_positiontext.equals("top")) {
if ((_filename.trim()).equals("") == false) { 
_cs.Image(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(_filedir,_filename,_icb_wh,_icb_wh,true).getObject(),_icb_wh,_icb_wh,anywheresoftware.b4a.keywords.Common.False);};
if ((_s).equals("") == false) { 
_cs.Size(_textsize);
_cs.Append(BA.ObjectToCharSequence("\n")).VerticalAlign(_aligncenter).Append(BA.ObjectToCharSequence(_s));
 };
_cs.PopAll();
_btn.setText(BA.ObjectToCharSequence(_cs.getObject()));
 }
else {
// Diagnostic logging only; the logged type names show what the builder and the getWrapper result
// hold at runtime.
anywheresoftware.b4a.keywords.Common.LogImpl("542139673","xxxxxxxxx",0);
_cs.Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER"));
if ((_filename.trim()).equals("") == false) { 
_originalb = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(_filedir,_filename,_icb_wh,_icb_wh,true);
anywheresoftware.b4a.keywords.Common.LogImpl("542139688",anywheresoftware.b4a.keywords.Common.GetType(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),_cs.getObject())).getObject()),0);
// Same route as in the colored variant: getWrapper returns the builder as the object that
// centerImage receives.
_rt = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,this,"getWrapper",_cs));
anywheresoftware.b4a.keywords.Common.LogImpl("542139690",anywheresoftware.b4a.keywords.Common.GetType(_rt.getObject()),0);
((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),this)).RunMethod("centerImage",new Object[]{_rt.getObject(),_originalb.getObject(),_icb_wh,_icb_wh});
_cs.PopAll();
 };
_cs.VerticalAlign(_aligncenter);
if (_isvisible==anywheresoftware.b4a.keywords.Common.False) { 
_cs.Size((int) (0));
_cs.Color(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 };
if ((_s).equals("") == false) { 
_cs.Size(_textsize).Append(BA.ObjectToCharSequence(_s));
 };
_cs.PopAll();
_btn.setText(BA.ObjectToCharSequence(_cs.getObject()));
anywheresoftware.b4a.keywords.Common.LogImpl("542139706",BA.ObjectToString(_cs),0);
// Gravity is set only in this branch; the top layout leaves the button's gravity as it was.
_btn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 }
return "";
}
// Appends a placeholder character that carries a vertically centered image span
public static void  centerImage(CSBuilder cs, final Bitmap originalb,int imageWidth,int imageHeight) {
// The bitmap becomes a drawable scaled to imageWidth x imageHeight through setBounds; getSize and
// draw in centerImageSpan both read these bounds.
BitmapDrawable d = new BitmapDrawable(
       BA.applicationContext.getResources(),
        originalb    );
    d.setBounds(0, 0, imageWidth, imageHeight);
    ImageSpan is = new centerImageSpan(d) ;
     // The single "_" is the character the span covers; Pop closes only this span and leaves any
     // spans opened earlier in cs open.
     cs.open(is).Append("_").Pop();
}
/**
 * Routes subs that are called by name. Only GETWRAPPER is handled, and it reads args[0], so that
 * call needs at least one argument; any other name returns SubNotFound.
 */
@Override
public Object  callSub(String _sub,Object _sender,Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub, "GETWRAPPER"))
	return _getwrapper(_args[0]);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception {
return "";
}
}
