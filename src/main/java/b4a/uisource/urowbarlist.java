/*
 * Builds rows for the list view in _customlistview, one call per row. Each row is a white panel
 * holding a left icon panel, a second panel and a word-wrapped text label. Icons are loaded from
 * assets at 20 dip. _initialize must run first: it binds the list to its parent and event name,
 * and writes icondefault.png to the internal directory if that file is absent. The row builders
 * fall back to that file when a named asset is missing. _additem2 and _addtextitem build the same
 * layout and differ only in how the row height is passed.
 */
package b4a.uisource;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class urowbarlist extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name table, shared by all instances and filled by the first instance to initialize.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context once per instance, then runs _class_globals so _customlistview exists
     * before _initialize initializes it.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.uisource.urowbarlist");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4a.uisource.urowbarlist.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created empty in _class_globals and initialized in _initialize; every row is added through it.
 */
public b4a.example3.customlistview _customlistview = null;
public b4a.example.dateutils _dateutils = null;
public b4a.uisource.ui _ui = null;
public b4a.uisource.uxt _uxt = null;
public b4a.uisource.udb _udb = null;
public b4a.uisource.uistyle _uistyle = null;
public b4a.uisource.jsonprocs _jsonprocs = null;
public b4a.uisource.cv _cv = null;
public b4a.uisource.patch_createrowviews_bydesc _patch_createrowviews_bydesc = null;
public b4a.uisource.pubdata _pubdata = null;
public b4a.uisource.sharetools _sharetools = null;
public b4a.uisource.u1 _u1 = null;
public b4a.uisource.u3 _u3 = null;
public b4a.uisource.u5 _u5 = null;
public b4a.uisource.xuiviewsutils _xuiviewsutils = null;
/**
 * The row height comes from parsing _thekey as a double and truncating it, so "60.7" gives 60;
 * text that is not numeric throws NumberFormatException. _thetext is both the label text and the
 * list item's value.
 */
public String  _additem2(String _thekey,int _leftpanelwidth,String _lefticonfilenamenoext,String _thetext,String _righticonfile) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lb1 = null;
anywheresoftware.b4a.objects.PanelWrapper _leftpanel = null;
anywheresoftware.b4a.objects.PanelWrapper _rightpanel = null;
String _path = "";
anywheresoftware.b4a.objects.drawable.BitmapDrawable _a2 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _a3 = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.CreatePanel(ba,"");
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The scroll view's inner panel is repainted light gray on each add.
_customlistview._sv.getScrollViewInnerPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
// The height is set before _add so the list receives the row at its final height. The widths below
// read _p.getWidth() after the add.
_p.setHeight((int)(Double.parseDouble(_thekey)));
_customlistview._add(_p,_thetext);
_lb1 = new anywheresoftware.b4a.objects.LabelWrapper();
_leftpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_leftpanel.Initialize(ba,"");
_rightpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_rightpanel.Initialize(ba,"");
// With a row 400 wide and _leftpanelwidth 50, the left panel spans 0 to 50. The second panel and
// the label both start at 50 with width 300, which leaves 350 to 400 empty.
_p.AddView((android.view.View)(_leftpanel.getObject()),(int) (0),(int) (0),_leftpanelwidth,_p.getHeight());
_p.AddView((android.view.View)(_rightpanel.getObject()),_leftpanelwidth,(int) (0),(int) (_p.getWidth()-_leftpanelwidth-_leftpanelwidth),_p.getHeight());
// The label is measured at font size 12 and this width, but the AddView below sets its height to
// the row height.
_lb1 = _createlabel_withautoheight(_thetext,(int) (12),(int) (_p.getWidth()-_leftpanelwidth-_leftpanelwidth));
_lb1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The label is added after the second panel, so it is drawn over that panel's icon background.
_p.AddView((android.view.View)(_lb1.getObject()),_leftpanelwidth,(int) (0),(int) (_p.getWidth()-_leftpanelwidth-_leftpanelwidth),_p.getHeight());
_path = "";
_path = anywheresoftware.b4a.keywords.Common.File.getDirAssets();
// An empty name skips the left icon, and the left panel keeps no background.
if ((_lefticonfilenamenoext).equals("") == false) { 
// Fall back to the generated default icon when the asset is missing
if (anywheresoftware.b4a.keywords.Common.File.Exists(_path,_lefticonfilenamenoext+"")==anywheresoftware.b4a.keywords.Common.False) { 
_path = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
// This file is written by _initialize through
// _createpngfile_icondefault_indirinternal_ifnotexists.
_lefticonfilenamenoext = "icondefault"+".png";
 };
_a2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// The bitmap is loaded at 20 by 20 dip with its aspect ratio kept, wrapped as a drawable, and
// centered in the panel.
_a2 = b4a.uisource.uistyle._createdrawableofbitmap(ba,anywheresoftware.b4a.keywords.Common.LoadBitmapResize(_path,_lefticonfilenamenoext,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.True));
_a2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_leftpanel.setBackground((android.graphics.drawable.Drawable)(_a2.getObject()));
 };
// The path is reset to assets because the left-icon fallback may have switched it to the internal
// directory.
_path = anywheresoftware.b4a.keywords.Common.File.getDirAssets();
// The second icon follows the same rules: an empty name skips it, and a missing asset falls back
// to icondefault.png.
if ((_righticonfile).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(_path,_righticonfile+"")==anywheresoftware.b4a.keywords.Common.False) { 
_path = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_righticonfile = "icondefault"+".png";
 };
_a3 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_a3 = b4a.uisource.uistyle._createdrawableofbitmap(ba,anywheresoftware.b4a.keywords.Common.LoadBitmapResize(_path,_righticonfile,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.True));
_a3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_rightpanel.setBackground((android.graphics.drawable.Drawable)(_a3.getObject()));
 };
return "";
}
/**
 * Same layout as _additem2, but the row height is given directly in _hts instead of being parsed
 * from a string.
 */
public String  _addtextitem(int _hts,int _leftpanelwidth,String _lefticonfilenamenoext,String _thetext,String _righticonfile) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lb1 = null;
anywheresoftware.b4a.objects.PanelWrapper _leftpanel = null;
anywheresoftware.b4a.objects.PanelWrapper _rightpanel = null;
String _path = "";
anywheresoftware.b4a.objects.drawable.BitmapDrawable _a2 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _a3 = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.CreatePanel(ba,"");
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_customlistview._sv.getScrollViewInnerPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_p.setHeight(_hts);
// The widths below depend on _p's width after this add.
_customlistview._add(_p,_thetext);
_lb1 = new anywheresoftware.b4a.objects.LabelWrapper();
_leftpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_leftpanel.Initialize(ba,"");
_rightpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_rightpanel.Initialize(ba,"");
_p.AddView((android.view.View)(_leftpanel.getObject()),(int) (0),(int) (0),_leftpanelwidth,_p.getHeight());
_p.AddView((android.view.View)(_rightpanel.getObject()),_leftpanelwidth,(int) (0),(int) (_p.getWidth()-_leftpanelwidth-_leftpanelwidth),_p.getHeight());
_lb1 = _createlabel_withautoheight(_thetext,(int) (12),(int) (_p.getWidth()-_leftpanelwidth-_leftpanelwidth));
_lb1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_p.AddView((android.view.View)(_lb1.getObject()),_leftpanelwidth,(int) (0),(int) (_p.getWidth()-_leftpanelwidth-_leftpanelwidth),_p.getHeight());
_path = "";
_path = anywheresoftware.b4a.keywords.Common.File.getDirAssets();
// An empty name leaves the left panel without a background.
if ((_lefticonfilenamenoext).equals("") == false) { 
// Fall back to the generated default icon when the asset is missing
if (anywheresoftware.b4a.keywords.Common.File.Exists(_path,_lefticonfilenamenoext+"")==anywheresoftware.b4a.keywords.Common.False) { 
_path = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_lefticonfilenamenoext = "icondefault"+".png";
 };
_a2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_a2 = b4a.uisource.uistyle._createdrawableofbitmap(ba,anywheresoftware.b4a.keywords.Common.LoadBitmapResize(_path,_lefticonfilenamenoext,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.True));
_a2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_leftpanel.setBackground((android.graphics.drawable.Drawable)(_a2.getObject()));
 };
// The path is reset because the left branch may have changed it.
_path = anywheresoftware.b4a.keywords.Common.File.getDirAssets();
if ((_righticonfile).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(_path,_righticonfile+"")==anywheresoftware.b4a.keywords.Common.False) { 
_path = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_righticonfile = "icondefault"+".png";
 };
_a3 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_a3 = b4a.uisource.uistyle._createdrawableofbitmap(ba,anywheresoftware.b4a.keywords.Common.LoadBitmapResize(_path,_righticonfile,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.True));
_a3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_rightpanel.setBackground((android.graphics.drawable.Drawable)(_a3.getObject()));
 };
return "";
}
/**
 * Only constructs the list view; its _initialize call happens in this class's _initialize.
 */
public String  _class_globals() throws Exception{
_customlistview = new b4a.example3.customlistview();
return "";
}
/**
 * The width is set before measuring, because MeasureMultilineTextHeight wraps the text at the
 * label's width. The label is returned without a parent.
 */
public anywheresoftware.b4a.objects.LabelWrapper  _createlabel_withautoheight(String _thetext,int _thefontsize,int _thewidth) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.objects.LabelWrapper _lb2 = null;
_su = new anywheresoftware.b4a.objects.StringUtils();
_lb2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lb2.Initialize(ba,"");
_lb2.setTextSize((float) (_thefontsize));
_lb2.setText(BA.ObjectToCharSequence(_thetext));
_lb2.setWidth(_thewidth);
_lb2.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lb2.getObject()),BA.ObjectToCharSequence(_lb2.getText())));
return _lb2;
}
/**
 * Returns null when icondefault.png already exists in the internal directory; otherwise it draws
 * the icon, writes the file, and returns the bitmap.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _createpngfile_icondefault_indirinternal_ifnotexists() throws Exception{
b4a.example.bitmapcreator _bcw = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outf2 = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"icondefault.png")) { 
return null;};
// Draw a circle outline as the default icon and save it as PNG
_bcw = new b4a.example.bitmapcreator();
_bcw._initialize(ba,(int) (200),(int) (200));
_r = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
// The canvas is 200 by 200 pixels. The circle's radius of 25 dip and stroke of 3 dip are
// density-scaled, so at density 3 the radius is 75 pixels.
_r.Initialize((float) (0),(float) (0),(float) (200),(float) (200));
_bcw._fillrect(anywheresoftware.b4a.keywords.Common.Colors.Transparent,_r);
_bcw._drawcircle((float) (100),(float) (100),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.False,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
_outf2 = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Passing False means the file is overwritten rather than appended to.
_outf2 = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"icondefault.png",anywheresoftware.b4a.keywords.Common.False);
// PNG is lossless, so the quality value of 80 has no effect on the output.
_bcw._getbitmap().WriteToStream(_outf2.getObject(),(int) (80),(android.graphics.Bitmap.CompressFormat)(BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG")));
// The stream is closed before returning so the file is complete for the later existence checks and
// bitmap loads.
_outf2.Close();
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_bcw._getbitmap().getObject()));
}
/**
 * innerInitialize runs first so ba exists for the list view. The default icon is then created so
 * that the row builders can fall back to it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _parent,anywheresoftware.b4a.objects.PanelWrapper _cl,String _event,boolean _twoline) throws Exception{
innerInitialize(_ba);
_customlistview._initialize(ba,_parent,_event);
_createpngfile_icondefault_indirinternal_ifnotexists();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
